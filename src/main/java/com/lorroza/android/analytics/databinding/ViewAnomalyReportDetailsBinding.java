/*
 * Gives typed access to the views of the view_anomaly_report_details layout once it sits under a
 * root view. inflate adds the layout's views straight into the caller's parent and then calls bind
 * on that same parent, so the parent becomes the binding's root. bind looks up five child IDs in a
 * fixed order, wraps the toolbar, content, empty and failed layouts in their own binding classes,
 * and keeps the refresh container as a plain view. The first ID not found stops the lookup and is
 * named in a NullPointerException, and a built instance holds only final references.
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

import java.util.Objects;

public final class ViewAnomalyReportDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnomalyReportToolbarBinding anomalyToolbar;

  @NonNull
  public final ViewAnomalyReportDetailsContentBinding content;

  @NonNull
  public final LayoutDetailEmptyBinding empty;

  @NonNull
  public final LayoutDetailFailedBinding failed;

  @NonNull
  public final RefresherLayout swipeLayout;

  private ViewAnomalyReportDetailsBinding(@NonNull View rootView,
      @NonNull AnomalyReportToolbarBinding anomalyToolbar,
      @NonNull ViewAnomalyReportDetailsContentBinding content,
      @NonNull LayoutDetailEmptyBinding empty, @NonNull LayoutDetailFailedBinding failed,
      @NonNull RefresherLayout swipeLayout) {
    this.rootView = rootView;
    this.anomalyToolbar = anomalyToolbar;
    this.content = content;
    this.empty = empty;
    this.failed = failed;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnomalyReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", before any inflation, since the views need a parent to
    // be attached to and bound through.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent because parent is non-null, so
    // the returned view is not needed for binding.
    inflater.inflate(R.layout.view_anomaly_report_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnomalyReportDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.anomalyToolbar;
      View anomalyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anomalyToolbar == null) {
        break missingId;
      }
      AnomalyReportToolbarBinding binding_anomalyToolbar = AnomalyReportToolbarBinding.bind(anomalyToolbar);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ViewAnomalyReportDetailsContentBinding binding_content = ViewAnomalyReportDetailsContentBinding.bind(content);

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

      return new ViewAnomalyReportDetailsBinding(rootView, binding_anomalyToolbar, binding_content,
          binding_empty, binding_failed, swipeLayout);
    }
    // getResourceName turns the stored ID into a package:type/entry name, e.g. R.id.swipe_layout
    // gives a name ending in id/swipe_layout, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
