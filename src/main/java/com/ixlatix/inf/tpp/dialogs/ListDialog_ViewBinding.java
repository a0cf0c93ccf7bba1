/*
 * Fills a ListDialog's close button, progress bar, list and title fields from views found by id in
 * source, and routes close-button taps to the dialog's onViewClicked. Only one view is clickable,
 * so onViewClicked is called with no argument. unbind may run once; it nulls every field it set
 * and removes the close listener.
 */
package com.ixlatix.inf.tpp.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links ListDialog's title, list and close button to its layout.
 */
public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  private View viewBtnClose;

  @UiThread
  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing btn_close is reported against
    // both in the thrown error.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pbDefaultlist = Utils.findRequiredViewAsType(source, R.id.pb_defaultlist, "field 'pbDefaultlist'", ProgressBar.class);
    target.listDefault = Utils.findRequiredViewAsType(source, R.id.list_default, "field 'listDefault'", ListView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDialog target = this.target;
    // target is nulled before the fields, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.pbDefaultlist = null;
    target.listDefault = null;
    target.txtTitle = null;
    target.viewTitle = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
