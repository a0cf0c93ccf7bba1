/*
 * Connects BupatiFragment's annotated view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Utils.findRequiredViewAsType fails at bind time when a
 * view is absent, so a layout missing any of these ids breaks onCreateView at once and not on a
 * later use.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class BupatiFragment_ViewBinding implements Unbinder {
  private BupatiFragment target;

  /**
   * Looks up each of the five ids in source and assigns the view to the matching field of target.
   */
  @UiThread
  public BupatiFragment_ViewBinding(BupatiFragment target, View source) {
    this.target = target;

    target.txtJumlahBawahan = Utils.findRequiredViewAsType(source, R.id.txt_jumlah_bawahan, "field 'txtJumlahBawahan'", TextView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.rvPegawai = Utils.findRequiredViewAsType(source, R.id.rv_pegawai, "field 'rvPegawai'", RecyclerView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", LinearLayout.class);
    target.viewData = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'viewData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BupatiFragment target = this.target;
    // A second unbind throws, because the first one already cleared target; target is cleared
    // before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJumlahBawahan = null;
    target.searchview = null;
    target.rvPegawai = null;
    target.viewProgress = null;
    target.viewData = null;
  }
}
