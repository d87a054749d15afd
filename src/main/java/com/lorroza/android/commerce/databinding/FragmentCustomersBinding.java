/*
 * Binds the fragment_customers layout: a FrameLayout root with a SwipeRefreshLayout, a
 * RecyclerView and two included layouts, whose own bindings are nested as the empty and progress
 * fields. bind looks the four children up in a fixed order and builds the object only if all of
 * them are present. The first absent ID is turned into its resource name for the
 * NullPointerException. Views inside the included layouts are reached through the nested bindings,
 * not through fields here.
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

public final class FragmentCustomersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout customersPullToRefresh;

  @NonNull
  public final LayoutEmptyListBinding empty;

  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCustomersBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout customersPullToRefresh, @NonNull LayoutEmptyListBinding empty,
      @NonNull LayoutProgressBinding progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.customersPullToRefresh = customersPullToRefresh;
    this.empty = empty;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind expects. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.customers_pull_to_refresh;
      SwipeRefreshLayout customersPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (customersPullToRefresh == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The include's root is found as a plain View and then wrapped by
      // LayoutEmptyListBinding.bind. Any exception from that call propagates out of this bind
      // before progress and recyclerView are looked up.
      LayoutEmptyListBinding binding_empty = LayoutEmptyListBinding.bind(empty);

      id = R.id.progress;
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

      return new FragmentCustomersBinding((FrameLayout) rootView, customersPullToRefresh,
          binding_empty, binding_progress, recyclerView);
    }
    // Example: with both empty and progress missing, the break happens at empty, so id holds
    // R.id.empty and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
