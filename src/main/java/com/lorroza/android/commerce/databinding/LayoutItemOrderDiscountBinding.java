/*
 * Binds layout_item_order_discount, whose root is a StartEndTextView and which has no other child
 * references. bind checks for null and casts the root. The resulting binding stores that one view
 * twice, as the root and as discountContainer.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.mvvm.orderdetail.ui.StartEndTextView;

public final class LayoutItemOrderDiscountBinding implements ViewBinding {
  @NonNull
  private final StartEndTextView rootView;

  @NonNull
  public final StartEndTextView discountContainer;

  private LayoutItemOrderDiscountBinding(@NonNull StartEndTextView rootView,
      @NonNull StartEndTextView discountContainer) {
    this.rootView = rootView;
    this.discountContainer = discountContainer;
  }

  @Override
  @NonNull
  public StartEndTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation detached; when attachToParent is true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_order_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderDiscountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a StartEndTextView; the same
    // reference is then reused as the root.
    StartEndTextView discountContainer = (StartEndTextView) rootView;

    return new LayoutItemOrderDiscountBinding((StartEndTextView) rootView, discountContainer);
  }
}
