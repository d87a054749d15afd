/*
 * Binds the item_order_details_two_line layout, whose root is a TwoLineView. bind performs no
 * child lookups: it rejects null, casts the root and stores it as both rootView and
 * orderDetailsTwoLine, so both fields always refer to the same view.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class ItemOrderDetailsTwoLineBinding implements ViewBinding {
  @NonNull
  private final TwoLineView rootView;

  /**
   * This is the same object as rootView, exposed under a field name that matches the layout's
   * view.
   */
  @NonNull
  public final TwoLineView orderDetailsTwoLine;

  private ItemOrderDetailsTwoLineBinding(@NonNull TwoLineView rootView,
      @NonNull TwoLineView orderDetailsTwoLine) {
    this.rootView = rootView;
    this.orderDetailsTwoLine = orderDetailsTwoLine;
  }

  @Override
  @NonNull
  public TwoLineView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, then added to parent when requested; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_order_details_two_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsTwoLineBinding bind(@NonNull View rootView) {
    // Null is caught here with a named message, because the cast below would accept null without
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TwoLineView throws ClassCastException at this cast.
    TwoLineView orderDetailsTwoLine = (TwoLineView) rootView;
    return new ItemOrderDetailsTwoLineBinding((TwoLineView) rootView, orderDetailsTwoLine);
  }
}
