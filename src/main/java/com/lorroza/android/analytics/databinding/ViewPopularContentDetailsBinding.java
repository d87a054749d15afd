/*
 * Binds the popular content details screen: a content section, empty and failed states, a
 * RefresherLayout and a DetailsToolbarView. inflate adds the layout into a required parent and
 * binds that parent. For content, empty and failed, bind finds the child view and hands it to that
 * section's own binding class. The fields therefore hold nested bindings whose views sit one level
 * deeper, for example content.table.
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

public final class ViewPopularContentDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPopularContentDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final DetailsToolbarView toolbar;

  private ViewPopularContentDetailsBinding(@NonNull View rootView,
      @NonNull ViewPopularContentDetailsContentBinding content,
      @NonNull LayoutDetailEmptyBinding empty, @NonNull LayoutDetailFailedBinding failed,
      @NonNull RefresherLayout swipeLayout, @NonNull DetailsToolbarView toolbar) {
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
  public static ViewPopularContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because parent becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_popular_content_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPopularContentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before later ids are checked. A
      // view missing inside content therefore throws from ViewPopularContentDetailsContentBinding,
      // naming table, even if empty or failed are also missing.
      ViewPopularContentDetailsContentBinding binding_content = ViewPopularContentDetailsContentBinding.bind(content);

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Only the found view is passed on; LayoutDetailEmptyBinding decides which views it requires
      // inside it.
      LayoutDetailEmptyBinding binding_empty = LayoutDetailEmptyBinding.bind(empty);

      id = R.id.failed;
      View failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }
      LayoutDetailFailedBinding binding_failed = LayoutDetailFailedBinding.bind(failed);

      // The swipe layout and toolbar are plain views, not nested bindings, so they are stored as
      // found.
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

      return new ViewPopularContentDetailsBinding(rootView, binding_content, binding_empty,
          binding_failed, swipeLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
