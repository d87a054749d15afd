/*
 * Gives typed access to a LinearLayout root containing a metric selector and a table.
 * ViewTrafficSourcesDetailsBinding also reaches this binding for its content section through bind.
 * bind checks the two children in order, then reuses the root as the third reference. Inflating
 * routes through bind, so both entry points enforce the same checks.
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
import com.lorroza.android.analytics.ui.views.bar.TableView;

public final class ViewTrafficSourcesDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MetricSelectorView metricSelector;

  @NonNull
  public final TableView table;

  @NonNull
  public final LinearLayout trafficSourcesDetailsLayout;

  private ViewTrafficSourcesDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull MetricSelectorView metricSelector, @NonNull TableView table,
      @NonNull LinearLayout trafficSourcesDetailsLayout) {
    this.rootView = rootView;
    this.metricSelector = metricSelector;
    this.table = table;
    this.trafficSourcesDetailsLayout = trafficSourcesDetailsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficSourcesDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficSourcesDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without adding the
    // view; addView below does that when asked.
    View root = inflater.inflate(R.layout.view_traffic_sources_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficSourcesDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    LinearLayout cast;
    // A missing required view leaves the block and reports the ID that was not found.
    missingId: {
      id = R.id.metric_selector;
      MetricSelectorView metricSelector = (MetricSelectorView) ViewBindings.findChildViewById(rootView, id);
      if (metricSelector == null) {
        break missingId;
      }

      id = R.id.table;
      TableView table = (TableView) ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      cast = (LinearLayout) rootView;

      return new ViewTrafficSourcesDetailsContentBinding((LinearLayout) rootView, metricSelector,
          table, cast);
    }
    // Names the first missing child in lookup order: if metric_selector is absent, table is never
    // searched and the message names metric_selector.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
