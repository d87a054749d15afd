/*
 * Binds the customer orders layout, whose FrameLayout root contains a SwipeRefreshLayout, a
 * progress sub-layout and a RecyclerView. bind looks each one up by id. The progress view is not
 * exposed directly but is wrapped by LayoutProgressBinding.bind, so callers reach its contents
 * through a nested binding. That nested bind runs in the middle of the sequence, after the
 * pull-to-refresh check and before the RecyclerView check. The outer binding is built only once
 * every lookup succeeds.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentCustomerOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout customerOrdersPullToRefresh;

  /**
   * Holds the nested binding created from the view found under R.id.progress, not that view
   * itself.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCustomerOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout customerOrdersPullToRefresh,
      @NonNull LayoutProgressBinding progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.customerOrdersPullToRefresh = customerOrdersPullToRefresh;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_orders, parent, false);
    // A true attachToParent with a null parent fails here on the addView call, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customer_orders_pull_to_refresh;
      SwipeRefreshLayout customerOrdersPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (customerOrdersPullToRefresh == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View because only the nested binding needs its real type. A null here
      // breaks out before LayoutProgressBinding.bind is ever called.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FragmentCustomerOrdersBinding((FrameLayout) rootView,
          customerOrdersPullToRefresh, binding_progress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
