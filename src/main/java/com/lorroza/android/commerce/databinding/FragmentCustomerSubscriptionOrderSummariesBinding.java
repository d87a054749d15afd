/*
 * Wraps the fragment_customer_subscription_order_summaries layout, whose root view is itself a
 * RecyclerView, so bind stores the same object in both rootView and recyclerView. Both inflate
 * overloads create the view tree and hand its root to bind. bind casts the root instead of
 * searching for children by ID, so a root of any other type fails with a ClassCastException.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class FragmentCustomerSubscriptionOrderSummariesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCustomerSubscriptionOrderSummariesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSubscriptionOrderSummariesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSubscriptionOrderSummariesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which is the view bind
    // needs. Attaching happens below, and a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_subscription_order_summaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSubscriptionOrderSummariesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentCustomerSubscriptionOrderSummariesBinding((RecyclerView) rootView, recyclerView);
  }
}
