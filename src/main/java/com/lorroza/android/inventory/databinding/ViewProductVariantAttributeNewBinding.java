/*
 * Binds the new variant-attribute layout, giving typed access to a low-stock indicator held as a
 * plain View and to a TwoLineView. inflate attaches the layout's views to the given parent and
 * binds on that parent, so getRoot returns the caller's view. bind looks both children up by id.
 * It throws, naming whichever id failed first, when either one cannot be found.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.TwoLineView;

import java.util.Objects;

public final class ViewProductVariantAttributeNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so any view the layout gives this id is accepted, and only the View API is
   * exposed.
   */
  @NonNull
  public final View productVariantAttributeLowStockIndicatorView;

  @NonNull
  public final TwoLineView productVariantAttributeView;

  private ViewProductVariantAttributeNewBinding(@NonNull View rootView,
      @NonNull View productVariantAttributeLowStockIndicatorView,
      @NonNull TwoLineView productVariantAttributeView) {
    this.rootView = rootView;
    this.productVariantAttributeLowStockIndicatorView = productVariantAttributeLowStockIndicatorView;
    this.productVariantAttributeView = productVariantAttributeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductVariantAttributeNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, since the inflated
    // views must be added to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_variant_attribute_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductVariantAttributeNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block gives both lookups one error path; breaking out leaves id set to the
    // lookup that just returned null.
    missingId: {
      id = R.id.productVariantAttributeLowStockIndicatorView;
      View productVariantAttributeLowStockIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (productVariantAttributeLowStockIndicatorView == null) {
        break missingId;
      }

      id = R.id.productVariantAttributeView;
      TwoLineView productVariantAttributeView = ViewBindings.findChildViewById(rootView, id);
      if (productVariantAttributeView == null) {
        break missingId;
      }

      return new ViewProductVariantAttributeNewBinding(rootView,
          productVariantAttributeLowStockIndicatorView, productVariantAttributeView);
    }
    // Worked case: with neither child present, the first check breaks, so id is still
    // R.id.productVariantAttributeLowStockIndicatorView and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
