/*
 * Wraps the commerce tab layout: app bar, collapsing toolbar, toolbar, tab strip, pager, content
 * area and a floating action button. bind looks up seven ids in declaration order and builds the
 * binding only when every one is found, so callers can use any field without null checks. Two of
 * the ids are snake_case while their fields are camelCase. For example, the appBarLayout field is
 * filled from R.id.app_bar_layout, so the layout must define that name.
 */
package com.lorroza.android.squarespaceapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lorroza.android.squarespaceapp.R;

/**
 * Each instance pins one inflated tree; binding the same layout twice yields two independent
 * instances over different views.
 */
public final class FragmentCommerceTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout commerceTabContent;

  @NonNull
  public final FloatingActionButton sellSheetFab;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx.appcompat Toolbar, so the view under R.id.toolbar must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCommerceTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout commerceTabContent, @NonNull FloatingActionButton sellSheetFab,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.commerceTabContent = commerceTabContent;
    this.sellSheetFab = sellSheetFab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommerceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommerceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's own CoordinatorLayout, not the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_commerce_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommerceTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view whose id is the camelCase appBarLayout would not match this lookup and would be
      // reported as missing.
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

      id = R.id.commerceTabContent;
      ConstraintLayout commerceTabContent = ViewBindings.findChildViewById(rootView, id);
      if (commerceTabContent == null) {
        break missingId;
      }

      id = R.id.sellSheetFab;
      FloatingActionButton sellSheetFab = ViewBindings.findChildViewById(rootView, id);
      if (sellSheetFab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant that FragmentBlogManagerBinding looks up with a
      // different view type; each binding searches only under its own rootView, so the two layouts
      // do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly.
      return new FragmentCommerceTabBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, commerceTabContent, sellSheetFab, tabLayout, toolbar, viewPager);
    }
    // id still names the lookup that failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
