/*
 * Fills a DashboardFragment's tab layout and view pager from views found by id in source, and
 * unbind nulls both again. Both views are required: a missing id, or a view of another type, makes
 * the constructor throw.
 */
package com.ixlatix.inf.tpp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links DashboardFragment's tabs and pager to its layout.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    target.tabDash = Utils.findRequiredViewAsType(source, R.id.tab_dash, "field 'tabDash'", TabLayout.class);
    target.pagerDash = Utils.findRequiredViewAsType(source, R.id.pager_dash, "field 'pagerDash'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // Only one unbind per binding; the second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDash = null;
    target.pagerDash = null;
  }
}
