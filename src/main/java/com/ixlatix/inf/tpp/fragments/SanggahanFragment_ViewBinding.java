/*
 * Fills SanggahanFragment's view fields from the inflated layout and later clears them. The
 * constructor looks up each id in the source view and casts it to the field's type, failing if a
 * view is absent or of another type. unbind sets every field to null, so the fragment must not
 * touch them afterwards.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class SanggahanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private SanggahanFragment target;

  @UiThread
  public SanggahanFragment_ViewBinding(SanggahanFragment target, View source) {
    this.target = target;

    target.txtDataKosong = Utils.findRequiredViewAsType(source, R.id.txt_data_kosong, "field 'txtDataKosong'", TextView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.viewSpinner = Utils.findRequiredViewAsType(source, R.id.view_spinner, "field 'viewSpinner'", LinearLayout.class);
    target.rvJurnal = Utils.findRequiredViewAsType(source, R.id.rv_jurnal, "field 'rvJurnal'", RecyclerView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", LinearLayout.class);
    target.viewData = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'viewData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SanggahanFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDataKosong = null;
    target.searchview = null;
    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.viewSpinner = null;
    target.rvJurnal = null;
    target.viewProgress = null;
    target.viewData = null;
  }
}
