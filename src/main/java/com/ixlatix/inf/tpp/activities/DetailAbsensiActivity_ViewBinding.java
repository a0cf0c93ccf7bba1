/*
 * Wires DetailAbsensiActivity's annotated fields and click handler to views in its layout, in the
 * form ButterKnife generates. The constructor looks up each required view by id, casts it to the
 * field's type, and routes clicks on the back icon and the cancel button through
 * DebouncingOnClickListener to onViewClicked. unbind clears the fields and listeners and can run
 * only once.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class DetailAbsensiActivity_ViewBinding implements Unbinder {
  private DetailAbsensiActivity target;

  /**
   * Clickable views kept apart from the target's fields so unbind can still remove their listeners
   * after the target reference is dropped.
   */
  private View icBackView;
  private View btnBatalkanView;

  @UiThread
  public DetailAbsensiActivity_ViewBinding(DetailAbsensiActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAbsensiActivity_ViewBinding(final DetailAbsensiActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so a missing id fails with a message
    // pointing at them.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // Debouncing keeps rapid repeated taps from calling onViewClicked more than once, which would
    // otherwise open duplicate dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTanggal = Utils.findRequiredViewAsType(source, R.id.txt_tanggal, "field 'txtTanggal'", TextView.class);
    target.txtKehadiran = Utils.findRequiredViewAsType(source, R.id.txt_kehadiran, "field 'txtKehadiran'", TextView.class);
    target.txtApel = Utils.findRequiredViewAsType(source, R.id.txt_apel, "field 'txtApel'", TextView.class);
    target.txtDinasLuar = Utils.findRequiredViewAsType(source, R.id.txt_dinas_luar, "field 'txtDinasLuar'", TextView.class);
    target.txtMenitPelanggaran = Utils.findRequiredViewAsType(source, R.id.txt_menit_pelanggaran, "field 'txtMenitPelanggaran'", TextView.class);
    target.txtJamdatang = Utils.findRequiredViewAsType(source, R.id.txt_jamdatang, "field 'txtJamdatang'", TextView.class);
    target.txtJampulang = Utils.findRequiredViewAsType(source, R.id.txt_jampulang, "field 'txtJampulang'", TextView.class);
    target.txtStatusAbsen = Utils.findRequiredViewAsType(source, R.id.txt_status_absen, "field 'txtStatusAbsen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_batalkan, "field 'btnBatalkan' and method 'onViewClicked'");
    target.btnBatalkan = Utils.castView(view, R.id.btn_batalkan, "field 'btnBatalkan'", Button.class);
    btnBatalkanView = view;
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
    DetailAbsensiActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.toolbar = null;
    target.txtTanggal = null;
    target.txtKehadiran = null;
    target.txtApel = null;
    target.txtDinasLuar = null;
    target.txtMenitPelanggaran = null;
    target.txtJamdatang = null;
    target.txtJampulang = null;
    target.txtStatusAbsen = null;
    target.btnBatalkan = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener.
    icBackView.setOnClickListener(null);
    icBackView = null;
    btnBatalkanView.setOnClickListener(null);
    btnBatalkanView = null;
  }
}
