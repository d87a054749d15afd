/*
 * Wires a DiscountProductSearchFragment to its product list, empty-state views and progress view,
 * and routes list item taps to the fragment. The list view is also kept in a field of this binder.
 * That lets unbind remove the item click listener it installed, even after the fragment's own
 * reference has been nulled.
 */
package com.lorroza.android.commerce.ui.fragment.discount;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.ProgressView;

public class DiscountProductSearchFragment_ViewBinding implements Unbinder {
  private DiscountProductSearchFragment target;

  private View productListView;

  public DiscountProductSearchFragment_ViewBinding(final DiscountProductSearchFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click wiring; castView then checks that the found
    // view is a ListView.
    view = Utils.findRequiredView(source, R.id.product_list, "field 'productList' and method 'onProductItemClicked'");
    target.productList = Utils.castView(view, R.id.product_list, "field 'productList'", ListView.class);
    productListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position is passed on: a tap on the third row gives p2 = 2, while the
        // row view p1 and the id p3 are dropped.
        target.onProductItemClicked(p2);
      }
    });
    target.emptyProductsView = Utils.findRequiredView(source, R.id.emptyListContainer, "field 'emptyProductsView'");
    target.emptyProductsMessage = Utils.findRequiredViewAsType(source, R.id.emptyListMessage, "field 'emptyProductsMessage'", TextView.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ProgressView.class);
  }

  @Override
  public void unbind() {
    DiscountProductSearchFragment target = this.target;
    // Clearing target first makes a repeated unbind throw before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productList = null;
    target.emptyProductsView = null;
    target.emptyProductsMessage = null;
    target.progressContainer = null;

    ((AdapterView<?>) productListView).setOnItemClickListener(null);
    productListView = null;
  }
}
