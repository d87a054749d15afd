/*
 * Looks up the abandoned-cart detail view's child views by id and stores them in its fields, then
 * clears them again on unbind. The base binding runs first and fills the shared error, empty and
 * refresh fields. This class then adds the funnel, the learn-more icon, the invalid-state view,
 * the wrapper and the toolbar. unbind nulls this class's fields before handing off to the base,
 * which nulls the rest.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelDetailView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

public class AbandonedCartDetailsView_ViewBinding extends BaseDetailsView_ViewBinding {
  private AbandonedCartDetailsView target;

  public AbandonedCartDetailsView_ViewBinding(AbandonedCartDetailsView target) {
    // The target itself is the search root, so each id must belong to one of its own descendant
    // views.
    this(target, target);
  }

  public AbandonedCartDetailsView_ViewBinding(AbandonedCartDetailsView target, View source) {
    super(target, source);

    this.target = target;

    target.funnelView = Utils.findRequiredViewAsType(source, R.id.funnel_view, "field 'funnelView'", FunnelDetailView.class);
    target.learnMore = Utils.findRequiredView(source, R.id.learn_more_icon, "field 'learnMore'");
    target.invalidView = Utils.findRequiredView(source, R.id.detail_invalid, "field 'invalidView'");
    target.detailWrapper = Utils.findRequiredView(source, R.id.abandoned_cart_detail_wrapper, "field 'detailWrapper'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarInterface.class);
  }

  @Override
  public void unbind() {
    AbandonedCartDetailsView target = this.target;
    // A second call throws here, before super.unbind runs, so the base fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funnelView = null;
    target.learnMore = null;
    target.invalidView = null;
    target.detailWrapper = null;
    target.toolbarView = null;

    super.unbind();
  }
}
