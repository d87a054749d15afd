/*
 * Gives typed access to the seven required views of the order gift-card item layout. The inflate
 * overloads build the tree from R.layout.layout_item_order_gift_card_item and pass the root to
 * bind. bind finds each view by id in a fixed order and builds the binding, or throws naming the
 * first id it could not find. Callers then read the final public fields or getRoot.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderGiftCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, not ImageView, so only FrameLayout methods are available on it; bind
   * throws ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final FrameLayout imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final Guideline quantityGuideline;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView recipientEmailTextView;

  @NonNull
  public final TextView skuTextView;

  private LayoutItemOrderGiftCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageView, @NonNull TextView nameTextView,
      @NonNull TextView priceTextView, @NonNull Guideline quantityGuideline,
      @NonNull TextView quantityTextView, @NonNull TextView recipientEmailTextView,
      @NonNull TextView skuTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.quantityGuideline = quantityGuideline;
    this.quantityTextView = quantityTextView;
    this.recipientEmailTextView = recipientEmailTextView;
    this.skuTextView = skuTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderGiftCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderGiftCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is always left to the
    // step below.
    View root = inflater.inflate(R.layout.layout_item_order_gift_card_item, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderGiftCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it at the first
    // missing view; for example, a layout lacking recipientEmailTextView gets past five lookups
    // and reports that id.
    missingId: {
      id = R.id.imageView;
      FrameLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.quantityGuideline;
      Guideline quantityGuideline = ViewBindings.findChildViewById(rootView, id);
      if (quantityGuideline == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.recipientEmailTextView;
      TextView recipientEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmailTextView == null) {
        break missingId;
      }

      id = R.id.skuTextView;
      TextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemOrderGiftCardItemBinding((ConstraintLayout) rootView, imageView,
          nameTextView, priceTextView, quantityGuideline, quantityTextView, recipientEmailTextView,
          skuTextView);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
