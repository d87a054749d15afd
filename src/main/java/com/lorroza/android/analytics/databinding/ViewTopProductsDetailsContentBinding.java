/*
 * Wraps a view tree whose root is a LinearLayout holding a MetricSelectorView and a TableView, and
 * exposes typed final references to them. Callers either inflate the layout, optionally adding it
 * to a parent, or pass an existing root to bind. Both routes end in bind, which looks up each
 * required child and throws if one is absent. The wrapper field and the root are the same
 * LinearLayout.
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

public final class ViewTopProductsDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MetricSelectorView metricSelector;

  @NonNull
  public final TableView table;

  @NonNull
  public final LinearLayout topProductsDetailWrapper;

  private ViewTopProductsDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull MetricSelectorView metricSelector, @NonNull TableView table,
      @NonNull LinearLayout topProductsDetailWrapper) {
    this.rootView = rootView;
    this.metricSelector = metricSelector;
    this.table = table;
    this.topProductsDetailWrapper = topProductsDetailWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopProductsDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopProductsDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters here. The view
    // is added explicitly below, and passing attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_top_products_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopProductsDetailsContentBinding bind(@NonNull View rootView) {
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

      // The root must itself be a LinearLayout. Any other type throws ClassCastException here
      // instead of the missing-view exception.
      cast = (LinearLayout) rootView;

      return new ViewTopProductsDetailsContentBinding((LinearLayout) rootView, metricSelector, table,
          cast);
    }
    // id still holds the last ID tried, so the message names the first absent child in lookup
    // order. For example, a found selector but no table gives the table's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
