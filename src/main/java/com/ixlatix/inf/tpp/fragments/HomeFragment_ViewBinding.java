/*
 * Links HomeFragment's view fields to views found by id in its inflated layout, and clears them
 * again on unbind. The constructor fills every field at once, and unbind sets each one back to
 * null. Between those two calls the fragment can use its bound views, and after unbind this object
 * refuses to run a second time.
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
import com.github.mikephil.charting.charts.PieChart;

import customfonts.TextViewSFProDisplayRegular;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; null means the bindings have already been cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type. A missing view or a view of
    // another type throws an exception that names the field in the quoted description.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.txtTppProduktif = Utils.findRequiredViewAsType(source, R.id.txt_tpp_produktif, "field 'txtTppProduktif'", TextView.class);
    target.txtTppKinerja = Utils.findRequiredViewAsType(source, R.id.txt_tpp_kinerja, "field 'txtTppKinerja'", TextView.class);
    target.txtTppMakan = Utils.findRequiredViewAsType(source, R.id.txt_tpp_makan, "field 'txtTppMakan'", TextView.class);
    target.viewSpinner = Utils.findRequiredViewAsType(source, R.id.view_spinner, "field 'viewSpinner'", LinearLayout.class);
    target.txtRp = Utils.findRequiredViewAsType(source, R.id.txt_rp, "field 'txtRp'", TextViewSFProDisplayRegular.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextViewSFProDisplayRegular.class);
    target.txtDisetujui = Utils.findRequiredViewAsType(source, R.id.txt_disetujui, "field 'txtDisetujui'", TextViewSFProDisplayRegular.class);
    target.txtDitolak = Utils.findRequiredViewAsType(source, R.id.txt_ditolak, "field 'txtDitolak'", TextViewSFProDisplayRegular.class);
    target.txtBelumAcc = Utils.findRequiredViewAsType(source, R.id.txt_belum_acc, "field 'txtBelumAcc'", TextViewSFProDisplayRegular.class);
    target.viewInfo = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'viewInfo'", LinearLayout.class);
    target.txtPph = Utils.findRequiredViewAsType(source, R.id.txt_pph, "field 'txtPph'", TextViewSFProDisplayRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of clearing an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call sees null and throws above.
    this.target = null;

    // Nulling every field drops the fragment's references to views of the destroyed layout.
    target.pieChart = null;
    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.txtTppProduktif = null;
    target.txtTppKinerja = null;
    target.txtTppMakan = null;
    target.viewSpinner = null;
    target.txtRp = null;
    target.txtAmount = null;
    target.txtDisetujui = null;
    target.txtDitolak = null;
    target.txtBelumAcc = null;
    target.viewInfo = null;
    target.txtPph = null;
  }
}
