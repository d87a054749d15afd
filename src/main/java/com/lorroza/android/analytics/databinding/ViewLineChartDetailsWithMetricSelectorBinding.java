/*
 * Binds a LinearLayout root that contains an included chart-details layout and a
 * MetricSelectorView. The chart_details view is handed to ViewLineChartDetailsBinding.bind, so its
 * five children and its CoordinatorLayout root are required as well. lineChartDetailMetricWrapper
 * is not looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.MetricSelectorView;

public final class ViewLineChartDetailsWithMetricSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose CoordinatorLayout root is the view with id chart_details.
   */
  @NonNull
  public final ViewLineChartDetailsBinding chartDetails;

  @NonNull
  public final LinearLayout lineChartDetailMetricWrapper;

  @NonNull
  public final MetricSelectorView metricSelector;

  private ViewLineChartDetailsWithMetricSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLineChartDetailsBinding chartDetails,
      @NonNull LinearLayout lineChartDetailMetricWrapper,
      @NonNull MetricSelectorView metricSelector) {
    this.rootView = rootView;
    this.chartDetails = chartDetails;
    this.lineChartDetailMetricWrapper = lineChartDetailMetricWrapper;
    this.metricSelector = metricSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineChartDetailsWithMetricSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineChartDetailsWithMetricSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is created unattached and added to parent below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_line_chart_details_with_metric_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineChartDetailsWithMetricSelectorBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.chart_details;
      View chartDetails = ViewBindings.findChildViewById(rootView, id);
      if (chartDetails == null) {
        break missingId;
      }
      // A missing child inside chart_details throws from the nested bind with its own message,
      // before metric_selector is checked.
      ViewLineChartDetailsBinding binding_chartDetails = ViewLineChartDetailsBinding.bind(chartDetails);

      // No lookup and no null check: the wrapper is the root, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout lineChartDetailMetricWrapper = (LinearLayout) rootView;

      id = R.id.metric_selector;
      MetricSelectorView metricSelector = ViewBindings.findChildViewById(rootView, id);
      if (metricSelector == null) {
        break missingId;
      }

      return new ViewLineChartDetailsWithMetricSelectorBinding((LinearLayout) rootView,
          binding_chartDetails, lineChartDetailMetricWrapper, metricSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
