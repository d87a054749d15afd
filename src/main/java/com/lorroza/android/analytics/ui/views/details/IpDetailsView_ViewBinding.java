/*
 * Binds the single RecyclerView of the IP details view to its list field and nulls it on unbind.
 * It implements Unbinder directly rather than extending BaseDetailsView_ViewBinding, so no error,
 * empty or refresh views are looked up.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class IpDetailsView_ViewBinding implements Unbinder {
  private IpDetailsView target;

  public IpDetailsView_ViewBinding(IpDetailsView target) {
    this(target, target);
  }

  public IpDetailsView_ViewBinding(IpDetailsView target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IpDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
