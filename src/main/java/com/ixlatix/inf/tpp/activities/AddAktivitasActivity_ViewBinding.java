/*
 * Finds each widget of AddAktivitasActivity by id under one root view and stores it in the
 * activity's field. Five of these widgets (btnClose, txtTgl, txtNamaAktivitas, ivAktivitas and
 * btnSimpan) also get a click listener that calls the activity's onViewClicked with the clicked
 * view. Every lookup is required, so the constructor must run after the layout is in place. unbind
 * nulls the activity's fields, detaches the five listeners and drops this object's link to the
 * activity, after which the binding cannot be used again.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links AddAktivitasActivity's form fields to its layout and routes its clicks.
 */
public class AddAktivitasActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here marks the binding as already
   * undone.
   */
  private AddAktivitasActivity target;

  /**
   * Raw views that got click listeners, kept so unbind can still remove those listeners after it
   * has nulled the activity's typed fields.
   */
  private View viewBtnClose;
  private View viewTxtTgl;
  private View viewTxtNamaAktivitas;
  private View viewIvAktivitas;
  private View viewBtnSimpan;

  @UiThread
  public AddAktivitasActivity_ViewBinding(AddAktivitasActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAktivitasActivity_ViewBinding(final AddAktivitasActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same object can be cast into the field and also keep the
    // listener; the description string only appears in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    // castView throws an error naming the field if the view under R.id.btn_close is not an
    // ImageView.
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread message, so a fast double tap reaches onViewClicked once; the handler gets
    // the clicked view to tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtJudul = Utils.findRequiredViewAsType(source, R.id.txt_judul, "field 'txtJudul'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_tgl, "field 'txtTgl' and method 'onViewClicked'");
    target.txtTgl = Utils.castView(view, R.id.txt_tgl, "field 'txtTgl'", TextView.class);
    viewTxtTgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_nama_aktivitas, "field 'txtNamaAktivitas' and method 'onViewClicked'");
    target.txtNamaAktivitas = Utils.castView(view, R.id.txt_nama_aktivitas, "field 'txtNamaAktivitas'", TextView.class);
    viewTxtNamaAktivitas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtVolume and txtDeskripsi are bound as EditText, while the other text fields are bound only
    // as TextView.
    target.txtVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume, "field 'txtVolume'", EditText.class);
    target.txtJenisAktivitas = Utils.findRequiredViewAsType(source, R.id.txt_jenis_aktivitas, "field 'txtJenisAktivitas'", TextView.class);
    target.txtDurasiEdittext = Utils.findRequiredViewAsType(source, R.id.txt_durasi_edittext, "field 'txtDurasiEdittext'", TextView.class);
    target.txtDurasiKerja = Utils.findRequiredViewAsType(source, R.id.txt_durasi_kerja, "field 'txtDurasiKerja'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_Aktivitas, "field 'ivAktivitas' and method 'onViewClicked'");
    target.ivAktivitas = Utils.castView(view, R.id.iv_Aktivitas, "field 'ivAktivitas'", ImageView.class);
    viewIvAktivitas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.txtDeskripsi = Utils.findRequiredViewAsType(source, R.id.txt_deskripsi, "field 'txtDeskripsi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
    target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
    viewBtnSimpan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pathName = Utils.findRequiredViewAsType(source, R.id.path_name, "field 'pathName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before nulling it, so the rest of the method still reaches the
    // activity while a second call sees null and throws.
    AddAktivitasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding this layout's views after
    // the binding is undone.
    target.btnClose = null;
    target.txtJudul = null;
    target.txtTgl = null;
    target.txtNamaAktivitas = null;
    target.txtVolume = null;
    target.txtJenisAktivitas = null;
    target.txtDurasiEdittext = null;
    target.txtDurasiKerja = null;
    target.ivAktivitas = null;
    target.ivCamera = null;
    target.txtDeskripsi = null;
    target.btnSimpan = null;
    target.txtProgress = null;
    target.progressbar = null;
    target.viewProgress = null;
    target.toolbar = null;
    target.pathName = null;

    // The anonymous listeners capture the activity, so each is removed; a view that outlives the
    // binding would otherwise keep the activity reachable and keep forwarding clicks.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;

    viewTxtTgl.setOnClickListener(null);
    viewTxtTgl = null;

    viewTxtNamaAktivitas.setOnClickListener(null);
    viewTxtNamaAktivitas = null;

    viewIvAktivitas.setOnClickListener(null);
    viewIvAktivitas = null;

    viewBtnSimpan.setOnClickListener(null);
    viewBtnSimpan = null;
  }
}
