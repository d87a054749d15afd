/*
 * Binds the discount list layout, a FrameLayout root holding a pull-to-refresh wrapper and a
 * RecyclerView, to typed fields. Callers can inflate through either inflate overload or wrap an
 * already inflated view with bind. Both paths end in bind, which looks up each child by id and
 * builds the instance only when every child is found.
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

public final class FragmentDiscountListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout discountsPullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDiscountListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // receives the view it expects. Attaching, when asked for, is done by hand afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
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

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentDiscountListBinding((FrameLayout) rootView, discountsPullToRefresh,
          recyclerView);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. With
    // recyclerView absent, for example, the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
