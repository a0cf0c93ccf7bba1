/*
 * Butter Knife binding that fills fifteen view fields of a TppProduktifFragment from an inflated
 * layout and later releases them. The constructor looks up each view by resource id in the given
 * root view and assigns it straight into the fragment's fields, so those fields must be visible
 * from this class, which sits in the same package. unbind must follow exactly once, after the
 * views are no longer used, and sets every field back to null so the fragment no longer holds the
 * views.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class TppProduktifFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a sign of a second call.
   */
  private TppProduktifFragment target;

  /**
   * Each lookup throws IllegalStateException, with the quoted field name in its message, if source
   * lacks the id or the view has a different class. The layout must therefore hold all fifteen ids
   * with these widget classes.
   */
  @UiThread
  public TppProduktifFragment_ViewBinding(TppProduktifFragment target, View source) {
    this.target = target;

    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.viewSpinner = Utils.findRequiredViewAsType(source, R.id.view_spinner, "field 'viewSpinner'", LinearLayout.class);
    target.txtPokokTpp = Utils.findRequiredViewAsType(source, R.id.txt_pokok_tpp, "field 'txtPokokTpp'", TextView.class);
    target.txtKehadiran = Utils.findRequiredViewAsType(source, R.id.txt_kehadiran, "field 'txtKehadiran'", TextView.class);
    target.txtAktivitasHarian = Utils.findRequiredViewAsType(source, R.id.txt_aktivitas_harian, "field 'txtAktivitasHarian'", TextView.class);
    target.txtPersenTpp = Utils.findRequiredViewAsType(source, R.id.txt_persen_tpp, "field 'txtPersenTpp'", TextView.class);
    target.txtRpTpp = Utils.findRequiredViewAsType(source, R.id.txt_rp_tpp, "field 'txtRpTpp'", TextView.class);
    target.txtPersenPph = Utils.findRequiredViewAsType(source, R.id.txt_persen_pph, "field 'txtPersenPph'", TextView.class);
    target.txtRpPph = Utils.findRequiredViewAsType(source, R.id.txt_rp_pph, "field 'txtRpPph'", TextView.class);
    target.txtTppDiterima = Utils.findRequiredViewAsType(source, R.id.txt_tpp_diterima, "field 'txtTppDiterima'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RelativeLayout.class);
    target.textLoading = Utils.findRequiredViewAsType(source, R.id.text_loading, "field 'textLoading'", TextView.class);
    target.viewData = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'viewData'", LinearLayout.class);
  }

  /**
   * Because of CallSuper, a subclass overriding this must call super. A second call throws instead
   * of silently succeeding.
   */
  @Override
  @CallSuper
  public void unbind() {
    TppProduktifFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind hits the check above.
    this.target = null;

    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.viewSpinner = null;
    target.txtPokokTpp = null;
    target.txtKehadiran = null;
    target.txtAktivitasHarian = null;
    target.txtPersenTpp = null;
    target.txtRpTpp = null;
    target.txtPersenPph = null;
    target.txtRpPph = null;
    target.txtTppDiterima = null;
    target.progressbar = null;
    target.viewLoading = null;
    target.textLoading = null;
    target.viewData = null;
  }
}
