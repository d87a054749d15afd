/*
 * Gives typed access to the root of the menu_item_toggle_site_styles layout, a single
 * ToggleImageButton with no children to look up. inflate builds the view, optionally attaches it,
 * and calls bind. bind rejects a null root and casts it.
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

public final class MenuItemToggleSiteStylesBinding implements ViewBinding {
  @NonNull
  private final ToggleImageButton rootView;

  private MenuItemToggleSiteStylesBinding(@NonNull ToggleImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ToggleImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemToggleSiteStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemToggleSiteStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the button itself. Any attaching the caller
    // asks for happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_toggle_site_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemToggleSiteStylesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ToggleImageButton fails here with ClassCastException.
    return new MenuItemToggleSiteStylesBinding((ToggleImageButton) rootView);
  }
}
