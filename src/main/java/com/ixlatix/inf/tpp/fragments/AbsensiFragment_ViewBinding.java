/*
 * Connects AbsensiFragment's view fields to views in the inflated layout by id, and clears them
 * again. The constructor looks up each required view and casts it to its field's type. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class AbsensiFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, whose null check on it rejects a second call.
   */
  private AbsensiFragment target;

  @UiThread
  public AbsensiFragment_ViewBinding(AbsensiFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes findRequiredViewAsType throw here, with the
    // quoted field name in its message.
    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.viewSpinner = Utils.findRequiredViewAsType(source, R.id.view_spinner, "field 'viewSpinner'", LinearLayout.class);
    target.rvAbsen = Utils.findRequiredViewAsType(source, R.id.rv_absen, "field 'rvAbsen'", RecyclerView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", LinearLayout.class);
    target.viewData = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'viewData'", RelativeLayout.class);
    target.txtDataKosong = Utils.findRequiredViewAsType(source, R.id.txt_data_kosong, "field 'txtDataKosong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsensiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the exception above instead of
    // clearing again.
    this.target = null;

    // Dropping these references keeps the fragment from holding its old views after onDestroyView.
    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.viewSpinner = null;
    target.rvAbsen = null;
    target.viewProgress = null;
    target.viewData = null;
    target.txtDataKosong = null;
  }
}
