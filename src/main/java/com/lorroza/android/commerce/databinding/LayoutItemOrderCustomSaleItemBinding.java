/*
 * Binds layout_item_order_custom_sale_item, a ConstraintLayout row with name, description, price
 * and quantity TextViews, a FrameLayout under the id imageView, and a Guideline. inflate inflates
 * the layout detached, attaches it when asked, then calls bind. bind resolves six children one
 * after another and fails fast on the first missing one. The Guideline is looked up like any other
 * child, so the layout must declare it with that id or bind throws.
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

public final class LayoutItemOrderCustomSaleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Holds a FrameLayout, not an ImageView; the lookup in bind is typed to match.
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

  private LayoutItemOrderCustomSaleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull FrameLayout imageView,
      @NonNull TextView nameTextView, @NonNull TextView priceTextView,
      @NonNull Guideline quantityGuideline, @NonNull TextView quantityTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.quantityGuideline = quantityGuideline;
    this.quantityTextView = quantityTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderCustomSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderCustomSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the next step, where a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_item_order_custom_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderCustomSaleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Six lookups run in the order below, and id is overwritten before each, so a break carries
      // the id of the failing one. For example, if only priceTextView and quantityTextView are
      // missing, id stays at R.id.priceTextView and that name is reported.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findChildViewById takes its type from the assignment, so a view with this id that is not a
      // FrameLayout throws ClassCastException here rather than producing a missing-id message.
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

      return new LayoutItemOrderCustomSaleItemBinding((ConstraintLayout) rootView,
          descriptionTextView, imageView, nameTextView, priceTextView, quantityGuideline,
          quantityTextView);
    }
    // Only reached through break, so id has always been assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
