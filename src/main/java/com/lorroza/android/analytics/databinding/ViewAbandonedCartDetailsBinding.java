/*
 * Binds the abandoned-cart details screen. inflate places the layout's views directly into a given
 * parent, and bind then collects them from under that parent by id. Content, empty, failed and
 * invalid are nested layouts whose views are wrapped in their own bindings, while the swipe layout
 * and toolbar are stored as the custom views themselves. The parent serves as root, and any
 * required view that cannot be found ends binding with a NullPointerException naming that id.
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

import java.util.Objects;

public final class ViewAbandonedCartDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Binding for the nested content layout; ViewAbandonedCartDetailsContentBinding.bind decides
   * which views inside it are required.
   */
  @NonNull
  public final ViewAbandonedCartDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  /**
   * Binding for the layout found under the id invalid, typed as the invalid-date-range layout.
   */
  @NonNull
  public final LayoutDetailInvalidDateRangeBinding invalid;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final DetailsToolbarView toolbar;

  private ViewAbandonedCartDetailsBinding(@NonNull View rootView,
      @NonNull ViewAbandonedCartDetailsContentBinding content,
      @NonNull LayoutDetailEmptyBinding empty, @NonNull LayoutDetailFailedBinding failed,
      @NonNull LayoutDetailInvalidDateRangeBinding invalid, @NonNull RefresherLayout swipeLayout,
      @NonNull DetailsToolbarView toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.empty = empty;
    this.failed = failed;
    this.invalid = invalid;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views are attached to parent during inflation, and bind then searches parent, so the
   * inflater's return value is not needed.
   */
  @NonNull
  public static ViewAbandonedCartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_abandoned_cart_details, parent);
    return bind(parent);
  }

  /**
   * Lookups run in a fixed order and each stores its id before searching, so when several views
   * are missing, the exception names the first in this order, with content checked before toolbar.
   */
  @NonNull
  public static ViewAbandonedCartDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ViewAbandonedCartDetailsContentBinding binding_content = ViewAbandonedCartDetailsContentBinding.bind(content);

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

      id = R.id.invalid;
      View invalid = ViewBindings.findChildViewById(rootView, id);
      if (invalid == null) {
        break missingId;
      }
      LayoutDetailInvalidDateRangeBinding binding_invalid = LayoutDetailInvalidDateRangeBinding.bind(invalid);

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

      return new ViewAbandonedCartDetailsBinding(rootView, binding_content, binding_empty,
          binding_failed, binding_invalid, swipeLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
