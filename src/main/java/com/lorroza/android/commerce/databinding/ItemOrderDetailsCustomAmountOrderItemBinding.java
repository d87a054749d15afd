/*
 * Inflates or binds a custom-amount order item row: a ConstraintLayout root with description,
 * name, quantity and unit-price text views and a CardView for the item image. bind resolves the
 * five children in the order description, image card, name, quantity, unit price, stopping at the
 * first missing ID so that the thrown message names exactly one view. Every inflate path ends in
 * bind, so callers get either a full holder or an exception, never a partly filled one.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderDetailsCustomAmountOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderItemDescription;

  /**
   * The view under this ID must be a CardView or a subclass, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CardView orderItemImageCard;

  @NonNull
  public final TextView orderItemName;

  @NonNull
  public final TextView orderItemQuantity;

  @NonNull
  public final TextView orderItemUnitPrice;

  /**
   * Private constructor; bind supplies only views it has already checked for null, which keeps the
   * NonNull fields true.
   */
  private ItemOrderDetailsCustomAmountOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderItemDescription, @NonNull CardView orderItemImageCard,
      @NonNull TextView orderItemName, @NonNull TextView orderItemQuantity,
      @NonNull TextView orderItemUnitPrice) {
    this.rootView = rootView;
    this.orderItemDescription = orderItemDescription;
    this.orderItemImageCard = orderItemImageCard;
    this.orderItemName = orderItemName;
    this.orderItemQuantity = orderItemQuantity;
    this.orderItemUnitPrice = orderItemUnitPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsCustomAmountOrderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsCustomAmountOrderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attachment is done by hand on the next lines; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_details_custom_amount_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsCustomAmountOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.orderItemDescription;
      TextView orderItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDescription == null) {
        break missingId;
      }

      // Reached only when the description view exists; a layout missing both the card and the name
      // reports orderItemImageCard.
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

      id = R.id.orderItemUnitPrice;
      TextView orderItemUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderItemUnitPrice == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, the type getRoot returns; another root type
      // throws ClassCastException.
      return new ItemOrderDetailsCustomAmountOrderItemBinding((ConstraintLayout) rootView,
          orderItemDescription, orderItemImageCard, orderItemName, orderItemQuantity,
          orderItemUnitPrice);
    }
    // id holds the ID of the lookup that broke out, so exactly one view is named even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
