/*
 * Binds the fragment_product_search layout, whose FrameLayout root doubles as the
 * inventoryContainer field. bind takes the container by casting the root, then finds the
 * background view and the results list by ID. It throws naming the first of those two that is
 * missing. The root is therefore reachable both through getRoot and through inventoryContainer.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class FragmentProductSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind casts rootView into this field instead of looking it up.
   */
  @NonNull
  public final FrameLayout inventoryContainer;

  @NonNull
  public final View productSearchBackgroundView;

  @NonNull
  public final RecyclerView productSearchResultsView;

  private FragmentProductSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout inventoryContainer, @NonNull View productSearchBackgroundView,
      @NonNull RecyclerView productSearchResultsView) {
    this.rootView = rootView;
    this.inventoryContainer = inventoryContainer;
    this.productSearchBackgroundView = productSearchBackgroundView;
    this.productSearchResultsView = productSearchResultsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The container is the root, and findChildViewById searches only below rootView. So the root
      // is taken by cast here, and a non-FrameLayout root fails with ClassCastException before any
      // lookup.
      FrameLayout inventoryContainer = (FrameLayout) rootView;

      id = R.id.productSearchBackgroundView;
      View productSearchBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (productSearchBackgroundView == null) {
        break missingId;
      }

      id = R.id.productSearchResultsView;
      RecyclerView productSearchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (productSearchResultsView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. rootView is cast again for the root field, so
      // rootView and inventoryContainer hold the same view.
      return new FragmentProductSearchBinding((FrameLayout) rootView, inventoryContainer,
          productSearchBackgroundView, productSearchResultsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
