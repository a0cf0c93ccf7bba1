/*
 * Links PreviewPhotoActivity's annotated fields to the views in its layout, and sends clicks on
 * imageView36 to onViewClicked. The constructor finds each view by id and fails on a missing id or
 * a wrong type; unbind nulls the fields and the listener and may run only once.
 */
package com.ixlatix.inf.tpp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlatix.inf.tpp.R;

public class PreviewPhotoActivity_ViewBinding implements Unbinder {
  private PreviewPhotoActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewImageView36;

  @UiThread
  public PreviewPhotoActivity_ViewBinding(PreviewPhotoActivity target) {
    // The decor view as root means the search covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPhotoActivity_ViewBinding(final PreviewPhotoActivity target, View source) {
    this.target = target;

    target.imageView26 = Utils.findRequiredViewAsType(source, R.id.imageView26, "field 'imageView26'", ImageView.class);
    target.toolbar6 = Utils.findRequiredViewAsType(source, R.id.toolbar6, "field 'toolbar6'", Toolbar.class);
    View view;
    // Throws with this description if the layout has no such id, rather than leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.imageView36, "field 'imageView36' and method 'onViewClicked'");
    target.imageView36 = Utils.castView(view, R.id.imageView36, "field 'imageView36'", ImageView.class);
    viewImageView36 = view;
    // Rapid repeat taps are debounced, so finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPhotoActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView26 = null;
    target.toolbar6 = null;
    target.imageView36 = null;

    viewImageView36.setOnClickListener(null);
    viewImageView36 = null;
  }
}
