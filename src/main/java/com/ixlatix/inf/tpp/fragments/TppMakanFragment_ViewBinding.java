/*
 * Connects TppMakanFragment to its inflated layout. The constructor looks up each view by its id
 * in the given source view and stores it in the matching fragment field, and unbind clears those
 * fields again. Through Unbinder, the fragment can keep this object and call unbind from
 * onDestroyView without knowing the concrete type.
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

public class TppMakanFragment_ViewBinding implements Unbinder {
  private TppMakanFragment target;

  @UiThread
  public TppMakanFragment_ViewBinding(TppMakanFragment target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from the
    // source or the view is not of the given class, and the quoted field name goes into that error
    // message.
    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.viewSpinner = Utils.findRequiredViewAsType(source, R.id.view_spinner, "field 'viewSpinner'", LinearLayout.class);
    target.txtMakanHarian = Utils.findRequiredViewAsType(source, R.id.txt_makan_harian, "field 'txtMakanHarian'", TextView.class);
    target.txtJmlKehadiran = Utils.findRequiredViewAsType(source, R.id.txt_jml_kehadiran, "field 'txtJmlKehadiran'", TextView.class);
    target.txtMakanBulanan = Utils.findRequiredViewAsType(source, R.id.txt_makan_bulanan, "field 'txtMakanBulanan'", TextView.class);
    target.txtPersenPph = Utils.findRequiredViewAsType(source, R.id.txt_persen_pph, "field 'txtPersenPph'", TextView.class);
    target.txtRpPph = Utils.findRequiredViewAsType(source, R.id.txt_rp_pph, "field 'txtRpPph'", TextView.class);
    target.txtMakanDiterima = Utils.findRequiredViewAsType(source, R.id.txt_makan_diterima, "field 'txtMakanDiterima'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.textLoading = Utils.findRequiredViewAsType(source, R.id.text_loading, "field 'textLoading'", TextView.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RelativeLayout.class);
    target.viewData = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'viewData'", LinearLayout.class);
    target.txtDataKosong = Utils.findRequiredViewAsType(source, R.id.txt_data_kosong, "field 'txtDataKosong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TppMakanFragment target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this object no longer
    // holds the fragment.
    this.target = null;

    // Every bound field is set back to null, so fragment code that reaches these fields after
    // unbinding gets null.
    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.viewSpinner = null;
    target.txtMakanHarian = null;
    target.txtJmlKehadiran = null;
    target.txtMakanBulanan = null;
    target.txtPersenPph = null;
    target.txtRpPph = null;
    target.txtMakanDiterima = null;
    target.progressbar = null;
    target.textLoading = null;
    target.viewLoading = null;
    target.viewData = null;
    target.txtDataKosong = null;
  }
}
