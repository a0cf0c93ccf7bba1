/*
 * Connects the layout's views to JurnalFragment's fields and wires the add button's click to
 * onViewClicked through ButterKnife's debouncing listener. The constructor looks each view up by
 * id and fails if one is missing or of the wrong type. unbind nulls those fields and removes the
 * click listener, and may run only once.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class JurnalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private JurnalFragment target;

  /**
   * Kept so unbind can remove the click listener from the add button.
   */
  private View viewFabJurnal;

  @UiThread
  public JurnalFragment_ViewBinding(final JurnalFragment target, View source) {
    this.target = target;

    View view;
    target.spinnerBulan = Utils.findRequiredViewAsType(source, R.id.spinner_bulan, "field 'spinnerBulan'", Spinner.class);
    target.spinnerTahun = Utils.findRequiredViewAsType(source, R.id.spinner_tahun, "field 'spinnerTahun'", Spinner.class);
    target.rvJurnal = Utils.findRequiredViewAsType(source, R.id.rv_jurnal, "field 'rvJurnal'", RecyclerView.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
    target.viewData = Utils.findRequiredView(source, R.id.view_data, "field 'viewData'");
    // The same view is both stored in the field and given the click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.fab_jurnal, "field 'fabJurnal' and method 'onViewClicked'");
    target.fabJurnal = Utils.castView(view, R.id.fab_jurnal, "field 'fabJurnal'", FloatingActionButton.class);
    viewFabJurnal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtDataKosong = Utils.findRequiredViewAsType(source, R.id.txt_data_kosong, "field 'txtDataKosong'", TextView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JurnalFragment target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerBulan = null;
    target.spinnerTahun = null;
    target.rvJurnal = null;
    target.viewProgress = null;
    target.viewData = null;
    target.fabJurnal = null;
    target.txtDataKosong = null;
    target.searchview = null;

    viewFabJurnal.setOnClickListener(null);
    viewFabJurnal = null;
  }
}
