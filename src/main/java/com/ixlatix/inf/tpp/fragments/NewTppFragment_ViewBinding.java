/*
 * Connects NewTppFragment's annotated fields to the views of its inflated layout and later
 * releases them. ButterKnife.bind in the fragment builds this object from the fragment and its
 * root view and returns it as the Unbinder that the fragment keeps. The constructor must run
 * before any view field is read, and unbind, called from onDestroyView, sets the same eighteen
 * fields back to null so that no view outlives the fragment's layout.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class NewTppFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set; it becomes null after unbind, which marks the binding as
   * cleared.
   */
  private NewTppFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws with the quoted field name when
   * the id is absent from source or the view has a different type, so layout ids and field types
   * must agree.
   */
  @UiThread
  public NewTppFragment_ViewBinding(NewTppFragment target, View source) {
    this.target = target;

    target.txtPokokTpp = Utils.findRequiredViewAsType(source, R.id.txt_pokok_tpp, "field 'txtPokokTpp'", TextView.class);
    target.txtTingkatDisiplin = Utils.findRequiredViewAsType(source, R.id.txt_tingkat_disiplin, "field 'txtTingkatDisiplin'", TextView.class);
    target.txtTingkatDisiplinRp = Utils.findRequiredViewAsType(source, R.id.txt_tingkat_disiplin_rp, "field 'txtTingkatDisiplinRp'", TextView.class);
    target.txtNilaiAktivitas = Utils.findRequiredViewAsType(source, R.id.txt_nilai_aktivitas, "field 'txtNilaiAktivitas'", TextView.class);
    target.txtNilaiAktivitasRp = Utils.findRequiredViewAsType(source, R.id.txt_nilai_aktivitas_rp, "field 'txtNilaiAktivitasRp'", TextView.class);
    target.txtNilaiSkp = Utils.findRequiredViewAsType(source, R.id.txt_nilai_skp, "field 'txtNilaiSkp'", TextView.class);
    target.txtNilaiSkpRp = Utils.findRequiredViewAsType(source, R.id.txt_nilai_skp_rp, "field 'txtNilaiSkpRp'", TextView.class);
    target.txtNilaiSakip = Utils.findRequiredViewAsType(source, R.id.txt_nilai_sakip, "field 'txtNilaiSakip'", TextView.class);
    target.txtNilaiSakipRp = Utils.findRequiredViewAsType(source, R.id.txt_nilai_sakip_rp, "field 'txtNilaiSakipRp'", TextView.class);
    target.txtJmlBruto = Utils.findRequiredViewAsType(source, R.id.txt_jml_bruto, "field 'txtJmlBruto'", TextView.class);
    target.txtPph = Utils.findRequiredViewAsType(source, R.id.txt_pph, "field 'txtPph'", TextView.class);
    target.txtPphRp = Utils.findRequiredViewAsType(source, R.id.txt_pph_rp, "field 'txtPphRp'", TextView.class);
    target.txtNettoTpp = Utils.findRequiredViewAsType(source, R.id.txt_netto_tpp, "field 'txtNettoTpp'", TextView.class);
    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txt_loading, "field 'txtLoading'", TextView.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so a new binding has to be
    // added to both lists.
    target.txtPokokTpp = null;
    target.txtTingkatDisiplin = null;
    target.txtTingkatDisiplinRp = null;
    target.txtNilaiAktivitas = null;
    target.txtNilaiAktivitasRp = null;
    target.txtNilaiSkp = null;
    target.txtNilaiSkpRp = null;
    target.txtNilaiSakip = null;
    target.txtNilaiSakipRp = null;
    target.txtJmlBruto = null;
    target.txtPph = null;
    target.txtPphRp = null;
    target.txtNettoTpp = null;
    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.progressbar = null;
    target.txtLoading = null;
    target.viewLoading = null;
  }
}
