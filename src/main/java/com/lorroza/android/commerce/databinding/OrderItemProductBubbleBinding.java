/*
 * Binds the product bubble layout, whose FrameLayout root doubles as productBubbleContainer,
 * together with a count container, count text and image found by ID. inflate builds the tree from
 * order_item_product_bubble and passes its root to bind. bind resolves the three children in order
 * and throws, naming the missing ID, at the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class OrderItemProductBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout productBubbleContainer;

  @NonNull
  public final FrameLayout productBubbleCountContainer;

  @NonNull
  public final TextView productBubbleCountText;

  @NonNull
  public final ImageView productBubbleImage;

  private OrderItemProductBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout productBubbleContainer,
      @NonNull FrameLayout productBubbleCountContainer, @NonNull TextView productBubbleCountText,
      @NonNull ImageView productBubbleImage) {
    this.rootView = rootView;
    this.productBubbleContainer = productBubbleContainer;
    this.productBubbleCountContainer = productBubbleCountContainer;
    this.productBubbleCountText = productBubbleCountText;
    this.productBubbleImage = productBubbleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemProductBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemProductBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_item_product_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemProductBubbleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      // The container is the root itself, so it takes no lookup and never sets id; every break
      // below follows an assignment to id, which satisfies Java's definite-assignment rule on the
      // error path.
      FrameLayout productBubbleContainer = (FrameLayout) rootView;

      id = R.id.productBubbleCountContainer;
      // Example: if only productBubbleCountText is missing, this lookup passes, id becomes
      // R.id.productBubbleCountText, and the next break reports that name.
      FrameLayout productBubbleCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (productBubbleCountContainer == null) {
        break missingId;
      }

      id = R.id.productBubbleCountText;
      TextView productBubbleCountText = ViewBindings.findChildViewById(rootView, id);
      if (productBubbleCountText == null) {
        break missingId;
      }

      id = R.id.productBubbleImage;
      ImageView productBubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (productBubbleImage == null) {
        break missingId;
      }

      // productBubbleContainer and the root are the same object, so getRoot() ==
      // productBubbleContainer holds.
      return new OrderItemProductBubbleBinding((FrameLayout) rootView, productBubbleContainer,
          productBubbleCountContainer, productBubbleCountText, productBubbleImage);
    }
    // The message carries the full name, e.g.
    // "com.lorroza.android.commerce:id/productBubbleImage".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
