/*
 * Gives typed access to the three text views of the order payment-method layout: description,
 * title and pendingPaymentChip. The inflate overloads build the tree from
 * R.layout.layout_item_order_payment_method and pass the root to bind. bind looks up the views in
 * that order and builds the binding, or throws naming the first id it could not find. Callers use
 * the final public fields and getRoot.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentDescriptionTextView;

  @NonNull
  public final TextView paymentTitleTextView;

  /**
   * Typed as a plain TextView; bind throws ClassCastException if the view under this id is not a
   * TextView.
   */
  @NonNull
  public final TextView pendingPaymentChip;

  private LayoutItemOrderPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentDescriptionTextView, @NonNull TextView paymentTitleTextView,
      @NonNull TextView pendingPaymentChip) {
    this.rootView = rootView;
    this.paymentDescriptionTextView = paymentDescriptionTextView;
    this.paymentTitleTextView = paymentTitleTextView;
    this.pendingPaymentChip = pendingPaymentChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no parent layout params; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, which only uses parent for
    // layout params here; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_order_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Setting id before each lookup makes a break report the exact missing view: if
    // paymentTitleTextView is absent, the description lookup passes and the error names
    // R.id.paymentTitleTextView.
    missingId: {
      id = R.id.paymentDescriptionTextView;
      TextView paymentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paymentTitleTextView;
      TextView paymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.pendingPaymentChip;
      TextView pendingPaymentChip = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaymentChip == null) {
        break missingId;
      }

      // Reached only once all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutItemOrderPaymentMethodBinding((ConstraintLayout) rootView,
          paymentDescriptionTextView, paymentTitleTextView, pendingPaymentChip);
    }
    // The numeric id becomes its package:type/entry name, so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
