/*
 * Binds the variant-attribute layout: a plain View under the low-stock indicator id, and a
 * TwoLineView for the attribute itself. inflate fills the given parent with the layout's views and
 * binds against it, so the binding's root is that parent. bind requires both children to be
 * present. If one is missing it throws, naming the id of the first lookup that failed.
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

public final class ViewProductVariantAttributeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up as a plain View, so whatever widget type the layout gives this id will bind; callers
   * get only the View API from it.
   */
  @NonNull
  public final View productVariantAttributeLowStockIndicatorView;

  @NonNull
  public final TwoLineView productVariantAttributeView;

  private ViewProductVariantAttributeBinding(@NonNull View rootView,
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
  public static ViewProductVariantAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with "parent" on a null parent before inflating, because the views are always attached
    // to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_variant_attribute, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductVariantAttributeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order matters only for the error: the indicator is checked first, so if both children
    // are missing, the message names the indicator id.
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

      return new ViewProductVariantAttributeBinding(rootView,
          productVariantAttributeLowStockIndicatorView, productVariantAttributeView);
    }
    // If the indicator is found but the TwoLineView is not, id is R.id.productVariantAttributeView
    // at this point, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
