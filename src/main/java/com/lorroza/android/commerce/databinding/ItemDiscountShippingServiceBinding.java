/*
 * Binds the item_discount_shipping_service layout, whose root view is a RadioInputView with no
 * children fetched by id. bind checks the view for null and casts it. It then passes the same
 * reference as both rootView and shippingServiceView, so getRoot and the public field return one
 * object.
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

public final class ItemDiscountShippingServiceBinding implements ViewBinding {
  @NonNull
  private final RadioInputView rootView;

  @NonNull
  public final RadioInputView shippingServiceView;

  private ItemDiscountShippingServiceBinding(@NonNull RadioInputView rootView,
      @NonNull RadioInputView shippingServiceView) {
    this.rootView = rootView;
    this.shippingServiceView = shippingServiceView;
  }

  @Override
  @NonNull
  public RadioInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountShippingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountShippingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; this method adds it to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_discount_shipping_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountShippingServiceBinding bind(@NonNull View rootView) {
    // The annotation gives no runtime guarantee, so null input fails here with a message naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a RadioInputView.
    RadioInputView shippingServiceView = (RadioInputView) rootView;

    return new ItemDiscountShippingServiceBinding((RadioInputView) rootView, shippingServiceView);
  }
}
