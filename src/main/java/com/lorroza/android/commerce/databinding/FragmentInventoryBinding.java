/*
 * Inflates or wraps the fragment_inventory layout and resolves six child views, from the
 * AppBarLayout down to the Toolbar, into final public fields, with the CoordinatorLayout root
 * returned by getRoot. The inflate overloads create the view tree and hand it to bind. bind is the
 * single place that checks the children: it looks them up in declaration order and builds the
 * object only when all six exist. Otherwise it throws a NullPointerException naming the first
 * missing id, so holders of a binding can use every field without null checks.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ThemedCollapsingToolbarLayout;

public final class FragmentInventoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ThemedCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor reached only from bind, which guarantees that all six views are non-null.
   */
  private FragmentInventoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ThemedCollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToParent false, so the returned root is unattached and has no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CoordinatorLayout rather than the
    // parent, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    if (attachToParent) {
      // Attachment happens only when requested, and a null parent with attachToParent true throws
      // a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first missing id stops the search, so if appBarLayout is absent none of the remaining
      // five are looked up.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // The lookup is typed to the custom ThemedCollapsingToolbarLayout, so a plain collapsing
      // toolbar under this id would fail on the cast, not on the null check.
      ThemedCollapsingToolbarLayout collapsingToolbarLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // toolbar is checked last, so it is reported only when the five views before it were all
      // found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's CoordinatorLayout root; any other root type
      // throws ClassCastException here.
      return new FragmentInventoryBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, recyclerView, searchView, swipeRefreshLayout, toolbar);
    }
    // Only reached via break; id names the missing view, and getResourceName converts it to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
