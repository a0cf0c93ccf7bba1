/*
 * Looks up each of the activity's views in the source view and stores it in the matching activity
 * field. For six of those views it also attaches a click listener that calls the activity's
 * handler method. The wrapped activity is held from construction until unbind(). unbind() clears
 * the fields first and the listeners second, then drops the activity, so later clicks can no
 * longer reach it.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Binds AddJurnalActivity's fields to its views and wires six click handlers; unbind() undoes
 * both. Each findRequired call throws if the id is absent or the view has another type, so the
 * layout must contain every id used here.
 */
public class AddJurnalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses null to mark the bindings
   * as cleared, which is why a second call throws.
   */
  private AddJurnalActivity target;

  /**
   * These six fields keep the clickable views so unbind() can detach their listeners after the
   * target's fields are cleared.
   */
  private View viewTxtNamaAktivitas;

  private View viewIvCamera;

  private View viewBtnSimpan;

  private View viewBtnClose;

  private View viewTxtTgl;

  private View viewTxtDurasiKerja;

  @UiThread
  public AddJurnalActivity_ViewBinding(AddJurnalActivity target) {
    // Searches the activity's whole window through its decor view, so the layout must already be
    // set on the window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJurnalActivity_ViewBinding(final AddJurnalActivity target, View source) {
    this.target = target;

    View view;
    target.mMinuteSeekbar = Utils.findRequiredViewAsType(source, R.id.seek_minute, "field 'mMinuteSeekbar'", SeekBar.class);
    target.mHourSeekbar = Utils.findRequiredViewAsType(source, R.id.seek_hour, "field 'mHourSeekbar'", SeekBar.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextView'", TextView.class);
    // Found and cast in two steps because the same view is stored below for unbinding and given a
    // listener; the description names both the field and the method so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.txt_nama_aktivitas, "field 'txtNamaAktivitas' and method 'onNamaClicked'");
    target.txtNamaAktivitas = Utils.castView(view, R.id.txt_nama_aktivitas, "field 'txtNamaAktivitas'", TextView.class);
    viewTxtNamaAktivitas = view;
    // The debouncing listener collapses rapid repeated taps, so the handler runs once rather than
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNamaClicked();
      }
    });
    target.txtDeskripsi = Utils.findRequiredViewAsType(source, R.id.txt_deskripsi, "field 'txtDeskripsi'", EditText.class);
    target.pathName = Utils.findRequiredViewAsType(source, R.id.path_name, "field 'pathName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    viewIvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The camera icon and the save button both call onViewClicked with the clicked view, so
        // that handler has to tell them apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
    target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
    viewBtnSimpan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.textMinute = Utils.findRequiredViewAsType(source, R.id.text_minute, "field 'textMinute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_durasi_kerja, "field 'txtDurasiKerja' and method 'onDurasiClicked'");
    target.txtDurasiKerja = Utils.castView(view, R.id.txt_durasi_kerja, "field 'txtDurasiKerja'", TextView.class);
    viewTxtDurasiKerja = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDurasiClicked();
      }
    });
    target.txtDurasiEdittext = Utils.findRequiredViewAsType(source, R.id.txt_durasi_edittext, "field 'txtDurasiEdittext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_tgl, "field 'txtTgl' and method 'onTglClicked'");
    target.txtTgl = Utils.castView(view, R.id.txt_tgl, "field 'txtTgl'", TextView.class);
    viewTxtTgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTglClicked();
      }
    });
    target.txtVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume, "field 'txtVolume'", EditText.class);
    target.txtJudul = Utils.findRequiredViewAsType(source, R.id.txt_judul, "field 'txtJudul'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddJurnalActivity target = this.target;
    // Only one unbind() per binding is allowed; the second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen bound fields are cleared, so the activity keeps no references to its views
    // after unbinding.
    target.mMinuteSeekbar = null;
    target.mHourSeekbar = null;
    target.mTextView = null;
    target.txtNamaAktivitas = null;
    target.txtDeskripsi = null;
    target.pathName = null;
    target.ivCamera = null;
    target.btnSimpan = null;
    target.parentView = null;
    target.btnClose = null;
    target.toolbar = null;
    target.progressbar = null;
    target.textMinute = null;
    target.txtDurasiKerja = null;
    target.txtDurasiEdittext = null;
    target.txtTgl = null;
    target.txtVolume = null;
    target.txtJudul = null;

    // All six views are non-null here, because the constructor either set each one or threw.
    viewTxtDurasiKerja.setOnClickListener(null);
    viewTxtDurasiKerja = null;
    // Each listener captures the activity, so removing the listeners stops the views from holding
    // on to it.
    viewTxtNamaAktivitas.setOnClickListener(null);
    viewTxtNamaAktivitas = null;
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
    viewBtnSimpan.setOnClickListener(null);
    viewBtnSimpan = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewTxtTgl.setOnClickListener(null);
    viewTxtTgl = null;
  }
}
