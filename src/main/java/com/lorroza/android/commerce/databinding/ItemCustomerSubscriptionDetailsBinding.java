/*
 * Binds the customer subscription details row: a LinearLayout root holding a single TwoLineView.
 * inflate and bind follow one path, with bind checking that the TwoLineView child exists before
 * building the holder. A missing child produces a NullPointerException named by its resource id.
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

public final class ItemCustomerSubscriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoLineView subscriptionView;

  private ItemCustomerSubscriptionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TwoLineView subscriptionView) {
    this.rootView = rootView;
    this.subscriptionView = subscriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.item_customer_subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSubscriptionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labeled block has one exit, taken when subscriptionView is
    // not found.
    missingId: {
      id = R.id.subscriptionView;
      // The found view must be a TwoLineView, or the generic lookup fails with ClassCastException
      // at this assignment.
      TwoLineView subscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCustomerSubscriptionDetailsBinding((LinearLayout) rootView, subscriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
