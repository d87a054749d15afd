/*
 * Binds the fragment_inventory_list layout, a FrameLayout root holding a SwipeRefreshLayout and a
 * RecyclerView, exposing both as final fields. The inflate overloads end in bind. bind resolves
 * the two children by ID and throws naming the first one it cannot find, so a returned instance
 * never holds a null view.
 */
package com.lorroza.android.inventory.databinding;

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

import com.lorroza.android.inventory.R;

public final class FragmentInventoryListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout productsPullToRefresh;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so instances only come from bind, after both children have been found.
   */
  private FragmentInventoryListBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout productsPullToRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.productsPullToRefresh = productsPullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout's own root, which bind casts to
    // FrameLayout. Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryListBinding bind(@NonNull View root) {
    // id tracks the lookup in progress. After a break out of the labeled block, the failure path
    // can name the view that was missing.
    int id;
    missingId: {
      // The XML ID is products_pull_to_refresh while the field is camelCase. Renaming the ID in
      // the layout changes this constant, not the field.
      id = R.id.products_pull_to_refresh;
      SwipeRefreshLayout productsPullToRefresh = ViewBindings.findChildViewById(root, id);
      if (productsPullToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children were found. The cast still requires the layout root to be a FrameLayout and
      // throws ClassCastException otherwise.
      return new FragmentInventoryListBinding((FrameLayout) root, productsPullToRefresh,
         recyclerView);
    }
    // If the pull-to-refresh lookup fails, the recyclerView lookup is never tried. The message
    // names products_pull_to_refresh even when both views are missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
