/*
 * Inflates or binds a layout whose root is itself a DividerView, with no child views to resolve.
 * bind therefore does no ID lookups and only checks for null and casts the root.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;

public final class ItemOrderDetailsDividerBinding implements ViewBinding {
  @NonNull
  private final DividerView rootView;

  private ItemOrderDetailsDividerBinding(@NonNull DividerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DividerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the divider the parent's layout params; attachment follows
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsDividerBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an NPE with message "rootView" right away,
    // since the NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DividerView.
    return new ItemOrderDetailsDividerBinding((DividerView) rootView);
  }
}
