/*
 * Connects DashJurnalFragment's tab and pager fields to the views with matching ids, and clears
 * them on unbind. A missing or wrongly typed view makes the lookup fail during bind.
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

public class DashJurnalFragment_ViewBinding implements Unbinder {
  private DashJurnalFragment target;

  @UiThread
  public DashJurnalFragment_ViewBinding(DashJurnalFragment target, View source) {
    this.target = target;

    target.tabPegawai = Utils.findRequiredViewAsType(source, R.id.tab_pegawai, "field 'tabPegawai'", TabLayout.class);
    target.pagerPegawai = Utils.findRequiredViewAsType(source, R.id.pager_pegawai, "field 'pagerPegawai'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashJurnalFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabPegawai = null;
    target.pagerPegawai = null;
  }
}
