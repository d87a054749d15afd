/*
 * Wraps the toolbar button layout, whose root is a single ImageView, so callers get that one view
 * both from getRoot and as the button field. Both inflate overloads end in bind.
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

public final class ItemBlockToolbarNonRteButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView button;

  private ItemBlockToolbarNonRteButtonBinding(@NonNull ImageView rootView,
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
  public static ItemBlockToolbarNonRteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockToolbarNonRteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater derive layout params from it without
    // adding the view. A true attachToParent then adds the view here, so parent must be non-null
    // in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_block_toolbar_non_rte_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockToolbarNonRteButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so both fields hold one object; a root that is not an
    // ImageView throws ClassCastException.
    ImageView button = (ImageView) rootView;

    return new ItemBlockToolbarNonRteButtonBinding((ImageView) rootView, button);
  }
}
