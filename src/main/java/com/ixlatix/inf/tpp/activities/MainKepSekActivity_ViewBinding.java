/*
 * Links MainKepSekActivity's annotated fields to the views in its layout, and sends clicks on the
 * logout icon and the profile area to onViewClicked and onAkunClicked. The constructor finds each
 * view by id and fails at once if one is missing or has the wrong type. unbind undoes this by
 * nulling the fields and click listeners, and it may run only once.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

import customfonts.MyTextView_Roboto_Bold;

public class MainKepSekActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mean the bindings are already
   * cleared.
   */
  private MainKepSekActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewImgLogout;

  private View viewViewProfil;

  @UiThread
  public MainKepSekActivity_ViewBinding(MainKepSekActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainKepSekActivity_ViewBinding(final MainKepSekActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TextView.class);
    View view;
    // If the id is absent, this throws with the given description naming both the field and the
    // click method; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_logout, "field 'imgLogout' and method 'onViewClicked'");
    target.imgLogout = Utils.castView(view, R.id.img_logout, "field 'imgLogout'", ImageView.class);
    viewImgLogout = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not stack two logout
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.txtNamaPegawai = Utils.findRequiredViewAsType(source, R.id.txt_nama_pegawai, "field 'txtNamaPegawai'", MyTextView_Roboto_Bold.class);
    target.txtNamaJabatan = Utils.findRequiredViewAsType(source, R.id.txt_nama_jabatan, "field 'txtNamaJabatan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_profil, "field 'viewProfil' and method 'onAkunClicked'");
    target.viewProfil = Utils.castView(view, R.id.view_profil, "field 'viewProfil'", LinearLayout.class);
    viewViewProfil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAkunClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainKepSekActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.imgLogout = null;
    target.toolbar = null;
    target.line1 = null;
    target.txtNamaPegawai = null;
    target.txtNamaJabatan = null;
    target.viewProfil = null;

    // Removing the listeners releases the anonymous classes that keep a reference to the activity.
    viewImgLogout.setOnClickListener(null);
    viewImgLogout = null;
    viewViewProfil.setOnClickListener(null);
    viewViewProfil = null;
  }
}
