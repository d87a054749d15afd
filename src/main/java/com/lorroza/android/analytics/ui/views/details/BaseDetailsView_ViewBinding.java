/*
 * Binds the error, empty and swipe-refresh views shared by the detail views whose bindings extend
 * this class. A subclass constructor calls this one first, so these fields are filled before any
 * subclass field. unbind nulls them so the binding no longer holds the children.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class BaseDetailsView_ViewBinding implements Unbinder {
  private BaseDetailsView target;

  public BaseDetailsView_ViewBinding(BaseDetailsView target) {
    this(target, target);
  }

  public BaseDetailsView_ViewBinding(BaseDetailsView target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.detail_failed, "field 'errorView'");
    target.emptyView = Utils.findRequiredView(source, R.id.detail_empty, "field 'emptyView'");
    target.refresherLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refresherLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseDetailsView target = this.target;
    // The target reference is dropped on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.emptyView = null;
    target.refresherLayout = null;
  }
}
