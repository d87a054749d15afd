/*
 * Binds the in-store product row layout. inflate creates the row and passes its root to bind,
 * which looks up the image, low-stock indicator, name and units-price views in that order and
 * returns them with the root. The first of the four that is not found stops the lookup with a
 * NullPointerException carrying its resource name, so the views after it are never searched.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class LayoutItemProductInStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inventoryItemImageView;

  @NonNull
  public final View lowStockIndicator;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView unitsPriceView;

  private LayoutItemProductInStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inventoryItemImageView,
      @NonNull View lowStockIndicator,
      @NonNull TextView nameView,
      @NonNull TextView unitsPriceView) {
    this.rootView = rootView;
    this.inventoryItemImageView = inventoryItemImageView;
    this.lowStockIndicator = lowStockIndicator;
    this.nameView = nameView;
    this.unitsPriceView = unitsPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProductInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProductInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attach false, the row root still takes layout params from that
    // parent. With the null parent of the one-argument overload, the layout_ attributes on the
    // root are dropped.
    View root = inflater.inflate(R.layout.layout_item_product_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProductInStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inventoryItemImageView;
      ImageView inventoryItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemImageView == null) {
        break missingId;
      }

      id = R.id.lowStockIndicator;
      View lowStockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lowStockIndicator == null) {
        break missingId;
      }

      // Example: if the image and low-stock views are found but this lookup fails, id is
      // R.id.name_view when the block breaks. The message then names name_view, not
      // units_price_view, which was never searched.
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.units_price_view;
      TextView unitsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (unitsPriceView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutItemProductInStoreBinding((LinearLayout) rootView, inventoryItemImageView, lowStockIndicator, nameView, unitsPriceView);
    }
    // getResourceName returns the full package:id/entry form of the missing ID, which becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
