/*
 * Binds the next-order details row of the subscription order summaries: a LinearLayout root
 * holding the next-order description, subscription details and subscription name text views. Both
 * inflate overloads funnel into bind, which resolves all three children before creating the
 * holder. If any child is absent, bind throws a NullPointerException naming the first absent one.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemCustomerSubscriptionOrderSummariesNextDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextOrderDescription;

  @NonNull
  public final TextView subscriptionDetails;

  @NonNull
  public final TextView subscriptionName;

  private ItemCustomerSubscriptionOrderSummariesNextDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nextOrderDescription, @NonNull TextView subscriptionDetails,
      @NonNull TextView subscriptionName) {
    this.rootView = rootView;
    this.nextOrderDescription = nextOrderDescription;
    this.subscriptionDetails = subscriptionDetails;
    this.subscriptionName = subscriptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesNextDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesNextDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root itself, which is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.item_customer_subscription_order_summaries_next_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesNextDetailsBinding bind(
      @NonNull View rootView) {
    int id;
    // Each null result jumps past the return to the exception code with id still set to the failed
    // lookup.
    missingId: {
      // Lookup order decides which id is reported. For example, with both nextOrderDescription and
      // subscriptionName missing, only nextOrderDescription is named.
      id = R.id.nextOrderDescription;
      TextView nextOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderDescription == null) {
        break missingId;
      }

      id = R.id.subscriptionDetails;
      TextView subscriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetails == null) {
        break missingId;
      }

      id = R.id.subscriptionName;
      TextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a missing child is
      // reported before any cast problem.
      return new ItemCustomerSubscriptionOrderSummariesNextDetailsBinding((LinearLayout) rootView,
          nextOrderDescription, subscriptionDetails, subscriptionName);
    }
    // The numeric id becomes a resource name so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
