/*
 * Binds a layout rooted at a CoordinatorLayout that holds a LineChartParent, a
 * ComparisonBottomSheet, a granularity spinner, a learn-more icon and a legend title. Here inflate
 * builds the root view itself without attaching it, adds it to parent only when asked, and binds
 * that new root, so getRoot returns the CoordinatorLayout rather than the parent. bind checks the
 * five ids in order and casts the root once all of them are found.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.components.ComparisonBottomSheet;
import com.lorroza.android.analytics.ui.views.linechart.LineChartParent;

public final class ViewLineChartDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LineChartParent chartWrapper;

  @NonNull
  public final ComparisonBottomSheet comparisonBottomSheet;

  @NonNull
  public final AppCompatSpinner granularitySpinner;

  @NonNull
  public final ImageView learnMoreIcon;

  @NonNull
  public final TextView legendTitle;

  private ViewLineChartDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LineChartParent chartWrapper,
      @NonNull ComparisonBottomSheet comparisonBottomSheet,
      @NonNull AppCompatSpinner granularitySpinner, @NonNull ImageView learnMoreIcon,
      @NonNull TextView legendTitle) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.comparisonBottomSheet = comparisonBottomSheet;
    this.granularitySpinner = granularitySpinner;
    this.learnMoreIcon = learnMoreIcon;
    this.legendTitle = legendTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineChartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineChartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params suited to it; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.view_line_chart_details, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineChartDetailsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.chartWrapper;
      LineChartParent chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.comparisonBottomSheet;
      ComparisonBottomSheet comparisonBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (comparisonBottomSheet == null) {
        break missingId;
      }

      id = R.id.granularitySpinner;
      AppCompatSpinner granularitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (granularitySpinner == null) {
        break missingId;
      }

      id = R.id.learnMoreIcon;
      ImageView learnMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreIcon == null) {
        break missingId;
      }

      id = R.id.legendTitle;
      TextView legendTitle = ViewBindings.findChildViewById(rootView, id);
      if (legendTitle == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only when all five children exist.
      return new ViewLineChartDetailsBinding((CoordinatorLayout) rootView, chartWrapper,
          comparisonBottomSheet, granularitySpinner, learnMoreIcon, legendTitle);
    }
    // id is whichever of the five was absent first; with chartWrapper present and
    // comparisonBottomSheet absent, the message names comparisonBottomSheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
