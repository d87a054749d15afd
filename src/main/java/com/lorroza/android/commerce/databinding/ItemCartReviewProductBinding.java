/*
 * Binds the cart-review product row: a ConstraintLayout root holding an action label, an image,
 * name, price, quantity, variant and warning texts. Either inflate overload inflates the layout
 * and hands its root to bind, which resolves every child by id in field order. A missing child
 * ends binding with a NullPointerException naming that id, so a holder is never returned partly
 * filled. The container field is the root view itself, not a separate child.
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

public final class ItemCartReviewProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView variant;

  @NonNull
  public final TextView warningMessage;

  private ItemCartReviewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView quantity,
      @NonNull TextView variant, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.action = action;
    this.container = container;
    this.image = image;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.variant = variant;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's layout params. Because attach stays
    // false, the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_cart_review_product, parent, false);
    if (attachToParent) {
      // The caller must supply a parent whenever attachToParent is true, because it is used
      // unchecked here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartReviewProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. A break therefore leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The root doubles as the container, so a ClassCastException surfaces here if the layout's
      // root type changes.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      // findChildViewById is generic and typed by this assignment. A view with this id that is not
      // an ImageView fails here with ClassCastException rather than returning null.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.variant;
      TextView variant = ViewBindings.findChildViewById(rootView, id);
      if (variant == null) {
        break missingId;
      }

      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      return new ItemCartReviewProductBinding((ConstraintLayout) rootView, action, container, image,
          name, price, quantity, variant, warningMessage);
    }
    // Only reached through a break, so id names the missing view; for example, if price is absent,
    // the message names the price id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
