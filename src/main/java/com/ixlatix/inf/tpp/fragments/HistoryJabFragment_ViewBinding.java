/*
 * Fills a HistoryJabFragment's progress, list, data, loading, progress-bar and error views from
 * views found by id in source, and unbind nulls each of them again. No click listeners are set, so
 * unbind only has fields to clear. Every lookup is required: a layout missing any of these ids, or
 * holding a view of another type, makes the constructor throw.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links HistoryJabFragment's list and loading views to its layout.
 */
public class HistoryJabFragment_ViewBinding implements Unbinder {
  private HistoryJabFragment target;

  @UiThread
  public HistoryJabFragment_ViewBinding(final HistoryJabFragment target, View source) {
    this.target = target;

    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.viewData = Utils.findRequiredViewAsType(source, R.id.view_data, "field 'viewData'", LinearLayout.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryJabFragment target = this.target;
    // target is nulled before the fields, so any second unbind throws here rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewProgress = null;
    target.rvHistory = null;
    target.viewData = null;
    target.viewLoading = null;
    target.progressbar = null;
    target.txtError = null;
  }
}
