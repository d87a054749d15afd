/*
 * Holds typed references to the views of the metric details tab layout: a LinearLayout root with a
 * change container, a comparison label, a percentage change label, a change indicator, a title and
 * a value. The inflate overloads create the view tree and pass it to bind. bind looks up each
 * child by id and either builds the binding or throws, naming the first missing view. Callers
 * reach the views through the public final fields, and getRoot returns the same LinearLayout that
 * the background field holds.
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

public final class ViewMetricDetailsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout changeContainer;

  @NonNull
  public final TextView comparisonType;

  @NonNull
  public final TextView percentageChange;

  @NonNull
  public final ChangeIndicatorView tabChangeIndicator;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tabValue;

  /**
   * Only bind calls this, and only after every child lookup has succeeded, so each field is
   * non-null from construction on.
   */
  private ViewMetricDetailsTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull LinearLayout changeContainer,
      @NonNull TextView comparisonType, @NonNull TextView percentageChange,
      @NonNull ChangeIndicatorView tabChangeIndicator, @NonNull TextView tabTitle,
      @NonNull TextView tabValue) {
    this.rootView = rootView;
    this.background = background;
    this.changeContainer = changeContainer;
    this.comparisonType = comparisonType;
    this.percentageChange = percentageChange;
    this.tabChangeIndicator = tabChangeIndicator;
    this.tabTitle = tabTitle;
    this.tabValue = tabValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMetricDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMetricDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add happens separately below, so bind still receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.view_metric_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMetricDetailsTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root itself is the background view, so the two fields refer to one object. A root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.changeContainer;
      LinearLayout changeContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeContainer == null) {
        break missingId;
      }

      id = R.id.comparisonType;
      TextView comparisonType = ViewBindings.findChildViewById(rootView, id);
      if (comparisonType == null) {
        break missingId;
      }

      id = R.id.percentageChange;
      TextView percentageChange = ViewBindings.findChildViewById(rootView, id);
      if (percentageChange == null) {
        break missingId;
      }

      id = R.id.tabChangeIndicator;
      ChangeIndicatorView tabChangeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabChangeIndicator == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tabValue;
      TextView tabValue = ViewBindings.findChildViewById(rootView, id);
      if (tabValue == null) {
        break missingId;
      }

      return new ViewMetricDetailsTabBinding((LinearLayout) rootView, background, changeContainer,
          comparisonType, percentageChange, tabChangeIndicator, tabTitle, tabValue);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tabTitle yields a
    // message ending in id/tabTitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
