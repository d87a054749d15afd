/*
 * Binds a product variant row. inflate loads R.layout.item_product_variant_item without letting
 * the inflater attach it, adds it to the parent only when asked, and then hands the root to bind.
 * bind resolves the name, price and stock TextViews by id, in that order, and stores them with the
 * ConstraintLayout root in final fields. Later code then sets text through the public fields with
 * no further lookups.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemProductVariantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productVariantItemNameView;

  @NonNull
  public final TextView productVariantItemPriceView;

  @NonNull
  public final TextView productVariantItemStockView;

  private ItemProductVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productVariantItemNameView,
      @NonNull TextView productVariantItemPriceView,
      @NonNull TextView productVariantItemStockView) {
    this.rootView = rootView;
    this.productVariantItemNameView = productVariantItemNameView;
    this.productVariantItemPriceView = productVariantItemPriceView;
    this.productVariantItemStockView = productVariantItemStockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the row itself rather than parent, while the
    // row still picks up layout params from parent.
    View root = inflater.inflate(R.layout.item_product_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVariantItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Example: with the price view absent, id already holds R.id.productVariantItemPriceView when
    // the break runs. That name is reported and the stock view is never looked up, so only the
    // first missing id is ever named.
    missingId: {
      id = R.id.productVariantItemNameView;
      TextView productVariantItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (productVariantItemNameView == null) {
        break missingId;
      }

      id = R.id.productVariantItemPriceView;
      TextView productVariantItemPriceView = ViewBindings.findChildViewById(rootView, id);
      if (productVariantItemPriceView == null) {
        break missingId;
      }

      id = R.id.productVariantItemStockView;
      TextView productVariantItemStockView = ViewBindings.findChildViewById(rootView, id);
      if (productVariantItemStockView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type makes this cast throw
      // ClassCastException.
      return new ItemProductVariantItemBinding((ConstraintLayout) rootView,
          productVariantItemNameView, productVariantItemPriceView, productVariantItemStockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
