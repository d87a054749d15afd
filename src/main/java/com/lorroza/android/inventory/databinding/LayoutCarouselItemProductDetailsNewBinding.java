/*
 * Binds R.layout.layout_carousel_item_product_details_new, a layout whose root is a
 * MaterialCardView holding an ImageView under R.id.image_carousel_item. inflate creates the card
 * detached, adds it to parent only when asked, and hands the root to bind, which stores the image
 * view and the card in final fields. The placeholder carousel layout is bound by a separate class
 * that looks up the same image id, so both cards expose their image under one field name.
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

public final class LayoutCarouselItemProductDetailsNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageCarouselItem;

  private LayoutCarouselItemProductDetailsNewBinding(@NonNull MaterialCardView rootView,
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
  public static LayoutCarouselItemProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselItemProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card rather than parent. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_carousel_item_product_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselItemProductDetailsNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.image_carousel_item;
      ImageView imageCarouselItem = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselItem == null) {
        break missingId;
      }

      return new LayoutCarouselItemProductDetailsNewBinding((MaterialCardView) rootView,
          imageCarouselItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
