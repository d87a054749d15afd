/*
 * Binds the commerce-overview details screen: a scrim, a swipe-refresh layout, a toolbar, and
 * three included sections (line-chart content, empty state, failed state), each wrapped in its own
 * binding. inflate adds the layout's views straight into the given parent and then binds the
 * parent itself, so getRoot returns that parent. bind looks the children up in a fixed order and
 * throws, naming the first id it can't find.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.RefresherLayout;
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView;

public final class ViewCommerceOverviewDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSheetScrim;

  @NonNull
  public final ViewLineChartDetailsWithMetricSelectorBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final DetailsToolbarView toolbar;

  private ViewCommerceOverviewDetailsBinding(@NonNull View rootView,
      @NonNull View bottomSheetScrim, @NonNull ViewLineChartDetailsWithMetricSelectorBinding content,
      @NonNull LayoutDetailEmptyBinding empty, @NonNull LayoutDetailFailedBinding failed,
      @NonNull RefresherLayout swipeLayout, @NonNull DetailsToolbarView toolbar) {
    this.rootView = rootView;
    this.bottomSheetScrim = bottomSheetScrim;
    this.content = content;
    this.empty = empty;
    this.failed = failed;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommerceOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views become its children and the parent itself is what gets
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views itself, so no
    // addView step follows.
    inflater.inflate(R.layout.view_commerce_overview_details, parent);
    // bind searches parent, which now holds the inflated views, and parent becomes the binding's
    // root.
    return bind(parent);
  }

  @NonNull
  public static ViewCommerceOverviewDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its name.
    int id;
    // The order is scrim, content, empty, failed, swipe layout, toolbar; when several views are
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.bottomSheetScrim;
      View bottomSheetScrim = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrim == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content view is wrapped in its sub-binding as soon as it is found, so that
      // sub-binding's bind runs before empty, failed, swipe layout and toolbar are checked.
      ViewLineChartDetailsWithMetricSelectorBinding binding_content = ViewLineChartDetailsWithMetricSelectorBinding.bind(content);

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Wrapped immediately, like content, before failed is looked up.
      LayoutDetailEmptyBinding binding_empty = LayoutDetailEmptyBinding.bind(empty);

      id = R.id.failed;
      View failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }
      LayoutDetailFailedBinding binding_failed = LayoutDetailFailedBinding.bind(failed);

      id = R.id.swipe_layout;
      RefresherLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DetailsToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewCommerceOverviewDetailsBinding(rootView, bottomSheetScrim, binding_content,
          binding_empty, binding_failed, swipeLayout, toolbar);
    }
    // Only the break path gets here; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
