/*
 * Connects each @BindView field of TppKinerjaFragment to its view in an inflated layout, and later
 * clears those references. The constructor looks up every id in the source view and assigns the
 * result straight onto the target's fields. unbind sets all of them back to null and drops the
 * target. ButterKnife.bind in the fragment's onCreateView creates this object and returns it as
 * the Unbinder that onDestroyView calls.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class TppKinerjaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it is null after unbind, which marks the binding as
   * cleared.
   */
  private TppKinerjaFragment target;

  @UiThread
  public TppKinerjaFragment_ViewBinding(TppKinerjaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the layout or is not of the given class. A layout missing any of these ids therefore fails
    // at bind time rather than with a null field later.
    target.txtRealisasiAnggaran = Utils.findRequiredViewAsType(source, R.id.txt_realisasi_anggaran, "field 'txtRealisasiAnggaran'", TextView.class);
    target.txtKatNra = Utils.findRequiredViewAsType(source, R.id.txt_kat_nra, "field 'txtKatNra'", TextView.class);
    target.txtNraBobot = Utils.findRequiredViewAsType(source, R.id.txt_nra_bobot, "field 'txtNraBobot'", TextView.class);
    target.txtCapaianOutput = Utils.findRequiredViewAsType(source, R.id.txt_capaian_output, "field 'txtCapaianOutput'", TextView.class);
    target.txtKatNok = Utils.findRequiredViewAsType(source, R.id.txt_kat_nok, "field 'txtKatNok'", TextView.class);
    target.txtNokBobot = Utils.findRequiredViewAsType(source, R.id.txt_nok_bobot, "field 'txtNokBobot'", TextView.class);
    target.txtNilaiSakip = Utils.findRequiredViewAsType(source, R.id.txt_nilai_sakip, "field 'txtNilaiSakip'", TextView.class);
    target.txtKatSakip = Utils.findRequiredViewAsType(source, R.id.txt_kat_sakip, "field 'txtKatSakip'", TextView.class);
    target.txtSakipBobot = Utils.findRequiredViewAsType(source, R.id.txt_sakip_bobot, "field 'txtSakipBobot'", TextView.class);
    target.txtNilaiPerangkat = Utils.findRequiredViewAsType(source, R.id.txt_nilai_perangkat, "field 'txtNilaiPerangkat'", TextView.class);
    target.txtPokokTpp = Utils.findRequiredViewAsType(source, R.id.txt_pokok_tpp, "field 'txtPokokTpp'", TextView.class);
    target.txtTppKinerja = Utils.findRequiredViewAsType(source, R.id.txt_tpp_kinerja, "field 'txtTppKinerja'", TextView.class);
    target.txtPersenPph = Utils.findRequiredViewAsType(source, R.id.txt_persen_pph, "field 'txtPersenPph'", TextView.class);
    target.txtRpPph = Utils.findRequiredViewAsType(source, R.id.txt_rp_pph, "field 'txtRpPph'", TextView.class);
    target.txtTppDiterima = Utils.findRequiredViewAsType(source, R.id.txt_tpp_diterima, "field 'txtTppDiterima'", TextView.class);
    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.textLoading = Utils.findRequiredViewAsType(source, R.id.text_loading, "field 'textLoading'", TextView.class);
    // viewLoading and viewData are declared as plain View, so they are looked up without a type
    // check.
    target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
    target.viewData = Utils.findRequiredView(source, R.id.view_data, "field 'viewData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TppKinerjaFragment target = this.target;
    // A second unbind throws, so each binding may be unbound at most once. The target is cleared
    // before the fields, so the binding is marked cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views from the fragment once its view is destroyed. Code that reads
    // these fields afterwards sees null.
    target.txtRealisasiAnggaran = null;
    target.txtKatNra = null;
    target.txtNraBobot = null;
    target.txtCapaianOutput = null;
    target.txtKatNok = null;
    target.txtNokBobot = null;
    target.txtNilaiSakip = null;
    target.txtKatSakip = null;
    target.txtSakipBobot = null;
    target.txtNilaiPerangkat = null;
    target.txtPokokTpp = null;
    target.txtTppKinerja = null;
    target.txtPersenPph = null;
    target.txtRpPph = null;
    target.txtTppDiterima = null;
    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.progressbar = null;
    target.textLoading = null;
    target.viewLoading = null;
    target.viewData = null;
  }
}
