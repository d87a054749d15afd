/*
 * Binds the search details layout merged into a caller's parent: a content section, empty and
 * failed states, a RefresherLayout and a DetailsToolbarView. inflate adds the layout's views to
 * the parent and passes that parent to bind as the root, so the parent must be non-null. bind
 * resolves five IDs in order, wraps content, empty and failed in their own bindings, and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class ViewGoogleSearchDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewGoogleSearchDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final DetailsToolbarView toolbar;

  private ViewGoogleSearchDetailsBinding(@NonNull View rootView,
      @NonNull ViewGoogleSearchDetailsContentBinding content, @NonNull LayoutDetailEmptyBinding empty,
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
  public static ViewGoogleSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_google_search_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGoogleSearchDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its ID.
    int id;
    // Each lookup first stores its ID in id, so a failed lookup at toolbar, say, reports toolbar
    // even though the four children before it were found and the three nested bindings were
    // already built.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content child is wrapped by its content binding before empty is looked up, so that
      // binding works on the child's own views right away.
      ViewGoogleSearchDetailsContentBinding binding_content = ViewGoogleSearchDetailsContentBinding.bind(content);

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
      // The generic lookup returns the child typed as RefresherLayout; a child of another type
      // would fail with a ClassCastException at this assignment.
      RefresherLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DetailsToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewGoogleSearchDetailsBinding((View) rootView, binding_content, binding_empty,
          binding_failed, swipeLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
