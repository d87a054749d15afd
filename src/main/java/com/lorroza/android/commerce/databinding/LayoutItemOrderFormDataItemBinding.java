/*
 * Gives typed access to the views of the order form-data item layout, so callers can fill them
 * without repeated id lookups. Both inflate overloads build the tree from
 * R.layout.layout_item_order_form_data_item and pass its root to bind. bind looks up all eight
 * required child views in a fixed order and either returns a binding over them or throws, naming
 * the first one missing. The public fields are final and set once in the private constructor.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderFormDataItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree, reachable only through getRoot; bind stores the same view it
   * was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formDataTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imageViewContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * A Guideline only positions other views and is not drawn, yet it is still required: bind throws
   * if the layout lacks it.
   */
  @NonNull
  public final Guideline quantityGuideline;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView skuTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutItemOrderFormDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formDataTextView, @NonNull ImageView imageView,
      @NonNull FrameLayout imageViewContainer, @NonNull TextView nameTextView,
      @NonNull TextView priceTextView, @NonNull Guideline quantityGuideline,
      @NonNull TextView quantityTextView, @NonNull TextView skuTextView) {
    this.rootView = rootView;
    this.formDataTextView = formDataTextView;
    this.imageView = imageView;
    this.imageViewContainer = imageViewContainer;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.quantityGuideline = quantityGuideline;
    this.quantityTextView = quantityTextView;
    this.skuTextView = skuTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderFormDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent layout params for the root, and nothing is
    // attached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderFormDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater size the root for that
    // parent without adding it; attaching is then decided on its own below.
    View root = inflater.inflate(R.layout.layout_item_order_form_data_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderFormDataItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; if nameTextView is absent, the three earlier lookups succeed and id ends as
    // R.id.nameTextView.
    missingId: {
      id = R.id.formDataTextView;
      TextView formDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (formDataTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewContainer;
      FrameLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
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

      id = R.id.skuTextView;
      TextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemOrderFormDataItemBinding((ConstraintLayout) rootView, formDataTextView,
          imageView, imageViewContainer, nameTextView, priceTextView, quantityGuideline,
          quantityTextView, skuTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
