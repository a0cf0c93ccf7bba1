/*
 * Connects a DetailJurnalActivity to its layout. The constructor finds each required view by id,
 * checks its type and stores it in the activity's fields. It also gives five views debounced click
 * listeners that call the activity's handler methods. unbind undoes all of this by clearing those
 * fields and removing the listeners. It must be called at most once after construction, and the
 * binding keeps the target and the five clickable views as the state the two share.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class DetailJurnalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the sign that the bindings were
   * already cleared.
   */
  private DetailJurnalActivity target;

  /**
   * Kept only so unbind can remove the listeners; by then the activity's own fields are already
   * null, so these references are the only route back to the clickable views.
   */
  private View btnCloseView;
  private View btnLihatDocView;
  private View btnVerifikasiView;
  private View btnSangggahanView;
  private View btnEditView;

  @UiThread
  public DetailJurnalActivity_ViewBinding(DetailJurnalActivity target) {
    // The window's decor view is the root for every lookup, so the activity's content must already
    // be set, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailJurnalActivity_ViewBinding(final DetailJurnalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description text names the
    // field and handler so the error points at what was expected.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, so a layout mismatch fails at bind time
    // rather than on first use.
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // The debouncing listener drops a rapid second click, on this or another bound view, while the
    // first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btnClose and btnLihatDoc both call onViewClicked with the clicked view, so the activity
        // has to tell them apart by its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtNamaAktivitas = Utils.findRequiredViewAsType(source, R.id.txt_nama_aktivitas, "field 'txtNamaAktivitas'", TextView.class);
    target.txtDurasiKerja = Utils.findRequiredViewAsType(source, R.id.txt_durasi_kerja, "field 'txtDurasiKerja'", TextView.class);
    target.txtDeskripsi = Utils.findRequiredViewAsType(source, R.id.txt_deskripsi, "field 'txtDeskripsi'", TextView.class);
    target.txtStatusAcc = Utils.findRequiredViewAsType(source, R.id.txt_status_acc, "field 'txtStatusAcc'", TextView.class);
    target.txtDurasiAcc = Utils.findRequiredViewAsType(source, R.id.txt_durasi_acc, "field 'txtDurasiAcc'", TextView.class);
    target.txtKeteranganAcc = Utils.findRequiredViewAsType(source, R.id.txt_keterangan_acc, "field 'txtKeteranganAcc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lihat_doc, "field 'btnLihatDoc' and method 'onViewClicked'");
    target.btnLihatDoc = Utils.castView(view, R.id.btn_lihat_doc, "field 'btnLihatDoc'", Button.class);
    btnLihatDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAcc = Utils.findRequiredViewAsType(source, R.id.view_acc, "field 'viewAcc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_verifikasi, "field 'btnVerifikasi' and method 'onVerifikasiClicked'");
    target.btnVerifikasi = Utils.castView(view, R.id.btn_verifikasi, "field 'btnVerifikasi'", Button.class);
    btnVerifikasiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onViewClicked, this handler and the two below receive no view argument.
        target.onVerifikasiClicked();
      }
    });
    target.txtNamaAtasan = Utils.findRequiredViewAsType(source, R.id.txt_nama_atasan, "field 'txtNamaAtasan'", TextView.class);
    target.txtVolumeKerja = Utils.findRequiredViewAsType(source, R.id.txt_volume_kerja, "field 'txtVolumeKerja'", TextView.class);
    target.txtTotalDurasiKerja = Utils.findRequiredViewAsType(source, R.id.txt_total_durasi_kerja, "field 'txtTotalDurasiKerja'", TextView.class);
    target.txtSanggahan = Utils.findRequiredViewAsType(source, R.id.txt_sanggahan, "field 'txtSanggahan'", EditText.class);
    // Ids and field names here must match the layout and the activity exactly as spelled; renaming
    // either side breaks the lookup or the assignment.
    view = Utils.findRequiredView(source, R.id.btn_sangggahan, "field 'btnSangggahan' and method 'onSaggahClicked'");
    target.btnSangggahan = Utils.castView(view, R.id.btn_sangggahan, "field 'btnSangggahan'", Button.class);
    btnSangggahanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaggahClicked();
      }
    });
    target.viewSanggahan = Utils.findRequiredViewAsType(source, R.id.view_sanggahan, "field 'viewSanggahan'", LinearLayout.class);
    target.textBalasan = Utils.findRequiredViewAsType(source, R.id.text_balasan, "field 'textBalasan'", TextView.class);
    target.txtBalasan = Utils.findRequiredViewAsType(source, R.id.txt_Balasan, "field 'txtBalasan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onEditClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    target.ivAktivitas = Utils.findRequiredViewAsType(source, R.id.iv_Aktivitas, "field 'ivAktivitas'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailJurnalActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected along with their layout even while the
    // activity object is still alive.
    target.btnClose = null;
    target.toolbar = null;
    target.txtNamaAktivitas = null;
    target.txtDurasiKerja = null;
    target.txtDeskripsi = null;
    target.txtStatusAcc = null;
    target.txtDurasiAcc = null;
    target.txtKeteranganAcc = null;
    target.btnLihatDoc = null;
    target.viewAcc = null;
    target.btnVerifikasi = null;
    target.txtNamaAtasan = null;
    target.txtVolumeKerja = null;
    target.txtTotalDurasiKerja = null;
    target.txtSanggahan = null;
    target.btnSangggahan = null;
    target.viewSanggahan = null;
    target.textBalasan = null;
    target.txtBalasan = null;
    target.btnEdit = null;
    target.ivAktivitas = null;

    // Each anonymous listener captures the activity, so it is removed to stop the views from
    // keeping the activity reachable.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnLihatDocView.setOnClickListener(null);
    btnLihatDocView = null;
    btnVerifikasiView.setOnClickListener(null);
    btnVerifikasiView = null;
    btnSangggahanView.setOnClickListener(null);
    btnSangggahanView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
