/*
 * Connects an EditProfilActivity to its profile layout. The constructor looks up every required
 * view by id, type-checks it and assigns it to the activity's fields. Four views (back icon, save
 * button, photo and birth-date field) get debounced listeners, and each calls a handler with no
 * arguments. unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

import customview.RoundedImageView;

public class EditProfilActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value makes any later unbind call
   * fail.
   */
  private EditProfilActivity target;

  /**
   * These four references exist only so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View icBackView;
  private View btnSimpanView;
  private View icUserView;
  private View txtTglLahirView;

  @UiThread
  public EditProfilActivity_ViewBinding(EditProfilActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfilActivity_ViewBinding(final EditProfilActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ic_back is missing; the description text names the expected field and handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onBackClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Looks up and casts in one step; a missing view or a wrong type such as a plain Button throws
    // at bind time.
    target.toggleEdit = Utils.findRequiredViewAsType(source, R.id.toggle_edit, "field 'toggleEdit'", ToggleButton.class);
    target.txtNamaPegawai = Utils.findRequiredViewAsType(source, R.id.txt_nama_pegawai, "field 'txtNamaPegawai'", EditText.class);
    target.txtNip = Utils.findRequiredViewAsType(source, R.id.txt_nip, "field 'txtNip'", EditText.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", EditText.class);
    target.txtPangkat = Utils.findRequiredViewAsType(source, R.id.txt_pangkat, "field 'txtPangkat'", EditText.class);
    target.txtGolongan = Utils.findRequiredViewAsType(source, R.id.txt_golongan, "field 'txtGolongan'", EditText.class);
    target.txtNamaJabatan = Utils.findRequiredViewAsType(source, R.id.txt_nama_jabatan, "field 'txtNamaJabatan'", EditText.class);
    target.txtKodeManual = Utils.findRequiredViewAsType(source, R.id.txt_kode_manual, "field 'txtKodeManual'", EditText.class);
    target.txtNamaOpd = Utils.findRequiredViewAsType(source, R.id.txt_nama_opd, "field 'txtNamaOpd'", EditText.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'", EditText.class);
    target.txtNoakun = Utils.findRequiredViewAsType(source, R.id.txt_noakun, "field 'txtNoakun'", EditText.class);
    target.togglePassword = Utils.findRequiredViewAsType(source, R.id.toggle_password, "field 'togglePassword'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_simpan, "field 'btnSimpan' and method 'onViewClicked'");
    target.btnSimpan = Utils.castView(view, R.id.btn_simpan, "field 'btnSimpan'", Button.class);
    btnSimpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, and only btnSimpan calls it, so unlike a shared
        // handler it needs no id check.
        target.onViewClicked();
      }
    });
    target.viewPassword = Utils.findRequiredViewAsType(source, R.id.view_password, "field 'viewPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_user, "field 'icUser' and method 'onFotoClicked'");
    // The cast requires the layout to use the RoundedImageView class from the customview package;
    // any other class makes castView throw.
    target.icUser = Utils.castView(view, R.id.ic_user, "field 'icUser'", RoundedImageView.class);
    icUserView = view;
    // Debounced: a quick repeat click on this or any other bound view is dropped while the first
    // one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFotoClicked();
      }
    });
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", RelativeLayout.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", EditText.class);
    // An EditText with a click handler: tapping the birth-date field calls onTglClicked.
    view = Utils.findRequiredView(source, R.id.txt_tgl_lahir, "field 'txtTglLahir' and method 'onTglClicked'");
    target.txtTglLahir = Utils.castView(view, R.id.txt_tgl_lahir, "field 'txtTglLahir'", EditText.class);
    txtTglLahirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTglClicked();
      }
    });
    // The Plt and Wilker fields and their containing layouts are all required, so the layout must
    // include them even when they are not shown.
    target.txtNamaJabatanPlt = Utils.findRequiredViewAsType(source, R.id.txt_nama_jabatan_plt, "field 'txtNamaJabatanPlt'", EditText.class);
    target.viewPlt = Utils.findRequiredViewAsType(source, R.id.view_plt, "field 'viewPlt'", LinearLayout.class);
    target.txtNamaJabatanWilker = Utils.findRequiredViewAsType(source, R.id.txt_nama_jabatan_wilker, "field 'txtNamaJabatanWilker'", EditText.class);
    target.viewWilker = Utils.findRequiredViewAsType(source, R.id.view_wilker, "field 'viewWilker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfilActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the layout's views be collected even while the activity instance is
    // still referenced elsewhere.
    target.icBack = null;
    target.toggleEdit = null;
    target.txtNamaPegawai = null;
    target.txtNip = null;
    target.txtStatus = null;
    target.txtPangkat = null;
    target.txtGolongan = null;
    target.txtNamaJabatan = null;
    target.txtKodeManual = null;
    target.txtNamaOpd = null;
    target.txtUsername = null;
    target.txtPassword = null;
    target.txtNoakun = null;
    target.togglePassword = null;
    target.btnSimpan = null;
    target.viewPassword = null;
    target.icUser = null;
    target.txtProgress = null;
    target.viewProgress = null;
    target.txtEmail = null;
    target.txtTglLahir = null;
    target.txtNamaJabatanPlt = null;
    target.viewPlt = null;
    target.txtNamaJabatanWilker = null;
    target.viewWilker = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped so the views no longer hold onto it.
    icBackView.setOnClickListener(null);
    icBackView = null;
    btnSimpanView.setOnClickListener(null);
    btnSimpanView = null;
    icUserView.setOnClickListener(null);
    icUserView = null;
    txtTglLahirView.setOnClickListener(null);
    txtTglLahirView = null;
  }
}
