/*
 * Fills three fields of AktivitasPgwActivity from one root view and clears them again in unbind;
 * no clicks are routed here, so there are no listener fields to detach.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links AktivitasPgwActivity's list and search fields to its layout.
 */
public class AktivitasPgwActivity_ViewBinding implements Unbinder {
  private AktivitasPgwActivity target;

  @UiThread
  public AktivitasPgwActivity_ViewBinding(AktivitasPgwActivity target) {
    // Searches the window's decor view, so the layout must already be set or each required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AktivitasPgwActivity_ViewBinding(final AktivitasPgwActivity target, View source) {
    this.target = target;

    target.judulBold = Utils.findRequiredViewAsType(source, R.id.judulBold, "field 'judulBold'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.rvAktivitas = Utils.findRequiredViewAsType(source, R.id.rv_aktivitas, "field 'rvAktivitas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AktivitasPgwActivity target = this.target;
    // unbind may run only once: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.judulBold = null;
    target.searchView = null;
    target.rvAktivitas = null;
  }
}
