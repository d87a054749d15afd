/*
 * Binds the customer list screen's views into a CustomersFragment's fields and clears them again.
 * The constructor finds each view by id under the given root and writes it into the fragment.
 * unbind nulls the same fields and works only once, because it drops its own target reference
 * before touching the fragment.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public class CustomersFragment_ViewBinding implements Unbinder {
  private CustomersFragment target;

  public CustomersFragment_ViewBinding(CustomersFragment target, View source) {
    this.target = target;

    target.customersPullToRefresh = Utils.findRequiredViewAsType(source, R.id.customers_pull_to_refresh, "field 'customersPullToRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ProgressView.class);
    // Looked up with no type check, so the empty-list container may be any kind of View in the
    // layout.
    target.emptyCustomerList = Utils.findRequiredView(source, R.id.emptyListContainer, "field 'emptyCustomerList'");
    target.emptyViewTextMessage = Utils.findRequiredViewAsType(source, R.id.emptyListMessage, "field 'emptyViewTextMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomersFragment target = this.target;
    // A second unbind call fails here, before any fragment field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customersPullToRefresh = null;
    target.recyclerView = null;
    target.progressContainer = null;
    target.emptyCustomerList = null;
    target.emptyViewTextMessage = null;
  }
}
