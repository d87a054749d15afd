/*
 * Binds the fragment_payout_list layout to typed fields: a FrameLayout root, a SwipeRefreshLayout
 * and a RecyclerView. inflate creates the view tree and passes it to bind. bind resolves both
 * children by id in turn and builds the binding only when both are found.
 */
package com.lorroza.android.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.payments.R;

public final class FragmentPayoutListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SwipeRefreshLayout payoutsPullToRefresh;

  public final RecyclerView recyclerView;

  private FragmentPayoutListBinding(FrameLayout rootView,
      SwipeRefreshLayout payoutsPullToRefresh, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.payoutsPullToRefresh = payoutsPullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPayoutListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPayoutListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPayoutListBinding bind(View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id
    // holding the missing view. For example, if the swipe layout is found but the list is not, the
    // message names recyclerView.
    missingId: {
      id = R.id.payouts_pull_to_refresh;
      SwipeRefreshLayout payoutsPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (payoutsPullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a layout whose root is of another type
      // throws ClassCastException here.
      return new FragmentPayoutListBinding((FrameLayout) rootView, payoutsPullToRefresh,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
