/*
 * Looks up the five views of a history row by id and assigns them into the holder, then nulls them
 * on unbind. Each lookup is required and typed, so a missing view or one of the wrong type fails
 * as soon as the binding is built.
 */
package com.ixlatix.inf.tpp.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryViewHolder target;

  @UiThread
  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
    this.target = target;

    target.txtTglPengangkatan = Utils.findRequiredViewAsType(source, R.id.txt_tgl_pengangkatan, "field 'txtTglPengangkatan'", TextView.class);
    target.txtTglSampai = Utils.findRequiredViewAsType(source, R.id.txt_tgl_sampai, "field 'txtTglSampai'", TextView.class);
    target.txtNoSk = Utils.findRequiredViewAsType(source, R.id.txt_no_sk, "field 'txtNoSk'", TextView.class);
    target.txtNamaJabatan = Utils.findRequiredViewAsType(source, R.id.txt_nama_jabatan, "field 'txtNamaJabatan'", TextView.class);
    // Only this view is cast to LinearLayout, which matches the holder field's type.
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryViewHolder target = this.target;
    // Only one unbind is allowed, because the first one nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTglPengangkatan = null;
    target.txtTglSampai = null;
    target.txtNoSk = null;
    target.txtNamaJabatan = null;
    target.viewContent = null;
  }
}
