/*
 * Points a PegawaiViewHolder's six view fields at child views found in a source view, and clears
 * them again on unbind so the holder drops those views.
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

public class PegawaiViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which marks the binding as cleared.
   */
  private PegawaiViewHolder target;

  @UiThread
  public PegawaiViewHolder_ViewBinding(PegawaiViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must hold all six views.
    target.txtNamaPegawai = Utils.findRequiredViewAsType(source, R.id.txt_nama_pegawai, "field 'txtNamaPegawai'", TextView.class);
    target.txtNamaJabatan = Utils.findRequiredViewAsType(source, R.id.txt_nama_jabatan, "field 'txtNamaJabatan'", TextView.class);
    target.txtNamaOpd = Utils.findRequiredViewAsType(source, R.id.txt_nama_opd, "field 'txtNamaOpd'", TextView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
    target.txtNip = Utils.findRequiredViewAsType(source, R.id.txt_nip, "field 'txtNip'", TextView.class);
    target.badge_aktivitas = Utils.findRequiredViewAsType(source, R.id.badge_aktivitas, "field 'badge_aktivitas'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PegawaiViewHolder target = this.target;
    // A second unbind call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNamaPegawai = null;
    target.txtNamaJabatan = null;
    target.txtNamaOpd = null;
    target.viewContent = null;
    target.txtNip = null;
    target.badge_aktivitas = null;
  }
}
