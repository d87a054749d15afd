/*
 * Binds the item_inventory_custom_sale_grid layout, a ConstraintLayout holding four children: a
 * text, a check image, a plain view and an image. inflate always ends in bind. bind fetches the
 * children by id in a fixed order and builds the binding only when all four exist; otherwise it
 * throws with the first missing id. All fields are final and set once.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemInventoryCustomSaleGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customSale;

  @NonNull
  public final ImageView customSaleAddedCheck;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View customSaleAddedView;

  @NonNull
  public final ImageView customSaleImage;

  /**
   * Reached only from bind after every child was found, which is what makes each field non-null.
   */
  private ItemInventoryCustomSaleGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customSale, @NonNull ImageView customSaleAddedCheck,
      @NonNull View customSaleAddedView, @NonNull ImageView customSaleImage) {
    this.rootView = rootView;
    this.customSale = customSale;
    this.customSaleAddedCheck = customSaleAddedCheck;
    this.customSaleAddedView = customSaleAddedView;
    this.customSaleImage = customSaleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryCustomSaleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryCustomSaleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent, when given, only determines layout parameters, and it
    // is added to explicitly when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_inventory_custom_sale_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryCustomSaleGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order below and id keeps the last id tried. If customSale and
    // customSaleAddedCheck are found but customSaleAddedView is not, the block exits with id equal
    // to R.id.customSaleAddedView, and customSaleImage is never looked up.
    missingId: {
      id = R.id.customSale;
      TextView customSale = ViewBindings.findChildViewById(rootView, id);
      if (customSale == null) {
        break missingId;
      }

      id = R.id.customSaleAddedCheck;
      ImageView customSaleAddedCheck = ViewBindings.findChildViewById(rootView, id);
      if (customSaleAddedCheck == null) {
        break missingId;
      }

      id = R.id.customSaleAddedView;
      View customSaleAddedView = ViewBindings.findChildViewById(rootView, id);
      if (customSaleAddedView == null) {
        break missingId;
      }

      id = R.id.customSaleImage;
      ImageView customSaleImage = ViewBindings.findChildViewById(rootView, id);
      if (customSaleImage == null) {
        break missingId;
      }

      // ClassCastException follows if the bound view is not a ConstraintLayout.
      return new ItemInventoryCustomSaleGridBinding((ConstraintLayout) rootView, customSale,
          customSaleAddedCheck, customSaleAddedView, customSaleImage);
    }
    // Converts the id to its package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
