/*
 * Gives typed access to the fragment_orders_list layout: a SwipeRefreshLayout and a RecyclerView.
 * inflate creates the tree and passes its root to bind, which finds the pull-to-refresh layout and
 * then the list by id and returns a binding over both, or throws naming the first id not found.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class FragmentOrdersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout ordersPullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrdersListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout ordersPullToRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ordersPullToRefresh = ordersPullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only lends layout parameters. Attaching happens below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.ordersPullToRefresh;
      SwipeRefreshLayout ordersPullToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (ordersPullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list is searched from the root, not from inside the refresh layout, so it is found
      // wherever it sits under the root.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentOrdersListBinding((LinearLayout) rootView, ordersPullToRefresh, recyclerView);
    }
    // For example, with both views missing the block is left at the first check, so the message
    // names ordersPullToRefresh and not recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
