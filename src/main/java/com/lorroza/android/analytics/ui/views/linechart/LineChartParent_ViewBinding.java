/*
 * Binds six child views of a LineChartParent to its fields with Butter Knife and releases them on
 * unbind: the anchor, the constraint layout, both axis label views, the line view parent and the
 * anomaly carousel. Construction must come before unbind, and unbind clears every bound field and
 * drops this binding's reference to the chart.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.linechart.anomalycard.AnomalyCarouselView;

public class LineChartParent_ViewBinding implements Unbinder {
  private LineChartParent target;

  public LineChartParent_ViewBinding(LineChartParent target) {
    this(target, target);
  }

  public LineChartParent_ViewBinding(LineChartParent target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing under source, and the typed lookups also
    // check the found view's class.
    target.anchorView = Utils.findRequiredView(source, R.id.anchor_view, "field 'anchorView'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_parent, "field 'constraintLayout'", ConstraintLayout.class);
    target.xLabelView = Utils.findRequiredViewAsType(source, R.id.x_label_view, "field 'xLabelView'", XLabelView.class);
    target.yLabelView = Utils.findRequiredViewAsType(source, R.id.y_label_view, "field 'yLabelView'", YLabelView.class);
    target.lineViewParent = Utils.findRequiredViewAsType(source, R.id.line_view_parent, "field 'lineViewParent'", LineViewParent.class);
    target.anomalyCarouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'anomalyCarouselView'", AnomalyCarouselView.class);
  }

  @Override
  public void unbind() {
    LineChartParent target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.anchorView = null;
    target.constraintLayout = null;
    target.xLabelView = null;
    target.yLabelView = null;
    target.lineViewParent = null;
    target.anomalyCarouselView = null;
  }
}
