/*
 * Binds the header row of the subscription order summaries: a FrameLayout root with one
 * headerTitle text view. It uses the same headerTitle id as the subscription header binding but
 * inflates its own layout resource. bind returns a filled holder or throws a NullPointerException
 * naming the missing id.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemCustomerSubscriptionOrderSummariesHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerTitle;

  private ItemCustomerSubscriptionOrderSummariesHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params only. Attachment is decided
    // by the caller's flag below.
    View root = inflater.inflate(R.layout.item_customer_subscription_order_summaries_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSubscriptionOrderSummariesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerTitle is the sole required child, so any failure here is reported under this id.
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if the layout root is some other
      // view type.
      return new ItemCustomerSubscriptionOrderSummariesHeaderBinding((FrameLayout) rootView,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
