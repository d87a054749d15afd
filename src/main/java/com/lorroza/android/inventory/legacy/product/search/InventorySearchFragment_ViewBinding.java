/*
 * Finds the fragment's two views in an inflated layout and stores them in its fields, then clears
 * those fields on unbind. The constructor fails if either id is missing, or if the results view is
 * not a RecyclerView, and the error names the field.
 */
package com.lorroza.android.inventory.legacy.product.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.inventory.R;

public class InventorySearchFragment_ViewBinding implements Unbinder {
  private InventorySearchFragment target;

  @UiThread
  public InventorySearchFragment_ViewBinding(InventorySearchFragment target, View source) {
    this.target = target;

    target.backgroundView = Utils.findRequiredView(source, R.id.productSearchBackgroundView, "field 'backgroundView'");
    target.resultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.productSearchResultsView, "field 'resultsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventorySearchFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.resultsRecyclerView = null;
  }
}
