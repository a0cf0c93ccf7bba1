/*
 * Binds CustomDialog's title, content, divider rows, single-button row and two buttons from a root
 * view the caller supplies. Clicks on btnNegative and btnPositive go to the dialog's onViewClicked
 * with the clicked view. Those two raw views are kept so unbind can detach their listeners after
 * nulling the dialog's seven fields.
 */
package com.ixlatix.inf.tpp.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

/**
 * Links CustomDialog's texts and buttons to its layout and routes the button clicks.
 */
public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  private View viewBtnNegative;
  private View viewBtnPositive;

  /**
   * This two-argument constructor is the only one, so the caller must pass the view that holds the
   * dialog's layout.
   */
  @UiThread
  public CustomDialog_ViewBinding(final CustomDialog target, View source) {
    this.target = target;

    View view;
    target.txtTittle = Utils.findRequiredViewAsType(source, R.id.txt_tittle, "field 'txtTittle'", TextView.class);
    target.garisAtas = Utils.findRequiredViewAsType(source, R.id.garis_atas, "field 'garisAtas'", LinearLayout.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.garisBawah = Utils.findRequiredViewAsType(source, R.id.garis_bawah, "field 'garisBawah'", LinearLayout.class);
    target.viewOneButton = Utils.findRequiredViewAsType(source, R.id.view_one_button, "field 'viewOneButton'", LinearLayout.class);
    // Found as a plain View and then cast, so one object fills both the typed field and the
    // listener field; castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onViewClicked'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", TextView.class);
    viewBtnNegative = view;
    // Both buttons share onViewClicked, which gets the clicked view to tell them apart; debouncing
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onViewClicked'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", TextView.class);
    viewBtnPositive = view;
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
    CustomDialog target = this.target;
    // A second unbind throws once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTittle = null;
    target.garisAtas = null;
    target.txtContent = null;
    target.garisBawah = null;
    target.viewOneButton = null;
    target.btnNegative = null;
    target.btnPositive = null;

    // The listeners capture the dialog, so they are removed to stop the views from keeping it
    // reachable.
    viewBtnNegative.setOnClickListener(null);
    viewBtnNegative = null;

    viewBtnPositive.setOnClickListener(null);
    viewBtnPositive = null;
  }
}
