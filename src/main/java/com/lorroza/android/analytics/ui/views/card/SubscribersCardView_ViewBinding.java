/*
 * Extends the base card binding with a SubscribersCardView's count text, percentage text, type
 * label, change indicator and percentage container. The base fields are bound first, and unbind()
 * clears these five fields and then calls the base unbind().
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

public class SubscribersCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
  private SubscribersCardView target;

  public SubscribersCardView_ViewBinding(SubscribersCardView target) {
    this(target, target);
  }

  public SubscribersCardView_ViewBinding(SubscribersCardView target, View source) {
    super(target, source);

    this.target = target;

    target.subscriberCount = Utils.findRequiredViewAsType(source, R.id.subscriber_count, "field 'subscriberCount'", TextView.class);
    // These percentage, type and change-indicator ids are the same ones
    // OverviewSubCardView_ViewBinding uses, so both bindings expect the same id names in their
    // layouts.
    target.percentageText = Utils.findRequiredViewAsType(source, R.id.percentage_text, "field 'percentageText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.changeIndicator = Utils.findRequiredViewAsType(source, R.id.change_indicator, "field 'changeIndicator'", ChangeIndicatorView.class);
    // Required to exist but stored as a plain View, with no type check.
    target.percentageContainer = Utils.findRequiredView(source, R.id.percentage_container, "field 'percentageContainer'");
  }

  @Override
  public void unbind() {
    SubscribersCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind() throws here, before it reaches
    // super.unbind().
    this.target = null;

    target.subscriberCount = null;
    target.percentageText = null;
    target.typeText = null;
    target.changeIndicator = null;
    target.percentageContainer = null;

    // Called after this level's fields are nulled, so the base fields are the last to be cleared.
    super.unbind();
  }
}
