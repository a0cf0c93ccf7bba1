/*
 * Connects a DefaultListAdapter.ViewHolder to its row views. The constructor finds item_text_1,
 * item_text_2 and view_item in the row and stores them in the holder, throwing if one is missing
 * or of the wrong type, and unbind sets them back to null.
 */
package com.ixlatix.inf.tpp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class DefaultListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DefaultListAdapter.ViewHolder target;

  @UiThread
  public DefaultListAdapter$ViewHolder_ViewBinding(DefaultListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemText1 = Utils.findRequiredViewAsType(source, R.id.item_text_1, "field 'itemText1'", TextView.class);
    target.itemText2 = Utils.findRequiredViewAsType(source, R.id.item_text_2, "field 'itemText2'", TextView.class);
    target.viewItem = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultListAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws; each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemText1 = null;
    target.itemText2 = null;
    target.viewItem = null;
  }
}
