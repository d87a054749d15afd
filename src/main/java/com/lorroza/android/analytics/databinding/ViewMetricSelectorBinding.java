/*
 * Binds the metric selector's tab bar RecyclerView and its tab indicator view, both looked up
 * under a root supplied by the caller. inflate adds the layout's views straight into parent and
 * binds parent itself, so getRoot returns the caller's container rather than a new view.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;

import java.util.Objects;

public final class ViewMetricSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView tabBar;

  @NonNull
  public final View tabIndicator;

  private ViewMetricSelectorBinding(@NonNull View rootView, @NonNull RecyclerView tabBar,
      @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMetricSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so bind below must search
    // parent rather than a separate root.
    inflater.inflate(R.layout.view_metric_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMetricSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The tab bar is checked before the indicator, so when both are missing the exception names
      // tab_bar.
      id = R.id.tab_bar;
      RecyclerView tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      return new ViewMetricSelectorBinding(rootView, tabBar, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
