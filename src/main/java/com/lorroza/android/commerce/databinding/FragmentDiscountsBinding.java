/*
 * Binds the discounts layout, a FrameLayout root holding a pull-to-refresh wrapper and a
 * RecyclerView, to typed fields. The ids and shape match the discount list binding, but this
 * binding inflates fragment_discounts. Both inflate overloads end in bind, which fails fast on the
 * first absent child.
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

public final class FragmentDiscountsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout discountsPullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDiscountsBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout discountsPullToRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.discountsPullToRefresh = discountsPullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the return value the layout root. The manual addView
    // afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The pull-to-refresh wrapper is checked first, so if both views are absent the error names
      // this id, not the RecyclerView's.
      id = R.id.discounts_pull_to_refresh;
      SwipeRefreshLayout discountsPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (discountsPullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; the cast throws for any other root.
      return new FragmentDiscountsBinding((FrameLayout) rootView, discountsPullToRefresh,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
