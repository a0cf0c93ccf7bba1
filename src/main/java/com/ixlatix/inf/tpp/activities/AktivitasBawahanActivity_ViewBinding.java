/*
 * Fills AktivitasBawahanActivity's tab, pager, toolbar and title fields from one root view, and
 * makes the close image call the activity's no-argument onViewClicked. Only the close view gets a
 * listener, so only that view is kept in a field for unbind to detach later.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links AktivitasBawahanActivity's tabs, pager and toolbar to its layout.
 */
public class AktivitasBawahanActivity_ViewBinding implements Unbinder {
  private AktivitasBawahanActivity target;

  private View viewBtnClose;

  @UiThread
  public AktivitasBawahanActivity_ViewBinding(AktivitasBawahanActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AktivitasBawahanActivity_ViewBinding(final AktivitasBawahanActivity target, View source) {
    this.target = target;

    View view;
    target.tabPegawai = Utils.findRequiredViewAsType(source, R.id.tab_pegawai, "field 'tabPegawai'", TabLayout.class);
    target.pagerPegawai = Utils.findRequiredViewAsType(source, R.id.pager_pegawai, "field 'pagerPegawai'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    // The handler takes no argument because only one view is routed to it; the debouncing listener
    // lets a quick repeated tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AktivitasBawahanActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabPegawai = null;
    target.pagerPegawai = null;
    target.btnClose = null;
    target.toolbar = null;
    target.titleText = null;

    // Detaching the listener drops the view's hold on the activity captured by the listener.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
