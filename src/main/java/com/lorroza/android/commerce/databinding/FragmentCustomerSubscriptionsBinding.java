/*
 * Wraps the fragment_customer_subscriptions layout, whose root is a RecyclerView exposed both
 * through getRoot and as customerSubscriptionRecyclerView. The inflate overloads build the tree
 * and delegate to bind, which needs no lookup by ID: it only checks for null and casts the root.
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

public final class FragmentCustomerSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView customerSubscriptionRecyclerView;

  private FragmentCustomerSubscriptionsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView customerSubscriptionRecyclerView) {
    this.rootView = rootView;
    this.customerSubscriptionRecyclerView = customerSubscriptionRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSubscriptionsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a null argument an exception that
    // names rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView customerSubscriptionRecyclerView = (RecyclerView) rootView;

    return new FragmentCustomerSubscriptionsBinding((RecyclerView) rootView, customerSubscriptionRecyclerView);
  }
}
