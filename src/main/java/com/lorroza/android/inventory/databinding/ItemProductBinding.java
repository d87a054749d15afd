/*
 * Binds a product list row: a ConstraintLayout root with a CardView, an ImageView, a low-stock
 * indicator view, a name TextView and a units-and-price TextView. inflate parses
 * R.layout.item_product and passes the root to bind. bind fetches the five children by ID in the
 * order card, image, indicator, name, units-and-price. The first missing child stops the process
 * with a NullPointerException carrying that child's resource name.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView inventoryItemImageView;

  /**
   * Typed as plain View, so any view class under this ID is accepted; bind only checks that a view
   * is present.
   */
  @NonNull
  public final View lowStockIndicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unitsAndPrice;

  private ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageCardView,
      @NonNull ImageView inventoryItemImageView, @NonNull View lowStockIndicator,
      @NonNull TextView name, @NonNull TextView unitsAndPrice) {
    this.rootView = rootView;
    this.imageCardView = imageCardView;
    this.inventoryItemImageView = inventoryItemImageView;
    this.lowStockIndicator = lowStockIndicator;
    this.name = name;
    this.unitsAndPrice = unitsAndPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is neither given parent-based layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row's own root, which bind needs for its
    // cast. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that found nothing.
    int id;
    missingId: {
      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.inventoryItemImageView;
      ImageView inventoryItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemImageView == null) {
        break missingId;
      }

      id = R.id.lowStockIndicator;
      // Because the target type is View, the generic lookup result needs no narrower cast.
      View lowStockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lowStockIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      // The row's name view; if the card, image and indicator were present but this is missing,
      // the message ends in id/name.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unitsAndPrice;
      TextView unitsAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitsAndPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemProductBinding((ConstraintLayout) rootView, imageCardView,
          inventoryItemImageView, lowStockIndicator, name, unitsAndPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
