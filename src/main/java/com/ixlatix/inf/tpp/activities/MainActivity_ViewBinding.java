/*
 * Binds MainActivity's drawer, toolbar, menu entries and header views from one root view and
 * routes their clicks. Thirteen views get listeners: the drawer button goes to btn_drawerOnClick,
 * navProfil to onProfilClicked and navTpp to onNavTppClicked. The other ten share onViewClicked,
 * which receives the clicked view as its only way to tell them apart. Each of these thirteen views
 * is also kept in a private field, so unbind can null the activity's fields first and then detach
 * every listener.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

import customview.RoundedImageView;

/**
 * Links MainActivity's bound fields to its layout and routes the drawer, menu and toolbar clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second call.
   */
  private MainActivity target;

  /**
   * Thirteen raw views, one per click listener installed below, held only so unbind can remove
   * those listeners.
   */
  private View viewBtnDrawer;
  private View viewNavBeranda;
  private View viewNavProfil;
  private View viewNavTpp;
  private View viewNavTppProduktivitas;
  private View viewNavTppUangMakan;
  private View viewNavTppKinerja;
  private View viewNavConfirmJurnal;
  private View viewNavJurnal;
  private View viewNavHistoryJabatan;
  private View viewNavLogout;
  private View viewImgProfil;
  private View viewImgLogout;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.drawerMain = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'drawerMain'", DrawerLayout.class);
    // btnDrawer is stored as a plain View with no cast, so any view type under this id satisfies
    // the binding.
    view = Utils.findRequiredView(source, R.id.btn_drawer, "field 'btnDrawer' and method 'btn_drawerOnClick'");
    target.btnDrawer = view;
    viewBtnDrawer = view;
    // Debounced: after a click, further clicks are ignored until the listener re-enables itself on
    // a later main-thread message, so a quick double tap calls btn_drawerOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_drawerOnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TextView.class);
    target.scrollMenu = Utils.findRequiredViewAsType(source, R.id.scroll_menu, "field 'scrollMenu'", ScrollView.class);
    // viewTpp is required but gets no listener; it is bound only so the activity can reach it.
    target.viewTpp = Utils.findRequiredView(source, R.id.view_tpp, "field 'viewTpp'");
    // Like btnDrawer, the nav entries are kept as plain Views rather than cast.
    view = Utils.findRequiredView(source, R.id.nav_beranda, "field 'navBeranda' and method 'onViewClicked'");
    target.navBeranda = view;
    viewNavBeranda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_profil, "field 'navProfil' and method 'onProfilClicked'");
    target.navProfil = view;
    viewNavProfil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onProfilClicked and onNavTppClicked take no view, since each one serves a single entry.
        target.onProfilClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_tpp, "field 'navTpp' and method 'onNavTppClicked'");
    target.navTpp = view;
    viewNavTpp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavTppClicked();
      }
    });
    // From here on the menu entries share onViewClicked, so any entry added to it must also be
    // recognised by that handler through the view it receives.
    view = Utils.findRequiredView(source, R.id.nav_tpp_produktivitas, "field 'navTppProduktivitas' and method 'onViewClicked'");
    target.navTppProduktivitas = view;
    viewNavTppProduktivitas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_tpp_uang_makan, "field 'navTppUangMakan' and method 'onViewClicked'");
    target.navTppUangMakan = view;
    viewNavTppUangMakan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_tpp_kinerja, "field 'navTppKinerja' and method 'onViewClicked'");
    target.navTppKinerja = view;
    viewNavTppKinerja = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_confirm_jurnal, "field 'navConfirmJurnal' and method 'onViewClicked'");
    target.navConfirmJurnal = view;
    viewNavConfirmJurnal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_jurnal, "field 'navJurnal' and method 'onViewClicked'");
    target.navJurnal = view;
    viewNavJurnal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_history_jabatan, "field 'navHistoryJabatan' and method 'onViewClicked'");
    target.navHistoryJabatan = view;
    viewNavHistoryJabatan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // navLogout and imgLogout both route to onViewClicked, so the same method is reached with two
    // different views.
    view = Utils.findRequiredView(source, R.id.nav_logout, "field 'navLogout' and method 'onViewClicked'");
    target.navLogout = view;
    viewNavLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header fields take no clicks, so each is looked up and typed in one step.
    target.txtNamaPegawai = Utils.findRequiredViewAsType(source, R.id.txt_nama_pegawai, "field 'txtNamaPegawai'", TextView.class);
    target.txtNamaOpd = Utils.findRequiredViewAsType(source, R.id.txt_nama_opd, "field 'txtNamaOpd'", TextView.class);
    // icUser is cast to the project's RoundedImageView, so the layout must use that class under
    // R.id.ic_user.
    target.icUser = Utils.findRequiredViewAsType(source, R.id.ic_user, "field 'icUser'", RoundedImageView.class);
    // Unlike the nav entries, imgProfil and imgLogout are cast to ImageView, and they still keep
    // their raw views for unbind.
    view = Utils.findRequiredView(source, R.id.img_profil, "field 'imgProfil' and method 'onViewClicked'");
    target.imgProfil = Utils.castView(view, R.id.img_profil, "field 'imgProfil'", ImageView.class);
    viewImgProfil = view;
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
    MainActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one activity fields are nulled so the activity no longer holds the views of this
    // layout.
    target.drawerMain = null;
    target.btnDrawer = null;
    target.toolbar = null;
    target.titlebar = null;
    target.scrollMenu = null;
    target.viewTpp = null;
    target.navBeranda = null;
    target.navProfil = null;
    target.navTpp = null;
    target.navTppProduktivitas = null;
    target.navTppUangMakan = null;
    target.navTppKinerja = null;
    target.navConfirmJurnal = null;
    target.navJurnal = null;
    target.navHistoryJabatan = null;
    target.navLogout = null;
    target.txtNamaPegawai = null;
    target.txtNamaOpd = null;
    target.icUser = null;
    target.imgProfil = null;
    target.imgLogout = null;

    // Each listener captures the activity; removing it stops a retained view from keeping the
    // activity reachable or forwarding clicks after unbind.
    viewBtnDrawer.setOnClickListener(null);
    viewBtnDrawer = null;

    viewNavBeranda.setOnClickListener(null);
    viewNavBeranda = null;

    viewNavProfil.setOnClickListener(null);
    viewNavProfil = null;

    viewNavTpp.setOnClickListener(null);
    viewNavTpp = null;

    viewNavTppProduktivitas.setOnClickListener(null);
    viewNavTppProduktivitas = null;

    viewNavTppUangMakan.setOnClickListener(null);
    viewNavTppUangMakan = null;

    viewNavTppKinerja.setOnClickListener(null);
    viewNavTppKinerja = null;

    viewNavConfirmJurnal.setOnClickListener(null);
    viewNavConfirmJurnal = null;

    viewNavJurnal.setOnClickListener(null);
    viewNavJurnal = null;

    viewNavHistoryJabatan.setOnClickListener(null);
    viewNavHistoryJabatan = null;

    viewNavLogout.setOnClickListener(null);
    viewNavLogout = null;

    viewImgProfil.setOnClickListener(null);
    viewImgProfil = null;

    viewImgLogout.setOnClickListener(null);
    viewImgLogout = null;
  }
}
