/*
 * Binds the product row of order details: an image inside a CardView plus five TextViews for name,
 * quantity, SKU, unit price and variant, laid out under a ConstraintLayout root. inflate creates
 * the item_order_details_product_order_item layout and passes its root to bind. bind resolves all
 * seven children one after another, returning a binding only when every lookup succeeds. The first
 * missing child is reported by name in a NullPointerException, and the later children are not
 * looked up.
 */
package com.lorroza.android.commerce.databinding;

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

import com.lorroza.android.commerce.R;

public final class ItemOrderDetailsProductOrderItemBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, so getRoot returns that type and callers can use it
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView orderItemImage;

  @NonNull
  public final CardView orderItemImageCard;

  @NonNull
  public final TextView orderItemName;

  @NonNull
  public final TextView orderItemQuantity;

  @NonNull
  public final TextView orderItemSku;

  @NonNull
  public final TextView orderItemUnitPrice;

  @NonNull
  public final TextView orderItemVariant;

  private ItemOrderDetailsProductOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView orderItemImage, @NonNull CardView orderItemImageCard,
      @NonNull TextView orderItemName, @NonNull TextView orderItemQuantity,
      @NonNull TextView orderItemSku, @NonNull TextView orderItemUnitPrice,
      @NonNull TextView orderItemVariant) {
    this.rootView = rootView;
    this.orderItemImage = orderItemImage;
    this.orderItemImageCard = orderItemImageCard;
    this.orderItemName = orderItemName;
    this.orderItemQuantity = orderItemQuantity;
    this.orderItemSku = orderItemSku;
    this.orderItemUnitPrice = orderItemUnitPrice;
    this.orderItemVariant = orderItemVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsProductOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsProductOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned object is always the item root, then it is
    // attached manually only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_details_product_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsProductOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven lookups one exit to the error path. The id variable
    // records which lookup was running when it failed.
    missingId: {
      // Children are checked in field order, starting with the image. For example, if both
      // orderItemSku and orderItemVariant are absent, only orderItemSku appears in the exception,
      // because the search stops at the first miss.
      id = R.id.orderItemImage;
      ImageView orderItemImage = ViewBindings.findChildViewById(rootView, id);
      if (orderItemImage == null) {
        break missingId;
      }

      // The CardView is bound separately from the ImageView it wraps, so callers can style the
      // card and set the image independently.
      id = R.id.orderItemImageCard;
      CardView orderItemImageCard = ViewBindings.findChildViewById(rootView, id);
      if (orderItemImageCard == null) {
        break missingId;
      }

      id = R.id.orderItemName;
      TextView orderItemName = ViewBindings.findChildViewById(rootView, id);
      if (orderItemName == null) {
        break missingId;
      }

      id = R.id.orderItemQuantity;
      TextView orderItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderItemQuantity == null) {
        break missingId;
      }

      id = R.id.orderItemSku;
      TextView orderItemSku = ViewBindings.findChildViewById(rootView, id);
      if (orderItemSku == null) {
        break missingId;
      }

      id = R.id.orderItemUnitPrice;
      TextView orderItemUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderItemUnitPrice == null) {
        break missingId;
      }

      id = R.id.orderItemVariant;
      TextView orderItemVariant = ViewBindings.findChildViewById(rootView, id);
      if (orderItemVariant == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Argument order must match the
      // private constructor's parameter order, since several parameters share the TextView type
      // and a swap would still compile.
      return new ItemOrderDetailsProductOrderItemBinding((ConstraintLayout) rootView, orderItemImage,
          orderItemImageCard, orderItemName, orderItemQuantity, orderItemSku, orderItemUnitPrice,
          orderItemVariant);
    }
    // The resource name from getResources gives a readable identifier in place of the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
