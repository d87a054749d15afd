/*
 * Binds a details screen layout that is merged straight into a caller-supplied parent, so the
 * parent itself becomes the binding root. bind finds a scrim view, a refresh layout and a toolbar.
 * It also finds three included sections, content, empty and failed, and wraps each in its own
 * nested binding through that binding's bind. The lookup stops at the first child not found and
 * throws a NullPointerException naming its resource.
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

public final class ViewTrafficOverviewDetailsBinding implements ViewBinding {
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

  private ViewTrafficOverviewDetailsBinding(@NonNull View rootView,
      @NonNull View bottomSheetScrim,
      @NonNull ViewLineChartDetailsWithMetricSelectorBinding content,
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

  /**
   * Inflates the layout into {@code parent} and binds to {@code parent}.
   */
  @NonNull
  public static ViewTrafficOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Because parent is non-null, this two-argument inflate attaches the inflated views to parent.
    // bind then searches them with parent as the root.
    inflater.inflate(R.layout.view_traffic_overview_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrafficOverviewDetailsBinding bind(@NonNull View rootView) {
    int id;
    View bottomSheetScrim;
    ViewLineChartDetailsWithMetricSelectorBinding content;
    // Each included section uses a raw view variable for the lookup and a binding variable for the
    // wrapped result.
    View viewContent;
    LayoutDetailEmptyBinding empty;
    View viewEmpty;
    LayoutDetailFailedBinding failed;
    View viewFailed;
    RefresherLayout swipeLayout;
    DetailsToolbarView toolbar;
    // A missing required view leaves the block and reports the ID that was not found.
    missingId: {
      id = R.id.bottomSheetScrim;
      bottomSheetScrim = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrim == null) {
        break missingId;
      }

      id = R.id.content;
      viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is found. Any exception it throws
      // propagates out of this method unchanged.
      content = ViewLineChartDetailsWithMetricSelectorBinding.bind(viewContent);

      id = R.id.empty;
      viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      empty = LayoutDetailEmptyBinding.bind(viewEmpty);

      id = R.id.failed;
      viewFailed = ViewBindings.findChildViewById(rootView, id);
      if (viewFailed == null) {
        break missingId;
      }
      failed = LayoutDetailFailedBinding.bind(viewFailed);

      id = R.id.swipe_layout;
      swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ViewTrafficOverviewDetailsBinding(rootView, bottomSheetScrim, content, empty, failed,
          swipeLayout, toolbar);
    }
    // If the scrim and content are present but empty is missing, content has already been bound
    // and the message names R.id.empty.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
