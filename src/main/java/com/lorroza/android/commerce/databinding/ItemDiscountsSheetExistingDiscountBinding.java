/*
 * Wraps the item_discounts_sheet_existing_discount layout, whose root is a RadioInputView. It has
 * no public view fields, so callers reach the radio view only through getRoot. bind does nothing
 * beyond a null check and a cast.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.RadioInputView;

public final class ItemDiscountsSheetExistingDiscountBinding implements ViewBinding {
  @NonNull
  private final RadioInputView rootView;

  private ItemDiscountsSheetExistingDiscountBinding(@NonNull RadioInputView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountsSheetExistingDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountsSheetExistingDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout parameters, and it is added to
    // explicitly below when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_discounts_sheet_existing_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountsSheetExistingDiscountBinding bind(@NonNull View rootView) {
    // Runtime null check, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RadioInputView.
    return new ItemDiscountsSheetExistingDiscountBinding((RadioInputView) rootView);
  }
}
