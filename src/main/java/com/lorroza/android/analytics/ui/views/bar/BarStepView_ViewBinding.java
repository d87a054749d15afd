/*
 * Binds a BarStepView's wrapper, bar, label and value views from a source view, and clears them
 * again on unbind().
 */
package com.lorroza.android.analytics.ui.views.bar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

/**
 * BarStepView binding
 */

public class BarStepView_ViewBinding implements Unbinder {
  private BarStepView target;

  public BarStepView_ViewBinding(BarStepView target) {
    this(target, target);
  }

  public BarStepView_ViewBinding(BarStepView target, View source) {
    this.target = target;

    // The wrapper is kept as a plain View, while barView must be a BarView and label and value
    // must be TextViews, or construction fails.
    target.barWrapper = Utils.findRequiredView(source, R.id.bar_wrapper, "field 'barWrapper'");
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar, "field 'barView'", BarView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    BarStepView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw, so the fields are cleared exactly once.
    this.target = null;

    target.barWrapper = null;
    target.barView = null;
    target.label = null;
    target.value = null;
  }
}
