/*
 * Connects a DialogDurasiKerja's fields to the views found by id in its inflated layout, and hooks
 * the cancel and save buttons to the dialog's onViewClicked. The constructor must run after the
 * layout is in source. unbind reverses it once: it clears every field it filled and both click
 * listeners, so the dialog no longer keeps those views reachable.
 */
package com.ixlatix.inf.tpp.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

import customview.CircularSeekBar;

/**
 * Links DialogDurasiKerja's bars and buttons to its layout and routes the button clicks.
 */
public class DialogDurasiKerja_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private DialogDurasiKerja target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewBtnCancel;
  private View viewBtnSave;

  @UiThread
  public DialogDurasiKerja_ViewBinding(final DialogDurasiKerja target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id or the view is not a TextView; the quoted text
    // names the field in that error.
    target.txtTittle = Utils.findRequiredViewAsType(source, R.id.txt_tittle, "field 'txtTittle'", TextView.class);
    target.garisAtas = Utils.findRequiredViewAsType(source, R.id.garis_atas, "field 'garisAtas'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.garisBawah = Utils.findRequiredViewAsType(source, R.id.garis_bawah, "field 'garisBawah'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    // Both buttons call the same onViewClicked with the tapped view, so the dialog must tell them
    // apart by id. The debouncing listener drops a tap that comes right after another, before the
    // next frame, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circularSeekBar1 = Utils.findRequiredViewAsType(source, R.id.circularSeekBar1, "field 'circularSeekBar1'", CircularSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDurasiKerja target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTittle = null;
    target.garisAtas = null;
    target.txtTime = null;
    target.seekbar = null;
    target.garisBawah = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.circularSeekBar1 = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
