/*
 * Binds the views for TppFragment. The constructor finds each view by its id in the inflated
 * layout, checks its type and stores it in the matching fragment field. unbind later sets those
 * same fields back to null. ButterKnife.bind(this, view) in the fragment builds this object and
 * returns it as the fragment's Unbinder. The fragment's field names and types must match the
 * assignments here.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class TppFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind; a null value marks the bindings as already
   * cleared.
   */
  private TppFragment target;

  /**
   * Must run on the UI thread with the layout already inflated. Each lookup requires its view to
   * be present with the stated class, or the whole binding fails before onCreateView continues.
   */
  @UiThread
  public TppFragment_ViewBinding(TppFragment target, View source) {
    this.target = target;

    // The quoted description names the fragment field, so a missing or mistyped view reports which
    // field it was meant for.
    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.viewSpinner = Utils.findRequiredViewAsType(source, R.id.view_spinner, "field 'viewSpinner'", LinearLayout.class);
    target.txtHukumanDisiplin = Utils.findRequiredViewAsType(source, R.id.txt_hukuman_disiplin, "field 'txtHukumanDisiplin'", TextView.class);
    target.txtTppDiterima = Utils.findRequiredViewAsType(source, R.id.txt_tpp_diterima, "field 'txtTppDiterima'", TextView.class);
    target.txtTidakMasuk = Utils.findRequiredViewAsType(source, R.id.txt_tidak_masuk, "field 'txtTidakMasuk'", TextView.class);
    target.txtTdkApelJml = Utils.findRequiredViewAsType(source, R.id.txt_tdk_apel_jml, "field 'txtTdkApelJml'", TextView.class);
    target.txtTdkApelPersen = Utils.findRequiredViewAsType(source, R.id.txt_tdk_apel_persen, "field 'txtTdkApelPersen'", TextView.class);
    target.txtDinasJml = Utils.findRequiredViewAsType(source, R.id.txt_dinas_jml, "field 'txtDinasJml'", TextView.class);
    target.txtDinasPersen = Utils. findRequiredViewAsType(
        source, R.id.txt_dinas_persen, "field 'txtDinasPersen'", TextView.class);
    target.txtMenitPelanggaranJml = Utils.findRequiredViewAsType(
        source, R.id.txt_menit_pelanggaran_jml, "field 'txtMenitPelanggaranJml'", TextView.class);
    target.txtMenitPelanggaranPersen = Utils.findRequiredViewAsType(
        source, R.id.txt_menit_pelanggaran_persen, "field 'txtMenitPelanggaranPersen'", TextView.class);
    target.txtTppKedisiplinan = Utils.findRequiredViewAsType(
        source, R.id.txt_tpp_kedisiplinan, "field 'txtTppKedisiplinan'", TextView.class);
    target.txtAktivitasPersen = Utils.findRequiredViewAsType(
        source, R.id.txt_aktivitas_persen, "field 'txtAktivitasPersen'", TextView.class);
    target.txtAktivitasRp = Utils.findRequiredViewAsType(source, R.id.txt_aktivitas_rp, "field 'txtAktivitasRp'", TextView.class);
    target.txtSkpPersen = Utils.findRequiredViewAsType(source, R.id.txt_skp_persen, "field 'txtSkpPersen'", TextView.class);
    target.txtSkpRp = Utils.findRequiredViewAsType(source, R.id.txt_skp_rp, "field 'txtSkpRp'", TextView.class);
    target.txtSakipPersen = Utils.findRequiredViewAsType(source, R.id.txt_sakip_persen, "field 'txtSakipPersen'", TextView.class);
    target.txtSakipRp = Utils.findRequiredViewAsType(source, R.id.txt_sakip_rp, "field 'txtSakipRp'", TextView.class);
    target.txtKeuanganPersen = Utils.findRequiredViewAsType(
        source, R.id.txt_keuangan_persen, "field 'txtKeuanganPersen'", TextView.class);
    target.txtKeuanganRp = Utils.findRequiredViewAsType(source, R.id.txt_keuangan_rp, "field 'txtKeuanganRp'", TextView.class);
    target.txtTppKinerja = Utils.findRequiredViewAsType(source, R.id.txt_tpp_kinerja, "field 'txtTppKinerja'", TextView.class);
    target.txtAlphaPersen = Utils.findRequiredViewAsType(source, R.id.txt_alpha_persen, "field 'txtAlphaPersen'", TextView.class);
    target.txtPph21 = Utils.findRequiredViewAsType(source, R.id.txt_pph_21, "field 'txtPph21'", TextView.class);
    target.txtTppDiterimaNetto = Utils.findRequiredViewAsType(
        source, R.id.txt_tpp_diterima_netto, "field 'txtTppDiterimaNetto'", TextView.class);
    target.txtTppPokok = Utils.findRequiredViewAsType(source, R.id.txt_tpp_pokok, "field 'txtTppPokok'", TextView.class);
    target.txtPoinAktivitas = Utils.findRequiredViewAsType(source, R.id.txt_poin_aktivitas, "field 'txtPoinAktivitas'", TextView.class);
    target.txtTppPokokDisiplin = Utils.findRequiredViewAsType(
        source, R.id.txt_tpp_pokok_disiplin, "field 'txtTppPokokDisiplin'", TextView.class);
    target.txtTppPokokKinerja = Utils.findRequiredViewAsType(
        source, R.id.txt_tpp_pokok_kinerja, "field 'txtTppPokokKinerja'", TextView.class);
    target.txtJmlPoinAktivitas = Utils.findRequiredViewAsType(
        source, R.id.txt_jml_poin_aktivitas, "field 'txtJmlPoinAktivitas'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TppFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches every later call, even one made
    // before the field resets below finish.
    this.target = null;

    // The fields set to null here are the same ones assigned in the constructor; a view added to
    // the constructor needs a matching null here.
    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.viewSpinner = null;
    target.txtHukumanDisiplin = null;
    target.txtTppDiterima = null;
    target.txtTidakMasuk = null;
    target.txtTdkApelJml = null;
    target.txtTdkApelPersen = null;
    target.txtDinasJml = null;
    target.txtDinasPersen = null;
    target.txtMenitPelanggaranJml = null;
    target.txtMenitPelanggaranPersen = null;
    target.txtTppKedisiplinan = null;
    target.txtAktivitasPersen = null;
    target.txtAktivitasRp = null;
    target.txtSkpPersen = null;
    target.txtSkpRp = null;
    target.txtSakipPersen = null;
    target.txtSakipRp = null;
    target.txtKeuanganPersen = null;
    target.txtKeuanganRp = null;
    target.txtTppKinerja = null;
    target.txtAlphaPersen = null;
    target.txtPph21 = null;
    target.txtTppDiterimaNetto = null;
    target.txtTppPokok = null;
    target.txtPoinAktivitas = null;
    target.txtTppPokokDisiplin = null;
    target.txtTppPokokKinerja = null;
    target.txtJmlPoinAktivitas = null;
  }
}
