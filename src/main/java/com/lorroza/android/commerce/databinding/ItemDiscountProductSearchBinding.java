/*
 * Inflates or wraps the item_discount_product_search layout and keeps typed references to its
 * ConstraintLayout root and five children: a card, an image, a name text, a radio button and a
 * units-and-price text. Both inflate overloads end in bind. bind looks up every child by id in a
 * fixed order. It then either builds the binding through the private constructor or throws with
 * the first absent id. All fields are final, so one binding serves one inflated view for its whole
 * life and callers read its public fields directly.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemDiscountProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView discountProductCardView;

  @NonNull
  public final ImageView discountProductImageView;

  @NonNull
  public final TextView discountProductNameView;

  @NonNull
  public final RadioButton discountProductRadioButton;

  @NonNull
  public final TextView discountProductUnitsAndPriceView;

  /**
   * Only bind reaches this, and only after every lookup returned a view, so none of the fields can
   * hold null.
   */
  private ItemDiscountProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView discountProductCardView, @NonNull ImageView discountProductImageView,
      @NonNull TextView discountProductNameView, @NonNull RadioButton discountProductRadioButton,
      @NonNull TextView discountProductUnitsAndPriceView) {
    this.rootView = rootView;
    this.discountProductCardView = discountProductCardView;
    this.discountProductImageView = discountProductImageView;
    this.discountProductNameView = discountProductNameView;
    this.discountProductRadioButton = discountProductRadioButton;
    this.discountProductUnitsAndPriceView = discountProductUnitsAndPriceView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout parameters and stays detached.
   */
  @NonNull
  public static ItemDiscountProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters. The
   * view is then added by hand when attachToParent is true, and in that case parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static ItemDiscountProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discount_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountProductSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The ids are tried top to bottom and id keeps the last one attempted. For example, if the
    // card and image exist but the name view does not, the block exits with id equal to
    // R.id.discountProductNameView, and the later views are never checked.
    missingId: {
      id = R.id.discountProductCardView;
      CardView discountProductCardView = ViewBindings.findChildViewById(rootView, id);
      if (discountProductCardView == null) {
        break missingId;
      }

      id = R.id.discountProductImageView;
      ImageView discountProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountProductImageView == null) {
        break missingId;
      }

      id = R.id.discountProductNameView;
      TextView discountProductNameView = ViewBindings.findChildViewById(rootView, id);
      if (discountProductNameView == null) {
        break missingId;
      }

      id = R.id.discountProductRadioButton;
      RadioButton discountProductRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (discountProductRadioButton == null) {
        break missingId;
      }

      id = R.id.discountProductUnitsAndPriceView;
      TextView discountProductUnitsAndPriceView = ViewBindings.findChildViewById(rootView, id);
      if (discountProductUnitsAndPriceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ItemDiscountProductSearchBinding((ConstraintLayout) rootView,
          discountProductCardView, discountProductImageView, discountProductNameView,
          discountProductRadioButton, discountProductUnitsAndPriceView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error shows
    // which view is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
