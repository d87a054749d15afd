/*
 * Binds the item_inventory_product_list layout, a ConstraintLayout with the same seven child ids
 * and field types as the product binding in this package: check image, two plain views, image, and
 * name, price and stock texts. Both inflate overloads pass the inflated root to bind. bind either
 * returns a binding with every field non-null or throws naming the first child it could not find.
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

public final class ItemInventoryProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productAddedCheck;

  /**
   * Typed as View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View productAddedView;

  /**
   * Likewise typed as View, matched by id alone.
   */
  @NonNull
  public final View productDisabledOverlay;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productStock;

  /**
   * Only bind invokes this, after confirming all seven children, so every field is set and
   * non-null.
   */
  private ItemInventoryProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productAddedCheck, @NonNull View productAddedView,
      @NonNull View productDisabledOverlay, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productStock) {
    this.rootView = rootView;
    this.productAddedCheck = productAddedCheck;
    this.productAddedView = productAddedView;
    this.productDisabledOverlay = productDisabledOverlay;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productStock = productStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; attachToParent true adds the view here
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryProductListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step records its id before looking it up, so a failure reports the earliest missing
    // child. For example, with productAddedView absent, the block exits after two lookups and the
    // message names productAddedView.
    missingId: {
      id = R.id.productAddedCheck;
      ImageView productAddedCheck = ViewBindings.findChildViewById(rootView, id);
      if (productAddedCheck == null) {
        break missingId;
      }

      id = R.id.productAddedView;
      View productAddedView = ViewBindings.findChildViewById(rootView, id);
      if (productAddedView == null) {
        break missingId;
      }

      id = R.id.productDisabledOverlay;
      View productDisabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (productDisabledOverlay == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productStock;
      TextView productStock = ViewBindings.findChildViewById(rootView, id);
      if (productStock == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemInventoryProductListBinding((ConstraintLayout) rootView, productAddedCheck,
          productAddedView, productDisabledOverlay, productImage, productName, productPrice,
          productStock);
    }
    // Resolves the recorded id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
