/*
 * Connects BawahanFragment's four view fields to their views by id, and clears them on unbind.
 * Construction throws if a view is missing or is of another type, and unbind may run only once.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class BawahanFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private BawahanFragment target;

  @UiThread
  public BawahanFragment_ViewBinding(BawahanFragment target, View source) {
    this.target = target;

    target.rvPegawai = Utils.findRequiredViewAsType(source, R.id.rv_pegawai, "field 'rvPegawai'", RecyclerView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", LinearLayout.class);
    target.viewData = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'viewData'", LinearLayout.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BawahanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    // Clearing these lets the fragment release its old view hierarchy between onDestroyView and
    // the next onCreateView.
    target.rvPegawai = null;
    target.viewProgress = null;
    target.viewData = null;
    target.searchview = null;
  }
}
