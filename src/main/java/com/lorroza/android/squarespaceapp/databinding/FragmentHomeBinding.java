/*
 * Gives typed, non-null references to the views of the fragment_home layout, so callers skip
 * repeated findViewById calls and casts. Callers get an instance from one of the inflate methods,
 * which inflate the layout and then call bind, or by calling bind on a view tree that is already
 * inflated; the constructor is private. bind checks each required child in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names that id. The
 * included error layout is exposed as its own nested binding rather than as a plain View.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding built over the included error layout, so its child views are reached
   * through this object instead of a raw View.
   */
  @NonNull
  public final ViewGenericErrorBinding emptyCardListView;

  @NonNull
  public final FloatingActionButton getStartedSheetFab;

  @NonNull
  public final RecyclerView homeCardsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ThemedToolbar toolbar;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewGenericErrorBinding emptyCardListView,
      @NonNull FloatingActionButton getStartedSheetFab, @NonNull RecyclerView homeCardsRecycler,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ThemedToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyCardListView = emptyCardListView;
    this.getStartedSheetFab = getStartedSheetFab;
    this.homeCardsRecycler = homeCardsRecycler;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container; use the
    // three-argument form when the root will be placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies the root's layout
    // parameters; attaching happens through the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break out of this labeled block, it still
    // holds the id that was not found; the lookup order decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyCardListView;
      View emptyCardListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardListView == null) {
        break missingId;
      }
      ViewGenericErrorBinding binding_emptyCardListView = ViewGenericErrorBinding.bind(emptyCardListView);

      id = R.id.getStartedSheetFab;
      FloatingActionButton getStartedSheetFab = ViewBindings.findChildViewById(rootView, id);
      if (getStartedSheetFab == null) {
        break missingId;
      }

      id = R.id.homeCardsRecycler;
      RecyclerView homeCardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeCardsRecycler == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThemedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout and runs only once every
      // required child has been found.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_emptyCardListView, getStartedSheetFab, homeCardsRecycler, swipeLayout, toolbar);
    }
    // Example: if only the toolbar lookup fails, id equals R.id.toolbar here, and the message ends
    // with that resource's full name in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
