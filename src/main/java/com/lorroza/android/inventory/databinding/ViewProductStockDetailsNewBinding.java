/*
 * Gives typed access to the stock-details layout's two inputs: an IntInputView for the count and a
 * SwitchInputView for the toggle. inflate adds the layout's views straight into the caller's
 * parent and then binds against that parent, so the parent becomes the binding's root. bind finds
 * each child by id under the root view. It returns a binding only when both are present, and
 * otherwise throws with the resource name of the missing id.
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

import java.util.Objects;

public final class ViewProductStockDetailsNewBinding implements ViewBinding {
  /**
   * This is the view the children were found under; when created through inflate it is the
   * caller's own parent, not a view made here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IntInputView productStockStockInputView;

  @NonNull
  public final SwitchInputView productStockToggleStockView;

  private ViewProductStockDetailsNewBinding(@NonNull View rootView,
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
  public static ViewProductStockDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, since the views
    // have nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent, which is why bind(parent) can find them.
    inflater.inflate(R.layout.view_product_stock_details_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductStockDetailsNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Either failed lookup breaks out of this labeled block to the shared error path below, with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.productStockStockInputView;
      IntInputView productStockStockInputView = ViewBindings.findChildViewById(rootView, id);
      if (productStockStockInputView == null) {
        break missingId;
      }

      id = R.id.productStockToggleStockView;
      SwitchInputView productStockToggleStockView = ViewBindings.findChildViewById(rootView, id);
      if (productStockToggleStockView == null) {
        break missingId;
      }

      return new ViewProductStockDetailsNewBinding(rootView, productStockStockInputView,
          productStockToggleStockView);
    }
    // For example, if the int input is found but the switch is not, id here is
    // R.id.productStockToggleStockView, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
