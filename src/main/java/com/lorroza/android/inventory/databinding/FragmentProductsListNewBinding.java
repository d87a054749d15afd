/*
 * Binds the products list fragment layout: two included layouts for the content and empty states,
 * a loading ProgressBar, a SwipeRefreshLayout and a toolbar, all under a LinearLayout root. bind
 * looks the five views up by id in that order and turns each included layout into its own binding
 * right after finding it. Their views are therefore reached through contentStateLayout and
 * emptyStateLayout. bind returns a binding only when every lookup succeeds and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.inventory.R;

public final class FragmentProductsListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutProductsListContentStateBinding contentStateLayout;

  @NonNull
  public final LayoutProductsListEmptyStateBinding emptyStateLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout productListSwipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProductsListNewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutProductsListContentStateBinding contentStateLayout,
      @NonNull LayoutProductsListEmptyStateBinding emptyStateLayout,
      @NonNull ProgressBar loadingView,
      @NonNull SwipeRefreshLayout productListSwipeToRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentStateLayout = contentStateLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.loadingView = loadingView;
    this.productListSwipeToRefresh = productListSwipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below on request, so bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_products_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_state_layout;
      // Kept as a plain View because only the nested binding built from it is stored.
      View contentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentStateLayout == null) {
        break missingId;
      }
      // A failure in the nested bind propagates at once, so the empty state, loading view, refresh
      // layout and toolbar are then never looked up.
      LayoutProductsListContentStateBinding binding_contentStateLayout = LayoutProductsListContentStateBinding.bind(contentStateLayout);

      id = R.id.empty_state_layout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      LayoutProductsListEmptyStateBinding binding_emptyStateLayout = LayoutProductsListEmptyStateBinding.bind(emptyStateLayout);

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.productListSwipeToRefresh;
      SwipeRefreshLayout productListSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (productListSwipeToRefresh == null) {
        break missingId;
      }

      // The toolbar is looked up last, so it is reported missing only when all four views before
      // it were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order follows the constructor: both nested bindings first, then the three plain
      // views.
      return new FragmentProductsListNewBinding((LinearLayout) rootView, binding_contentStateLayout, binding_emptyStateLayout, loadingView, productListSwipeToRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
