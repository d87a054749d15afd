/*
 * Binds the item_inventory_custom_sale_list layout, a ConstraintLayout holding a text, a check
 * image, a plain view and an image. These are the same four child ids and field types as the grid
 * binding in this package, so code written against one maps directly onto the other. Both inflate
 * overloads funnel into bind, which either returns a complete binding or throws naming the first
 * absent child.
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

public final class ItemInventoryCustomSaleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customSale;

  @NonNull
  public final ImageView customSaleAddedCheck;

  /**
   * Declared as plain View, so the id may sit on any widget type.
   */
  @NonNull
  public final View customSaleAddedView;

  @NonNull
  public final ImageView customSaleImage;

  /**
   * bind calls this only once all four children are found, so every field is non-null.
   */
  private ItemInventoryCustomSaleListBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemInventoryCustomSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryCustomSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only during inflation; attachment happens here when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_custom_sale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryCustomSaleListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order matters for the error: id holds the last id tried. For example, when only
    // customSaleImage is absent, the first three lookups succeed and the message names
    // customSaleImage.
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

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemInventoryCustomSaleListBinding((ConstraintLayout) rootView, customSale,
          customSaleAddedCheck, customSaleAddedView, customSaleImage);
    }
    // The resource name replaces the raw integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
