/*
 * Wires the seven child views of an OverviewSubCardView (title, value, spark chart, percentage
 * block, type label and change indicator) onto its fields. Each lookup is required, so
 * construction fails if any id is missing from the source or is of the wrong class. unbind() nulls
 * every field and throws if called twice.
 */
package com.lorroza.android.analytics.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class OverviewSubCardView_ViewBinding implements Unbinder {
  private OverviewSubCardView target;

  public OverviewSubCardView_ViewBinding(OverviewSubCardView target) {
    this(target, target);
  }

  public OverviewSubCardView_ViewBinding(OverviewSubCardView target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.subcard_title, "field 'titleView'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.subcard_value, "field 'valueView'", TextView.class);
    // The view found under subcard_sparkchart must be a SparkChartView, or the binding fails here.
    target.sparkChart = Utils.findRequiredViewAsType(source, R.id.subcard_sparkchart, "field 'sparkChart'", SparkChartView.class);
    // Only required to exist; it is stored as a plain View without a cast.
    target.percentageContainer = Utils.findRequiredView(source, R.id.percentage_container, "field 'percentageContainer'");
    target.percentageText = Utils.findRequiredViewAsType(source, R.id.percentage_text, "field 'percentageText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.changeIndicator = Utils.findRequiredViewAsType(source, R.id.change_indicator, "field 'changeIndicator'", ChangeIndicatorView.class);
  }

  @Override
  public void unbind() {
    OverviewSubCardView target = this.target;
    // A second unbind() finds target already null and throws, so callers must pair each binding
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.valueView = null;
    target.sparkChart = null;
    target.percentageContainer = null;
    target.percentageText = null;
    target.typeText = null;
    target.changeIndicator = null;
  }
}
