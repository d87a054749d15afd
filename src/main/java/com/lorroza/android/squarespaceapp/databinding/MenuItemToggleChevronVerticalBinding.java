/*
 * Wraps a layout whose only view is its root, a ToggleImageButton, so the binding holds no child
 * references. The inflate overloads load the layout and pass the root to bind, which checks it for
 * null and casts it.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.ToggleImageButton;

public final class MenuItemToggleChevronVerticalBinding implements ViewBinding {
  @NonNull
  private final ToggleImageButton rootView;

  private MenuItemToggleChevronVerticalBinding(@NonNull ToggleImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ToggleImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemToggleChevronVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemToggleChevronVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_toggle_chevron_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemToggleChevronVerticalBinding bind(@NonNull View rootView) {
    // The root is guarded explicitly even though it is annotated NonNull. A null root fails here
    // with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ToggleImageButton.
    return new MenuItemToggleChevronVerticalBinding((ToggleImageButton) rootView);
  }
}
