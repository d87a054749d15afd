/*
 * Binds the layout_card_bar_chart layout, whose root is a BarChartCardView, returned by getRoot
 * and also held as barChart. No child is looked up, so bind fails only on a null root or a root of
 * another type.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.BarChartCardView;

public final class LayoutCardBarChartBinding implements ViewBinding {
  @NonNull
  private final BarChartCardView rootView;

  /**
   * Refers to the same BarChartCardView as rootView.
   */
  @NonNull
  public final BarChartCardView barChart;

  private LayoutCardBarChartBinding(@NonNull BarChartCardView rootView,
      @NonNull BarChartCardView barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public BarChartCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the chart view, not parent, reaches bind. Attaching is left to
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardBarChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a BarChartCardView.
    BarChartCardView barChart = (BarChartCardView) rootView;

    return new LayoutCardBarChartBinding((BarChartCardView) rootView, barChart);
  }
}
