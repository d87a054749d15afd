/*
 * Binds the geography overview details layout merged into a caller's parent: a content section,
 * empty and failed states, a SwipeRefreshLayout and a TableToolbarView. inflate adds the layout's
 * views to the parent and passes the parent to bind as the root. bind finds each child by ID in a
 * fixed order; the content, empty and failed children are wrapped by their own bindings, while the
 * swipe layout and toolbar are kept as plain views.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.toolbar.TableToolbarView;

import java.util.Objects;

public final class ViewGeographyOverviewDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewGeographyOverviewDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TableToolbarView toolbar;

  private ViewGeographyOverviewDetailsBinding(@NonNull View rootView,
      @NonNull ViewGeographyOverviewDetailsContentBinding content, @NonNull LayoutDetailEmptyBinding empty,
      @NonNull LayoutDetailFailedBinding failed, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TableToolbarView toolbar) {
    this.rootView = rootView;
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
  public static ViewGeographyOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because the parent both receives the inflated views and becomes
    // the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_geography_overview_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGeographyOverviewDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its ID.
    int id;
    // Because id is set just before each lookup, the error names the first child not found; a
    // missing swipe_layout, for instance, is reported even though content, empty and failed were
    // already found and bound.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is built on the found child before the next ID is looked up, so it
      // works on that child's own views as soon as the child is found.
      ViewGeographyOverviewDetailsContentBinding binding_content = ViewGeographyOverviewDetailsContentBinding.bind(content);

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

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TableToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewGeographyOverviewDetailsBinding((View) rootView, binding_content, binding_empty,
          binding_failed, swipeLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
