/*
 * Binds the conversions details screen into an existing parent. The content, empty and failed
 * sections each get their own nested binding, alongside a swipe-refresh layout and a toolbar.
 * inflate adds the layout's views directly to parent and then binds parent, which becomes the root
 * returned by getRoot. bind checks ids in the order content, empty, failed, swipe layout, toolbar
 * and throws on the first one missing.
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

public final class ViewConversionsDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewConversionsDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final DetailsToolbarView toolbar;

  private ViewConversionsDetailsBinding(@NonNull View rootView,
      @NonNull ViewConversionsDetailsContentBinding content,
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
  public static ViewConversionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout's views are attached to parent, and parent is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the result, so there is no addView
    // step.
    inflater.inflate(R.layout.view_conversions_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConversionsDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found.
      // ViewConversionsDetailsContentBinding.bind expects that view to be a LinearLayout with
      // metricSelector and table inside it, and throws otherwise.
      ViewConversionsDetailsContentBinding binding_content = ViewConversionsDetailsContentBinding.bind(content);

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

      return new ViewConversionsDetailsBinding(rootView, binding_content, binding_empty,
          binding_failed, swipeLayout, toolbar);
    }
    // id still holds the lookup that returned null, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
