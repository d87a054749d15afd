/*
 * Wraps the item_discounts_sheet_divider layout, whose single view is a DividerView. It exposes no
 * child fields, so the binding's only use is handing that view out through getRoot after inflate
 * or bind.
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

public final class ItemDiscountsSheetDividerBinding implements ViewBinding {
  @NonNull
  private final DividerView rootView;

  private ItemDiscountsSheetDividerBinding(@NonNull DividerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DividerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountsSheetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountsSheetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without attaching;
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_discounts_sheet_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountsSheetDividerBinding bind(@NonNull View rootView) {
    // Null input stops here with an explicit message instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DividerView fails this cast with ClassCastException.
    return new ItemDiscountsSheetDividerBinding((DividerView) rootView);
  }
}
