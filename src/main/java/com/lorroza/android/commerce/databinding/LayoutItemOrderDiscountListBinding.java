/*
 * Binds layout_item_order_discount_list, a ConstraintLayout root with a title TextView and a Flow
 * helper, and exposes the root again as discountItemsContainer. inflate inflates the layout
 * detached, attaches it if asked and calls bind. bind checks the Flow and then the title, and
 * returns a binding only when both exist.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderDiscountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as getRoot; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout discountItemsContainer;

  @NonNull
  public final Flow discountItemsFlow;

  @NonNull
  public final TextView titleTextView;

  private LayoutItemOrderDiscountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout discountItemsContainer, @NonNull Flow discountItemsFlow,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.discountItemsContainer = discountItemsContainer;
    this.discountItemsFlow = discountItemsFlow;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only lends layout params; the following addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_order_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderDiscountListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout discountItemsContainer = (ConstraintLayout) rootView;

      // If the Flow is missing, the break leaves id at R.id.discountItemsFlow and titleTextView is
      // never looked up, so only that one name appears in the error.
      id = R.id.discountItemsFlow;
      Flow discountItemsFlow = ViewBindings.findChildViewById(rootView, id);
      if (discountItemsFlow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutItemOrderDiscountListBinding((ConstraintLayout) rootView,
          discountItemsContainer, discountItemsFlow, titleTextView);
    }
    // Reached only via break; getResourceName converts the stored id to a readable name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
