/*
 * Connects DetailPegawaiFragment's seven text view fields to the views with matching ids in the
 * inflated layout, and sets them back to null on unbind. Each lookup fails during bind when its
 * view is absent or of another type, so a layout error shows up as soon as the fragment's view is
 * created.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class DetailPegawaiFragment_ViewBinding implements Unbinder {
  private DetailPegawaiFragment target;

  /**
   * Looks up each id in source and assigns the TextView to the field of the same name on target.
   */
  @UiThread
  public DetailPegawaiFragment_ViewBinding(DetailPegawaiFragment target, View source) {
    this.target = target;

    target.txtNamaPegawai = Utils.findRequiredViewAsType(source, R.id.txt_nama_pegawai, "field 'txtNamaPegawai'", TextView.class);
    target.txtNip = Utils.findRequiredViewAsType(source, R.id.txt_nip, "field 'txtNip'", TextView.class);
    target.txtNamaJabatan = Utils.findRequiredViewAsType(source, R.id.txt_nama_jabatan, "field 'txtNamaJabatan'", TextView.class);
    target.txtKodeManual = Utils.findRequiredViewAsType(source, R.id.txt_kode_manual, "field 'txtKodeManual'", TextView.class);
    target.txtKelasJabatan = Utils.findRequiredViewAsType(source, R.id.txt_kelas_jabatan, "field 'txtKelasJabatan'", TextView.class);
    target.txtPangGol = Utils.findRequiredViewAsType(source, R.id.txt_pang_gol, "field 'txtPangGol'", TextView.class);
    target.txtNamaOpd = Utils.findRequiredViewAsType(source, R.id.txt_nama_opd, "field 'txtNamaOpd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPegawaiFragment target = this.target;
    // A second unbind throws, because the first one already cleared target; clearing it before the
    // fields makes any further call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNamaPegawai = null;
    target.txtNip = null;
    target.txtNamaJabatan = null;
    target.txtKodeManual = null;
    target.txtKelasJabatan = null;
    target.txtPangGol = null;
    target.txtNamaOpd = null;
  }
}
