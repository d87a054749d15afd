/*
 * Binds the product share-image layout, a CardView root holding one productShareImage ImageView.
 * inflate parses R.layout.item_product_share_image and passes the root to bind, which finds the
 * image by ID or throws with its resource name.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class ItemProductShareImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found below the root by ID; it is not the CardView root itself.
   */
  @NonNull
  public final ImageView productShareImage;

  private ItemProductShareImageBinding(@NonNull CardView rootView,
      @NonNull ImageView productShareImage) {
    this.rootView = rootView;
    this.productShareImage = productShareImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the card itself. With attachToParent true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_product_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductShareImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productShareImage;
      // Null here means no view with this ID exists under the root, and control skips to the
      // exception.
      ImageView productShareImage = ViewBindings.findChildViewById(rootView, id);
      if (productShareImage == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException even though the
      // image was found.
      return new ItemProductShareImageBinding((CardView) rootView, productShareImage);
    }
    // With one lookup, the name reported is always that of productShareImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
