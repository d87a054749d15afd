/*
 * Binds a detail layout that is inflated straight into a caller-supplied parent, so the parent
 * itself becomes the root. bind looks up five children in a fixed order: content, empty and failed
 * are each wrapped in their own nested binding, while the swipe layout and toolbar are kept as
 * plain views. The first id not found stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class ViewDeviceTypeDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewDeviceTypeDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RefresherLayout swipeLayout;

  @NonNull
  public final DetailsToolbarView toolbar;

  private ViewDeviceTypeDetailsBinding(@NonNull View rootView,
      @NonNull ViewDeviceTypeDetailsContentBinding content,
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
  public static ViewDeviceTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no attach flag: the layout is always added to parent, and bind then runs on parent,
    // so getRoot returns the caller's ViewGroup rather than a new view.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_device_type_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeviceTypeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // Each nested bind runs right after its view is found, so a child missing inside the content
      // layout throws from that nested bind before empty, failed, swipe_layout or toolbar are
      // checked.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ViewDeviceTypeDetailsContentBinding binding_content = ViewDeviceTypeDetailsContentBinding.bind(content);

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

      return new ViewDeviceTypeDetailsBinding(rootView, binding_content, binding_empty,
          binding_failed, swipeLayout, toolbar);
    }
    // id still holds the last id tried, which is the one not found; for example, if toolbar is
    // absent the message ends with its resource name, of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
