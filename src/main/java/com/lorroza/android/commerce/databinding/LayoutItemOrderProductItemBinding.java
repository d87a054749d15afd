/*
 * Binds the order product item layout, whose ConstraintLayout root holds an ImageView, five
 * TextViews and a Guideline, into final fields set once per instance. Inflation goes through bind,
 * which either finds all seven children or throws, and getRoot() returns the root for a caller to
 * place or attach.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * A Guideline is an invisible positioning aid for ConstraintLayout constraints, but it is still
   * required here, so a layout without it fails bind even though nothing is drawn for it.
   */
  @NonNull
  public final Guideline quantityGuideline;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView skuTextView;

  @NonNull
  public final TextView variantDescriptionTextView;

  private LayoutItemOrderProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView nameTextView, @NonNull TextView priceTextView,
      @NonNull Guideline quantityGuideline, @NonNull TextView quantityTextView,
      @NonNull TextView skuTextView, @NonNull TextView variantDescriptionTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.quantityGuideline = quantityGuideline;
    this.quantityTextView = quantityTextView;
    this.skuTextView = skuTextView;
    this.variantDescriptionTextView = variantDescriptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; attaching, if asked for, is
    // done by the next step.
    View root = inflater.inflate(R.layout.layout_item_order_product_item, parent, false);
    // attachToParent true with a null parent would fail at addView, so parent must be supplied in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderProductItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order written, and the first null decides the reported id. For example,
    // if both skuTextView and variantDescriptionTextView are missing, the break happens at
    // skuTextView and only that id is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.skuTextView;
      TextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      id = R.id.variantDescriptionTextView;
      TextView variantDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (variantDescriptionTextView == null) {
        break missingId;
      }

      // The root is cast only after the seven lookups; a root that is not a ConstraintLayout
      // passes them and then fails here with ClassCastException.
      return new LayoutItemOrderProductItemBinding((ConstraintLayout) rootView, imageView,
          nameTextView, priceTextView, quantityGuideline, quantityTextView, skuTextView,
          variantDescriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
