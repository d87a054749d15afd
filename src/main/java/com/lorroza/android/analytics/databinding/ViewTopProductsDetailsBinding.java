/*
 * Binds the top products details screen, which is inflated straight into a caller-given parent
 * that then serves as the root. bind resolves five required views in order. First come three
 * included layouts, each turned into its own binding as soon as it is found; then come a
 * RefresherLayout and a DetailsToolbarView. The first missing ID ends the pass with a
 * NullPointerException naming it.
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

public final class ViewTopProductsDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * content, empty and failed are nested bindings for included layouts, built from the views found
   * under those IDs.
   */
  @NonNull
  public final ViewTopProductsDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final DetailsToolbarView toolbar;

  private ViewTopProductsDetailsBinding(@NonNull View rootView,
      @NonNull ViewTopProductsDetailsContentBinding content, @NonNull LayoutDetailEmptyBinding empty,
      @NonNull LayoutDetailFailedBinding failed, @NonNull RefresherLayout swipeLayout,
      @NonNull DetailsToolbarView toolbar) {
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
  public static ViewTopProductsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null: the layout's views go straight into it, and it becomes the root
    // passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_top_products_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTopProductsDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before empty, failed and the
      // remaining IDs are checked.
      ViewTopProductsDetailsContentBinding binding_content = ViewTopProductsDetailsContentBinding.bind(content);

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
      RefresherLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DetailsToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups and the three nested binds have succeeded.
      return new ViewTopProductsDetailsBinding(rootView, binding_content, binding_empty,
          binding_failed, swipeLayout, toolbar);
    }
    // Example: if content, empty and failed are found but swipe_layout is not, id still holds
    // R.id.swipe_layout, so the message ends with its resource name and toolbar is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
