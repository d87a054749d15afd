/*
 * Binds the subscribers details screen, which is inflated straight into a caller-given parent that
 * then acts as the root. bind resolves seven required views in a fixed order. Three of them are
 * included layouts (content, empty and failed), and each is turned into its own binding as soon as
 * it is found. The rest are a scrim view, a wrapper FrameLayout, a RefresherLayout and a
 * DetailsToolbarView. The first missing ID aborts the pass with a NullPointerException naming it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.RefresherLayout;
import com.lorroza.android.analytics.ui.views.toolbar.DetailsToolbarView;

import java.util.Objects;

public final class ViewSubscribersDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSheetScrim;

  /**
   * content, empty and failed are nested bindings for included layouts; each is built from the
   * view found under its ID and carries that layout's own views.
   */
  @NonNull
  public final ViewLineChartDetailsBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final FrameLayout lineChartDetailsWrapper;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final DetailsToolbarView toolbar;

  private ViewSubscribersDetailsBinding(@NonNull View rootView,
      @NonNull View bottomSheetScrim, @NonNull ViewLineChartDetailsBinding content,
      @NonNull LayoutDetailEmptyBinding empty, @NonNull LayoutDetailFailedBinding failed,
      @NonNull FrameLayout lineChartDetailsWrapper, @NonNull RefresherLayout swipeLayout,
      @NonNull DetailsToolbarView toolbar) {
    this.rootView = rootView;
    this.bottomSheetScrim = bottomSheetScrim;
    this.content = content;
    this.empty = empty;
    this.failed = failed;
    this.lineChartDetailsWrapper = lineChartDetailsWrapper;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, because the layout's views are added directly to it and it is then
    // passed to bind as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_subscribers_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSubscribersDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being tried, so the throw after the block names exactly the lookup that
    // failed.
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
      // Any exception from ViewLineChartDetailsBinding.bind propagates from here, before empty and
      // the later IDs are looked up.
      ViewLineChartDetailsBinding binding_content = ViewLineChartDetailsBinding.bind(content);

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutDetailEmptyBinding binding_empty = LayoutDetailEmptyBinding.bind(empty);

      id = R.id.failed;
      View failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }
      LayoutDetailFailedBinding binding_failed = LayoutDetailFailedBinding.bind(failed);

      id = R.id.lineChartDetailsWrapper;
      FrameLayout lineChartDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lineChartDetailsWrapper == null) {
        break missingId;
      }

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

      // Built only after all seven lookups, and the three nested binds, have succeeded.
      return new ViewSubscribersDetailsBinding(rootView, bottomSheetScrim, binding_content,
          binding_empty, binding_failed, lineChartDetailsWrapper, swipeLayout, toolbar);
    }
    // Example: if bottomSheetScrim and the three included layouts are found but
    // lineChartDetailsWrapper is not, id holds R.id.lineChartDetailsWrapper, the message ends with
    // its resource name, and swipe_layout and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
