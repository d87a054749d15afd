/*
 * Exposes the views of the fragment_site_list layout as typed, non-null fields, including three
 * included layouts that are wrapped in their own nested bindings. Instances come from inflate,
 * which inflates the layout and forwards to bind, or from bind on an existing tree. bind resolves
 * nine children in a fixed order and, on the first id it cannot find, throws a
 * NullPointerException carrying that id's resource name. Fields are final and set once in the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroza.android.squarespaceapp.R;
import com.lorroza.android.squarespaceapp.ui.views.toolbar.ThemedToolbar;

public final class FragmentSiteListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding for the included blocker layout, built from the view found under the
   * blockingView id.
   */
  @NonNull
  public final ViewSiteListBlockerBinding blockingView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View scrimView;

  @NonNull
  public final RecyclerView siteRecycler;

  /**
   * Nested binding for the included empty-list layout found under the sitesEmpty id.
   */
  @NonNull
  public final LayoutSitesEmptyListBinding sitesEmpty;

  @NonNull
  public final FrameLayout sitesListContainer;

  /**
   * Nested binding for the included error layout found under the sitesNoConnection id.
   */
  @NonNull
  public final ViewGenericErrorBinding sitesNoConnection;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ThemedToolbar toolbar;

  private FragmentSiteListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewSiteListBlockerBinding blockingView,
      @NonNull View scrimView, @NonNull RecyclerView siteRecycler,
      @NonNull LayoutSitesEmptyListBinding sitesEmpty,
      @NonNull FrameLayout sitesListContainer, @NonNull ViewGenericErrorBinding sitesNoConnection,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ThemedToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blockingView = blockingView;
    this.scrimView = scrimView;
    this.siteRecycler = siteRecycler;
    this.sitesEmpty = sitesEmpty;
    this.sitesListContainer = sitesListContainer;
    this.sitesNoConnection = sitesNoConnection;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the declared order and id is updated before each one, so only the first
    // missing view is reported; for example, if both sitesEmpty and toolbar are absent, the
    // message names sitesEmpty.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blockingView;
      View blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }
      // Each nested bind runs immediately after its view is found, so it happens before the later
      // lookups are tried.
      ViewSiteListBlockerBinding binding_blockingView = ViewSiteListBlockerBinding.bind(blockingView);

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.siteRecycler;
      RecyclerView siteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (siteRecycler == null) {
        break missingId;
      }

      id = R.id.sitesEmpty;
      View sitesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (sitesEmpty == null) {
        break missingId;
      }
      LayoutSitesEmptyListBinding binding_sitesEmpty = LayoutSitesEmptyListBinding.bind(sitesEmpty);

      id = R.id.sitesListContainer;
      FrameLayout sitesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitesListContainer == null) {
        break missingId;
      }

      id = R.id.sitesNoConnection;
      View sitesNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (sitesNoConnection == null) {
        break missingId;
      }
      ViewGenericErrorBinding binding_sitesNoConnection = ViewGenericErrorBinding.bind(sitesNoConnection);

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

      // The root is cast to CoordinatorLayout only after all nine lookups succeed; this assumes
      // that is the layout's root type.
      return new FragmentSiteListBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_blockingView, scrimView, siteRecycler, binding_sitesEmpty, sitesListContainer,
          binding_sitesNoConnection, swipeLayout, toolbar);
    }
    // Example: a missing scrimView leaves id at R.id.scrimView, and getResourceName turns it into
    // the package:id/scrimView text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
