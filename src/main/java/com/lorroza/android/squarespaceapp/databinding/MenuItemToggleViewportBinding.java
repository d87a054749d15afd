/*
 * Exposes the root of the menu_item_toggle_viewport layout, a single ToggleImageButton, as a typed
 * binding. Both inflate overloads end in bind; the one-argument form neither uses a parent nor
 * attaches. bind rejects a null root and casts it, with no child lookups.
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

public final class MenuItemToggleViewportBinding implements ViewBinding {
  @NonNull
  private final ToggleImageButton rootView;

  private MenuItemToggleViewportBinding(@NonNull ToggleImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ToggleImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemToggleViewportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemToggleViewportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the button, not the parent, so bind
    // receives the view it casts.
    View root = inflater.inflate(R.layout.menu_item_toggle_viewport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemToggleViewportBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuItemToggleViewportBinding((ToggleImageButton) rootView);
  }
}
