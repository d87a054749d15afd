/*
 * Wraps the item_block_toolbar_rte_button layout, whose root is one ImageView returned both by
 * getRoot and as button. The single-argument inflate delegates with no parent, and both inflate
 * paths finish in bind.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;

public final class ItemBlockToolbarRteButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView button;

  private ItemBlockToolbarRteButtonBinding(@NonNull ImageView rootView,
      @NonNull ImageView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockToolbarRteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockToolbarRteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_block_toolbar_rte_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockToolbarRteButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast straight to ImageView, and the cast throws if the
    // layout root is another type.
    ImageView button = (ImageView) rootView;

    return new ItemBlockToolbarRteButtonBinding((ImageView) rootView, button);
  }
}
