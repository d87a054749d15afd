/*
 * Binds the search fragment's four views from the inflated layout by id, checking the type of
 * resultsRecyclerView only; unbind nulls all four, which is why dismissProgress checks
 * progressContainer for null when a fade ends. A second unbind throws IllegalStateException.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;

public class CustomerSearchFragment_ViewBinding implements Unbinder {
  private CustomerSearchFragment target;

  public CustomerSearchFragment_ViewBinding(CustomerSearchFragment target, View source) {
    this.target = target;

    target.backgroundView = Utils.findRequiredView(source, R.id.customerSearchBackgroundView, "field 'backgroundView'");
    // Only the results view is cast, because the fragment uses it as a RecyclerView for the layout
    // manager, adapter and scroll listener.
    target.resultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.customerSearchResultsView, "field 'resultsRecyclerView'", RecyclerView.class);
    target.noResultsView = Utils.findRequiredView(source, R.id.customerSearchNoResultView, "field 'noResultsView'");
    target.progressContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'progressContainer'");
  }

  @Override
  public void unbind() {
    CustomerSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.resultsRecyclerView = null;
    target.noResultsView = null;
    target.progressContainer = null;
  }
}
