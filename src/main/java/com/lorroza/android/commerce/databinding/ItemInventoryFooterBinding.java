/*
 * Wraps the item_inventory_footer layout and keeps only its root as a plain View. It looks up no
 * children and does no cast, so bind accepts any view type as long as it is non-null.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class ItemInventoryFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemInventoryFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent affects only layout parameters; addView below runs just for
    // attachToParent true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryFooterBinding bind(@NonNull View rootView) {
    // The only validation bind performs, since no cast or child lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemInventoryFooterBinding(rootView);
  }
}
