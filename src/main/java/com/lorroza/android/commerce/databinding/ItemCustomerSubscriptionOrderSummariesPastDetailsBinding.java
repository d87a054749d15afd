/*
 * Binds the past-order details row of the subscription order summaries: a LinearLayout root with
 * one TwoLineView. inflate produces the view and calls bind, which requires that child and
 * otherwise throws a NullPointerException with its resource name.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class ItemCustomerSubscriptionOrderSummariesPastDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoLineView pastOrderView;

  private ItemCustomerSubscriptionOrderSummariesPastDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TwoLineView pastOrderView) {
    this.rootView = rootView;
    this.pastOrderView = pastOrderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesPastDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesPastDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params; attaching is a separate manual step controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_customer_subscription_order_summaries_past_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesPastDetailsBinding bind(
      @NonNull View rootView) {
    int id;
    // If pastOrderView is not found, control leaves this block and reaches the exception code.
    missingId: {
      id = R.id.pastOrderView;
      TwoLineView pastOrderView = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCustomerSubscriptionOrderSummariesPastDetailsBinding((LinearLayout) rootView,
          pastOrderView);
    }
    // Because pastOrderView is the only lookup, this always names that id when reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
