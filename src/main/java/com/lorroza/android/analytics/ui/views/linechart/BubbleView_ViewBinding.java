/*
 * Wires a BubbleView's child views into its fields through Butter Knife and clears them again on
 * unbind. The constructor looks up each child by resource id in the source view, and unbind nulls
 * the same five fields, so bind once and then unbind at most once.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

public class BubbleView_ViewBinding implements Unbinder {
  private BubbleView target;

  public BubbleView_ViewBinding(BubbleView target) {
    // Uses the bubble view itself as the lookup root, so its children must sit in its own
    // hierarchy.
    this(target, target);
  }

  public BubbleView_ViewBinding(BubbleView target, View source) {
    this.target = target;

    target.bubbleTitle = Utils.findRequiredViewAsType(source, R.id.chart_bubble_title, "field 'bubbleTitle'", TextView.class);
    target.bubbleSubtitle = Utils.findRequiredViewAsType(source, R.id.chart_bubble_subtitle, "field 'bubbleSubtitle'", TextView.class);
    target.bubblePercentageChange = Utils.findRequiredViewAsType(source, R.id.chart_bubble_percentage_change, "field 'bubblePercentageChange'", TextView.class);
    target.chartBubbleChangeContainer = Utils.findRequiredView(source, R.id.chart_bubble_change_container, "field 'chartBubbleChangeContainer'");
    target.changeIndicator = Utils.findRequiredViewAsType(source, R.id.chart_bubble_percentage_change_indicator, "field 'changeIndicator'", ChangeIndicatorView.class);
  }

  @Override
  public void unbind() {
    BubbleView target = this.target;
    // A second unbind call fails here, because the first one sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleTitle = null;
    target.bubbleSubtitle = null;
    target.bubblePercentageChange = null;
    target.chartBubbleChangeContainer = null;
    target.changeIndicator = null;
  }
}
