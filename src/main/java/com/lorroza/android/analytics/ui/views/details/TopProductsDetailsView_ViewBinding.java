/*
 * Binds the top-products detail view's table, metric selector, wrapper and toolbar after the base
 * binding fills the shared error, empty and refresh fields. unbind nulls these four, then defers
 * to the base, so at each level the binding ends with its own target set to null.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.MetricSelectorView;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

public class TopProductsDetailsView_ViewBinding extends BaseDetailsView_ViewBinding {
  private TopProductsDetailsView target;

  public TopProductsDetailsView_ViewBinding(TopProductsDetailsView target) {
    this(target, target);
  }

  public TopProductsDetailsView_ViewBinding(TopProductsDetailsView target, View source) {
    super(target, source);

    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TableView.class);
    // findRequiredViewAsType throws IllegalStateException when no view has this id or the view is
    // not a MetricSelectorView. A layout change therefore fails at bind time rather than on first
    // use.
    target.metricSelectorView = Utils.findRequiredViewAsType(source, R.id.metric_selector, "field 'metricSelectorView'", MetricSelectorView.class);
    target.detailWrapper = Utils.findRequiredView(source, R.id.top_products_detail_wrapper, "field 'detailWrapper'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarInterface.class);
  }

  @Override
  public void unbind() {
    TopProductsDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
    target.metricSelectorView = null;
    target.detailWrapper = null;
    target.toolbarView = null;

    super.unbind();
  }
}
