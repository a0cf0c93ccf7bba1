/*
 * Binds FotoProfilActivity's photo, three clickable controls, progress bar and toolbar row from
 * one root view. btnCloseMyphoto, btnSimpanMyphoto and btnUbahMyphoto all call the same
 * onViewClicked with the clicked view, which is how the activity tells them apart. Their raw views
 * are kept so unbind can remove the listeners after it nulls the activity's fields.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links FotoProfilActivity's photo and buttons to its layout and routes their clicks.
 */
public class FotoProfilActivity_ViewBinding implements Unbinder {
  private FotoProfilActivity target;

  /**
   * One field per view that received a listener; unbind uses them to detach those listeners.
   */
  private View viewBtnCloseMyphoto;
  private View viewBtnSimpanMyphoto;
  private View viewBtnUbahMyphoto;

  @UiThread
  public FotoProfilActivity_ViewBinding(FotoProfilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FotoProfilActivity_ViewBinding(final FotoProfilActivity target, View source) {
    this.target = target;

    View view;
    target.ivMyphoto = Utils.findRequiredViewAsType(source, R.id.iv_myphoto, "field 'ivMyphoto'", ImageView.class);
    // Found as a plain View and then cast, so one object fills both the typed field and the
    // listener field.
    view = Utils.findRequiredView(source, R.id.btn_close_myphoto, "field 'btnCloseMyphoto' and method 'onViewClicked'");
    target.btnCloseMyphoto = Utils.castView(view, R.id.btn_close_myphoto, "field 'btnCloseMyphoto'", ImageView.class);
    viewBtnCloseMyphoto = view;
    // The debouncing listener passes the clicked view on and ignores repeat clicks until it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_simpan_myphoto, "field 'btnSimpanMyphoto' and method 'onViewClicked'");
    // btnSimpanMyphoto is cast to TextView while the other two controls are ImageViews; castView
    // throws, naming the field, if the layout uses another type under this id.
    target.btnSimpanMyphoto = Utils.castView(view, R.id.btn_simpan_myphoto, "field 'btnSimpanMyphoto'", TextView.class);
    viewBtnSimpanMyphoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_ubah_myphoto, "field 'btnUbahMyphoto' and method 'onViewClicked'");
    target.btnUbahMyphoto = Utils.castView(view, R.id.btn_ubah_myphoto, "field 'btnUbahMyphoto'", ImageView.class);
    viewBtnUbahMyphoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'viewToolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FotoProfilActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyphoto = null;
    target.btnCloseMyphoto = null;
    target.btnSimpanMyphoto = null;
    target.progressBar = null;
    target.btnUbahMyphoto = null;
    target.viewToolbar = null;

    // The listeners capture the activity, so they are removed to stop the views from keeping it
    // reachable.
    viewBtnCloseMyphoto.setOnClickListener(null);
    viewBtnCloseMyphoto = null;

    viewBtnSimpanMyphoto.setOnClickListener(null);
    viewBtnSimpanMyphoto = null;

    viewBtnUbahMyphoto.setOnClickListener(null);
    viewBtnUbahMyphoto = null;
  }
}
