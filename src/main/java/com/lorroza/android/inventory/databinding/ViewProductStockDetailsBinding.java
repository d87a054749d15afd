/*
 * Adds the view_product_stock_details layout into a required parent and binds an IntInputView for
 * the stock amount and a SwitchInputView toggle. The parent becomes the binding's root: inflate
 * adds the content into parent, then bind looks up both ids beneath it. The stock input is looked
 * up before the toggle, and the first view not found ends binding with a NullPointerException
 * naming its id.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.IntInputView;
import com.lorroza.android.inventory.ui.view.SwitchInputView;

public final class ViewProductStockDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IntInputView productStockStockInputView;

  @NonNull
  public final SwitchInputView productStockToggleStockView;

  private ViewProductStockDetailsBinding(@NonNull View rootView,
      @NonNull IntInputView productStockStockInputView,
      @NonNull SwitchInputView productStockToggleStockView) {
    this.rootView = rootView;
    this.productStockStockInputView = productStockStockInputView;
    this.productStockToggleStockView = productStockToggleStockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductStockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because the content is added into it and it is then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; bind searches parent for the views.
    inflater.inflate(R.layout.view_product_stock_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductStockDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the first missing one can be reported.
    int id;
    // If both views are missing, the break after the stock input lookup leaves id on that view, so
    // the stock input id is reported.
    missingId: {
      id = R.id.productStockStockInputView;
      IntInputView productStockStockInputView = ViewBindings.findChildViewById(rootView, id);
      if (productStockStockInputView == null) {
        break missingId;
      }

      id = R.id.productStockToggleStockView;
      // The toggle must be a SwitchInputView or a subclass, or the assignment throws
      // ClassCastException.
      SwitchInputView productStockToggleStockView = ViewBindings.findChildViewById(rootView, id);
      if (productStockToggleStockView == null) {
        break missingId;
      }

      // rootView is kept uncast, since it is the caller's container.
      return new ViewProductStockDetailsBinding(rootView, productStockStockInputView,
          productStockToggleStockView);
    }
    // The numeric id is converted to a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
