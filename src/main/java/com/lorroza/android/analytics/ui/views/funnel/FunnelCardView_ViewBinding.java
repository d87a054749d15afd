/*
 * Binds the funnel card's views into numbered fields: four FunnelBarView steps, three
 * FunnelTransitionView transitions, four value and four label TextViews, and three percentage
 * TextViews. The constructor fills all eighteen fields from source, and unbind nulls the same
 * eighteen, so adding a view means editing both lists. Every lookup is required, so the card's
 * layout must contain each id.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class FunnelCardView_ViewBinding implements Unbinder {
  private FunnelCardView target;

  public FunnelCardView_ViewBinding(FunnelCardView target) {
    // Passing the target as source searches the card's own descendants, while the two-argument
    // form lets a caller search a different root.
    this(target, target);
  }

  public FunnelCardView_ViewBinding(FunnelCardView target, View source) {
    this.target = target;

    // Each quoted field name is used only in the message of the exception thrown when the id is
    // missing or the view is of another type.
    target.step1View = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1View'", FunnelBarView.class);
    target.step2View = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2View'", FunnelBarView.class);
    target.step3View = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3View'", FunnelBarView.class);
    target.step4View = Utils.findRequiredViewAsType(source, R.id.step4, "field 'step4View'", FunnelBarView.class);
    target.transition1 = Utils.findRequiredViewAsType(source, R.id.transition1, "field 'transition1'", FunnelTransitionView.class);
    target.transition2 = Utils.findRequiredViewAsType(source, R.id.transition2, "field 'transition2'", FunnelTransitionView.class);
    target.transition3 = Utils.findRequiredViewAsType(source, R.id.transition3, "field 'transition3'", FunnelTransitionView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.label4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'label4'", TextView.class);
    // The percentage fields read the transitionLabel ids, not ids named after the fields, so
    // percentage1 holds the view at R.id.transitionLabel1. Keep this pairing when renaming either
    // side.
    target.percentage1 = Utils.findRequiredViewAsType(source, R.id.transitionLabel1, "field 'percentage1'", TextView.class);
    target.percentage2 = Utils.findRequiredViewAsType(source, R.id.transitionLabel2, "field 'percentage2'", TextView.class);
    target.percentage3 = Utils.findRequiredViewAsType(source, R.id.transitionLabel3, "field 'percentage3'", TextView.class);
  }

  @Override
  public void unbind() {
    FunnelCardView target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step1View = null;
    target.step2View = null;
    target.step3View = null;
    target.step4View = null;
    target.transition1 = null;
    target.transition2 = null;
    target.transition3 = null;
    target.value1 = null;
    target.value2 = null;
    target.value3 = null;
    target.value4 = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.label4 = null;
    target.percentage1 = null;
    target.percentage2 = null;
    target.percentage3 = null;
  }
}
