/*
 * Holds the views of the fragment_overview screen under a CoordinatorLayout root: an AppBarLayout
 * with a CollapsingToolbarLayout and Toolbar, a DatePickerView, a FrameLayout container and an
 * OverviewListView. The inflate methods create a fresh root, add it to a parent only when
 * attachToParent is true, and then call bind. bind looks up six ids in order and returns the
 * holder only if every one resolves. The first missing id is named in a NullPointerException.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.OverviewListView;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;

public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * This is the layout's own root, cast from the inflated view; a root of any other type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DatePickerView datePickView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final OverviewListView viewOverviewList;

  private FragmentOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DatePickerView datePickView, @NonNull FrameLayout frameContainer,
      @NonNull Toolbar toolbar, @NonNull OverviewListView viewOverviewList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.datePickView = datePickView;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.viewOverviewList = viewOverviewList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller is responsible for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false for attaching yields layout params matched
    // to parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    // Adding here rather than in the inflater keeps the returned root the new CoordinatorLayout;
    // this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The order is app_bar_layout, collapsing_toolbar, date_pick_view, frameContainer, toolbar,
    // viewOverviewList. For example, if only toolbar is absent, the first four lookups succeed and
    // the exception reports R.id.toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.date_pick_view;
      DatePickerView datePickView = ViewBindings.findChildViewById(rootView, id);
      if (datePickView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewOverviewList;
      OverviewListView viewOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (viewOverviewList == null) {
        break missingId;
      }

      // The cast on rootView happens only after all six children are found, so a wrong root type
      // surfaces as ClassCastException and not as a missing-view error.
      return new FragmentOverviewBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, datePickView, frameContainer, toolbar, viewOverviewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
