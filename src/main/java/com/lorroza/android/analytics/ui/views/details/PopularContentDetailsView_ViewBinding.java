/*
 * Binds the popular-content detail view's table, wrapper and toolbar on top of the base binding's
 * shared fields. On unbind it nulls these three first, then lets the base clear its own.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

public class PopularContentDetailsView_ViewBinding extends BaseDetailsView_ViewBinding {
  private PopularContentDetailsView target;

  public PopularContentDetailsView_ViewBinding(PopularContentDetailsView target) {
    this(target, target);
  }

  public PopularContentDetailsView_ViewBinding(PopularContentDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // The field is named topTable, but the id is R.id.table, the same id the device-type and
    // top-products layouts use. The quoted name appears only in the exception thrown when the view
    // is missing.
    target.topTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'topTable'", TableView.class);
    target.detailWrapper = Utils.findRequiredView(source, R.id.popular_content_detail_wrapper, "field 'detailWrapper'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarInterface.class);
  }

  @Override
  public void unbind() {
    PopularContentDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTable = null;
    target.detailWrapper = null;
    target.toolbarView = null;

    super.unbind();
  }
}
