/*
 * Holds typed references to a chart bubble's title, subtitle, percentage-change text, change
 * indicator and their containers, so callers reach them without repeated lookups. Both inflate
 * methods inflate R.layout.view_chart_bubble without attaching it, add it to parent only when
 * asked, and pass the root to bind. bind finds each required child, then builds the instance
 * through the private constructor. bind also works on a view inflated elsewhere, as long as its
 * root is a LinearLayout that holds all five ids; otherwise it throws.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

public final class ViewChartBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chartBubbleChangeContainer;

  /**
   * Same object as rootView: bind stores the root itself here and does no child lookup for it.
   */
  @NonNull
  public final LinearLayout chartBubbleContainer;

  @NonNull
  public final TextView chartBubblePercentageChange;

  @NonNull
  public final ChangeIndicatorView chartBubblePercentageChangeIndicator;

  @NonNull
  public final TextView chartBubbleSubtitle;

  @NonNull
  public final TextView chartBubbleTitle;

  private ViewChartBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chartBubbleChangeContainer,
      @NonNull LinearLayout chartBubbleContainer, @NonNull TextView chartBubblePercentageChange,
      @NonNull ChangeIndicatorView chartBubblePercentageChangeIndicator,
      @NonNull TextView chartBubbleSubtitle, @NonNull TextView chartBubbleTitle) {
    this.rootView = rootView;
    this.chartBubbleChangeContainer = chartBubbleChangeContainer;
    this.chartBubbleContainer = chartBubbleContainer;
    this.chartBubblePercentageChange = chartBubblePercentageChange;
    this.chartBubblePercentageChangeIndicator = chartBubblePercentageChangeIndicator;
    this.chartBubbleSubtitle = chartBubbleSubtitle;
    this.chartBubbleTitle = chartBubbleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but with attach false;
    // adding happens on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chart_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartBubbleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its name.
    int id;
    // The lookups run in a fixed order, and the first null leaves the block. Example: if
    // chart_bubble_subtitle is absent, the two earlier checks pass, the title is never checked,
    // and the message names the subtitle.
    missingId: {
      id = R.id.chart_bubble_change_container;
      LinearLayout chartBubbleChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartBubbleChangeContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a LinearLayout. It runs after the
      // first lookup, so a missing change container is reported before a wrong root type.
      LinearLayout chartBubbleContainer = (LinearLayout) rootView;

      id = R.id.chart_bubble_percentage_change;
      TextView chartBubblePercentageChange = ViewBindings.findChildViewById(rootView, id);
      if (chartBubblePercentageChange == null) {
        break missingId;
      }

      id = R.id.chart_bubble_percentage_change_indicator;
      ChangeIndicatorView chartBubblePercentageChangeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chartBubblePercentageChangeIndicator == null) {
        break missingId;
      }

      id = R.id.chart_bubble_subtitle;
      TextView chartBubbleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chartBubbleSubtitle == null) {
        break missingId;
      }

      id = R.id.chart_bubble_title;
      TextView chartBubbleTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartBubbleTitle == null) {
        break missingId;
      }

      return new ViewChartBubbleBinding((LinearLayout) rootView, chartBubbleChangeContainer,
          chartBubbleContainer, chartBubblePercentageChange, chartBubblePercentageChangeIndicator,
          chartBubbleSubtitle, chartBubbleTitle);
    }
    // Reached only through break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
