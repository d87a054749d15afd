/*
 * Wraps the cart-review custom-sale row layout so callers reach its root and five text views
 * without their own id lookups. Both inflate overloads end in bind, and callers holding an already
 * inflated view can call bind directly. bind looks up each required child by id in a fixed order
 * and builds the holder only if every lookup succeeds. Otherwise it reports the first missing id
 * by resource name.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemCartReviewCustomSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView amount;

  /**
   * bind does not look this up as a child: it holds the root itself cast to ConstraintLayout, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView customSale;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView image;

  private ItemCartReviewCustomSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull TextView amount, @NonNull ConstraintLayout container,
      @NonNull TextView customSale, @NonNull TextView description, @NonNull TextView image) {
    this.rootView = rootView;
    this.action = action;
    this.amount = amount;
    this.container = container;
    this.customSale = customSale;
    this.description = description;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartReviewCustomSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartReviewCustomSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Attachment is kept false here and done by hand below, so bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_cart_review_custom_sale, parent, false);
    // parent is dereferenced here, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartReviewCustomSaleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed.
    // The code after the block therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.customSale;
      TextView customSale = ViewBindings.findChildViewById(rootView, id);
      if (customSale == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemCartReviewCustomSaleBinding((ConstraintLayout) rootView, action, amount,
          container, customSale, description, image);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
