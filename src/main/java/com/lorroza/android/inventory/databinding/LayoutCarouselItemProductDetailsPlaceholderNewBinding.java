/*
 * Binds R.layout.layout_carousel_item_product_details_placeholder_new to a MaterialCardView root
 * and its ImageView under R.id.image_carousel_item. It follows the same inflate-then-bind path as
 * the non-placeholder carousel binding and differs only in the layout resource it inflates. Both
 * classes expose the image under the same field name, imageCarouselItem.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorroza.android.inventory.R;

public final class LayoutCarouselItemProductDetailsPlaceholderNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageCarouselItem;

  private LayoutCarouselItemProductDetailsPlaceholderNewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageCarouselItem) {
    this.rootView = rootView;
    this.imageCarouselItem = imageCarouselItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselItemProductDetailsPlaceholderNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselItemProductDetailsPlaceholderNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself. parent, when given, still supplies
    // layout params, and addView below attaches the card only if asked.
    View root = inflater.inflate(R.layout.layout_carousel_item_product_details_placeholder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselItemProductDetailsPlaceholderNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // This is the sole lookup, so any failure below reports the resource name of
      // R.id.image_carousel_item.
      id = R.id.image_carousel_item;
      ImageView imageCarouselItem = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselItem == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after the image
      // lookup has already succeeded.
      return new LayoutCarouselItemProductDetailsPlaceholderNewBinding((MaterialCardView) rootView,
          imageCarouselItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
