/*
 * Binds the item_order_details_single_line layout, whose root is itself a SingleLineView. No child
 * lookup is needed, so bind checks the root for null, casts it and stores it twice: as the root
 * and as orderDetailsSingleLine.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;

public final class ItemOrderDetailsSingleLineBinding implements ViewBinding {
  @NonNull
  private final SingleLineView rootView;

  /**
   * This field is the same object as rootView, since the layout's root view is the single line.
   */
  @NonNull
  public final SingleLineView orderDetailsSingleLine;

  private ItemOrderDetailsSingleLineBinding(@NonNull SingleLineView rootView,
      @NonNull SingleLineView orderDetailsSingleLine) {
    this.rootView = rootView;
    this.orderDetailsSingleLine = orderDetailsSingleLine;
  }

  @Override
  @NonNull
  public SingleLineView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually only if attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsSingleLineBinding bind(@NonNull View rootView) {
    // An explicit null check gives a clear "rootView" message before the cast, because casting
    // null would pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the passed view to be a SingleLineView; any other view throws
    // ClassCastException here.
    SingleLineView orderDetailsSingleLine = (SingleLineView) rootView;
    return new ItemOrderDetailsSingleLineBinding((SingleLineView) rootView, orderDetailsSingleLine);
  }
}
