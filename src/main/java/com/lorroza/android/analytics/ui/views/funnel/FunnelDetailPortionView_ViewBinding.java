/*
 * Binds one portion of the funnel detail: its label, its value and value container, a bar, a
 * transition with its container, and a percentage text. The constructor resolves all seven views
 * from source, and unbind nulls the same seven after dropping its target reference. Keep the two
 * lists in step when fields change.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class FunnelDetailPortionView_ViewBinding implements Unbinder {
  private FunnelDetailPortionView target;

  public FunnelDetailPortionView_ViewBinding(FunnelDetailPortionView target) {
    this(target, target);
  }

  public FunnelDetailPortionView_ViewBinding(FunnelDetailPortionView target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.valueContainer = Utils.findRequiredViewAsType(source, R.id.value_container, "field 'valueContainer'", LinearLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FunnelBarView.class);
    target.transition = Utils.findRequiredViewAsType(source, R.id.transition, "field 'transition'", FunnelTransitionView.class);
    // transitionContainer is looked up as a plain View, so any view type under that id is
    // accepted, unlike its neighbours, which must match their declared class.
    target.transitionContainer = Utils.findRequiredView(source, R.id.transition_container, "field 'transitionContainer'");
    target.percentageText = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentageText'", TextView.class);
  }

  @Override
  public void unbind() {
    FunnelDetailPortionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.value = null;
    target.valueContainer = null;
    target.bar = null;
    target.transition = null;
    target.transitionContainer = null;
    target.percentageText = null;
  }
}
