/*
 * Binds the device-type detail view's table, wrapper and toolbar after the base binding has filled
 * the error, empty and refresh fields. unbind nulls these three fields, then calls the base unbind
 * for the shared ones.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

public class DeviceTypeDetailsView_ViewBinding extends BaseDetailsView_ViewBinding {
  private DeviceTypeDetailsView target;

  public DeviceTypeDetailsView_ViewBinding(DeviceTypeDetailsView target) {
    this(target, target);
  }

  public DeviceTypeDetailsView_ViewBinding(DeviceTypeDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // Other detail layouts also use R.id.table, but the lookup searches only within source, so
    // each view finds its own table.
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TableView.class);
    target.detailWrapper = Utils.findRequiredView(source, R.id.device_type_detail_wrapper, "field 'detailWrapper'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarInterface.class);
  }

  @Override
  public void unbind() {
    DeviceTypeDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
    target.detailWrapper = null;
    target.toolbarView = null;

    super.unbind();
  }
}
