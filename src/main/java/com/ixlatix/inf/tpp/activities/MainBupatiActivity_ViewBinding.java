/*
 * Binds MainBupatiActivity's toolbar, title and two header images from one root view, and sends
 * clicks on both images to the activity's onViewClicked with the clicked view. The two image views
 * are also kept here, so unbind can remove their listeners after nulling the activity's four
 * fields.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links MainBupatiActivity's bound fields to its layout and routes the toolbar clicks.
 */
public class MainBupatiActivity_ViewBinding implements Unbinder {
  private MainBupatiActivity target;

  private View viewImgProfil;
  private View viewImgLogout;

  @UiThread
  public MainBupatiActivity_ViewBinding(MainBupatiActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBupatiActivity_ViewBinding(final MainBupatiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TextView.class);
    // Found first as a plain View so one object fills both the typed field and the listener field;
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_profil, "field 'imgProfil' and method 'onViewClicked'");
    target.imgProfil = Utils.castView(view, R.id.img_profil, "field 'imgProfil'", ImageView.class);
    viewImgProfil = view;
    // Both images share onViewClicked, which must tell them apart by the view it is given; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logout, "field 'imgLogout' and method 'onViewClicked'");
    target.imgLogout = Utils.castView(view, R.id.img_logout, "field 'imgLogout'", ImageView.class);
    viewImgLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBupatiActivity target = this.target;
    // Guards against a second unbind by throwing once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titlebar = null;
    target.imgProfil = null;
    target.imgLogout = null;

    // Removing the listeners releases the activity they captured.
    viewImgProfil.setOnClickListener(null);
    viewImgProfil = null;

    viewImgLogout.setOnClickListener(null);
    viewImgLogout = null;
  }
}
