/*
 * Extends the base card binding with the three OverviewSubCardView children of a
 * CommerceOverviewCardView. The base views are bound first, and unbind() clears the subcards
 * before handing off to the base.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.OverviewSubCardView;

public class CommerceOverviewCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
  private CommerceOverviewCardView target;

  public CommerceOverviewCardView_ViewBinding(CommerceOverviewCardView target) {
    this(target, target);
  }

  public CommerceOverviewCardView_ViewBinding(CommerceOverviewCardView target, View source) {
    super(target, source);

    this.target = target;

    // The ids are positional and the fields are named, so subcard_one goes to revenueSubcard,
    // subcard_two to unitsSubcard and subcard_three to ordersSubcard; reordering the ids in the
    // layout changes which field each view lands in.
    target.revenueSubcard = Utils.findRequiredViewAsType(source, R.id.subcard_one, "field 'revenueSubcard'", OverviewSubCardView.class);
    target.unitsSubcard = Utils.findRequiredViewAsType(source, R.id.subcard_two, "field 'unitsSubcard'", OverviewSubCardView.class);
    target.ordersSubcard = Utils.findRequiredViewAsType(source, R.id.subcard_three, "field 'ordersSubcard'", OverviewSubCardView.class);
  }

  @Override
  public void unbind() {
    CommerceOverviewCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This level's own guard: a second unbind() throws before any field or base state is touched.
    this.target = null;

    target.revenueSubcard = null;
    target.unitsSubcard = null;
    target.ordersSubcard = null;

    super.unbind();
  }
}
