/*
 * Binds the item_inventory_product layout, a ConstraintLayout whose seven children include an
 * added-check image, two plain overlay-style views, a product image and three texts for name,
 * price and stock. inflate hands the new view to bind. bind looks up the children one by one in a
 * fixed order and builds the immutable binding only if all seven exist. On the first miss it
 * throws an exception naming that id.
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

public final class ItemInventoryProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productAddedCheck;

  /**
   * Plain View type, so this lookup succeeds for any widget with the id.
   */
  @NonNull
  public final View productAddedView;

  /**
   * Also plain View; the lookup checks only the id, not the widget class.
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
   * Private and called only from bind after all seven lookups succeed, so no field is ever null.
   */
  private ItemInventoryProductBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemInventoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached, with parent used only for layout parameters. It is
    // added afterwards when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_inventory_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so on a miss it names the first missing child in this
    // order. For example, if the first four views exist but productName does not, id equals
    // R.id.productName, and productPrice and productStock are never searched.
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

      // If the layout root is not a ConstraintLayout this cast throws ClassCastException.
      return new ItemInventoryProductBinding((ConstraintLayout) rootView, productAddedCheck,
          productAddedView, productDisabledOverlay, productImage, productName, productPrice,
          productStock);
    }
    // getResourceName yields the package:type/entry form of the id so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
