/*
 * Looks up the four views of an activity row by id and assigns them into the holder's fields, then
 * clears them again on unbind. Each lookup is required, so a missing view or one of the wrong type
 * fails at bind time rather than later in OnBind.
 */
package com.ixlatix.inf.tpp.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class AktivitasViewHolder_ViewBinding implements Unbinder {
  private AktivitasViewHolder target;

  @UiThread
  public AktivitasViewHolder_ViewBinding(AktivitasViewHolder target, View source) {
    this.target = target;

    target.txtNamaAktivitas = Utils.findRequiredViewAsType(source, R.id.txt_nama_aktivitas, "field 'txtNamaAktivitas'", TextView.class);
    target.txtWaktuAktivitas = Utils.findRequiredViewAsType(source, R.id.txt_waktu_aktivitas, "field 'txtWaktuAktivitas'", TextView.class);
    target.txtJenis = Utils.findRequiredViewAsType(source, R.id.txt_jenis, "field 'txtJenis'", TextView.class);
    // Content is taken as a plain View, with no type cast.
    target.Content = Utils.findRequiredView(source, R.id.content, "field 'Content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AktivitasViewHolder target = this.target;
    // Only one unbind is allowed, because the first one nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNamaAktivitas = null;
    target.txtWaktuAktivitas = null;
    target.txtJenis = null;
    target.Content = null;
  }
}
