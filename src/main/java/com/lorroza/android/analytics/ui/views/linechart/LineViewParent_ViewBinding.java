/*
 * Connects a LineViewParent's border, main line, comparison line, point, bubble and indicator
 * views to its fields via Butter Knife. It then nulls them on unbind so the parent keeps no stale
 * view references.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class LineViewParent_ViewBinding implements Unbinder {
  private LineViewParent target;

  public LineViewParent_ViewBinding(LineViewParent target) {
    // Defaults the search root to the target view itself.
    this(target, target);
  }

  public LineViewParent_ViewBinding(LineViewParent target, View source) {
    this.target = target;

    target.borderView = Utils.findRequiredViewAsType(source, R.id.border_view, "field 'borderView'", BorderView.class);
    // The main and comparison lines share the LineView type and are told apart only by their
    // resource ids.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", LineView.class);
    target.comparisonLineView = Utils.findRequiredViewAsType(source, R.id.comparison_line_view, "field 'comparisonLineView'", LineView.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", PointView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubble_view, "field 'bubbleView'", BubbleView.class);
    target.indicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
  }

  @Override
  public void unbind() {
    LineViewParent target = this.target;
    // Throws on a repeated unbind, since target is nulled once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.borderView = null;
    target.lineView = null;
    target.comparisonLineView = null;
    target.pointView = null;
    target.bubbleView = null;
    target.indicatorView = null;
  }
}
