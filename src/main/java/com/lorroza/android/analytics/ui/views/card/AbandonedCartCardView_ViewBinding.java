/*
 * Extends the base card binding with the funnel view and empty message of an
 * AbandonedCartCardView. The base binding runs first, and on unbind() the subclass fields are
 * cleared before the base fields.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelCardView;

public class AbandonedCartCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
  private AbandonedCartCardView target;

  public AbandonedCartCardView_ViewBinding(AbandonedCartCardView target) {
    this(target, target);
  }

  public AbandonedCartCardView_ViewBinding(AbandonedCartCardView target, View source) {
    // The base lookups run first, so a missing base view fails construction before these lookups
    // happen.
    super(target, source);

    this.target = target;

    target.funnelView = Utils.findRequiredViewAsType(source, R.id.funnel_view, "field 'funnelView'", FunnelCardView.class);
    // The base binding has already looked up card_empty_message; this lookup reads the same id
    // again and stores it through this subclass's target.
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.card_empty_message, "field 'emptyMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AbandonedCartCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own target separate from the base binding's private one, so each level
    // checks for a second unbind independently.
    this.target = null;

    target.funnelView = null;
    target.emptyMessage = null;

    super.unbind();
  }
}
