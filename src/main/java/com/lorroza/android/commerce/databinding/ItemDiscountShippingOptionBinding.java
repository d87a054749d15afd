/*
 * Binds the item_discount_shipping_option layout, whose root is itself a RadioInputView and has no
 * children looked up by id. bind casts the given view once and stores it in both rootView and the
 * public shippingOptionView, so the two fields always refer to the same object.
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

public final class ItemDiscountShippingOptionBinding implements ViewBinding {
  @NonNull
  private final RadioInputView rootView;

  @NonNull
  public final RadioInputView shippingOptionView;

  private ItemDiscountShippingOptionBinding(@NonNull RadioInputView rootView,
      @NonNull RadioInputView shippingOptionView) {
    this.rootView = rootView;
    this.shippingOptionView = shippingOptionView;
  }

  @Override
  @NonNull
  public RadioInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountShippingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountShippingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes layout parameters; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_discount_shipping_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountShippingOptionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with the parameter name
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    RadioInputView shippingOptionView = (RadioInputView) rootView;

    return new ItemDiscountShippingOptionBinding((RadioInputView) rootView, shippingOptionView);
  }
}
