/*
 * Binds the product row layout R.layout.layout_item_product: bind finds a DividerView, an
 * ImageView and two TextViews by id and stores them with the ConstraintLayout root. Code can then
 * fill the row through the public fields without searching the tree. inflate creates the row
 * detached, attaches it to parent only when attachToParent is true, and always finishes in bind.
 * Lookups run divider, image, name, price, and the first one that returns null decides which id
 * the exception reports.
 */
package com.lorroza.android.inventory.databinding;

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

import com.lorroza.android.inventory.R;
import com.lorroza.android.inventory.ui.view.DividerView;

public final class LayoutItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DividerView comes from the app's ui.view package. bind assigns the lookup to that type, so a
   * view of another class under R.id.divider throws ClassCastException there.
   */
  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageView inventoryItemImageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView unitsPriceView;

  private LayoutItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView divider, @NonNull ImageView inventoryItemImageView,
      @NonNull TextView nameView, @NonNull TextView unitsPriceView) {
    this.rootView = rootView;
    this.divider = divider;
    this.inventoryItemImageView = inventoryItemImageView;
    this.nameView = nameView;
    this.unitsPriceView = unitsPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProductBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Example: if name_view and units_price_view are both absent, id equals R.id.name_view at the
    // break, so only that resource name appears in the message.
    missingId: {
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inventory_item_image_view;
      ImageView inventoryItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemImageView == null) {
        break missingId;
      }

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

      return new LayoutItemProductBinding((ConstraintLayout) rootView, divider,
          inventoryItemImageView, nameView, unitsPriceView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
