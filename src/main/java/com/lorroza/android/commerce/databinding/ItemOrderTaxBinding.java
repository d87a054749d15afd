/*
 * Binds the item_order_tax layout, a RelativeLayout root holding a sales tax title TextView and a
 * sales tax amount TextView. inflate builds the view tree and passes it to bind. bind finds the
 * amount view first, then the title, and constructs the binding only if both exist. A missing view
 * aborts with a NullPointerException naming its id, so any returned binding has both fields set.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderTaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderItemPaymentDetailsSalesTaxAmount;

  @NonNull
  public final TextView orderItemPaymentDetailsSalesTaxTitle;

  private ItemOrderTaxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderItemPaymentDetailsSalesTaxAmount,
      @NonNull TextView orderItemPaymentDetailsSalesTaxTitle) {
    this.rootView = rootView;
    this.orderItemPaymentDetailsSalesTaxAmount = orderItemPaymentDetailsSalesTaxAmount;
    this.orderItemPaymentDetailsSalesTaxTitle = orderItemPaymentDetailsSalesTaxTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTaxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTaxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // but returns the layout root itself, which bind requires; addView then attaches it on
    // request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTaxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported. If both views are absent, the break happens at
    // the amount lookup, and the title is never searched.
    missingId: {
      id = R.id.order_item_payment_details_sales_tax_amount;
      TextView orderItemPaymentDetailsSalesTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPaymentDetailsSalesTaxAmount == null) {
        break missingId;
      }

      id = R.id.order_item_payment_details_sales_tax_title;
      TextView orderItemPaymentDetailsSalesTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPaymentDetailsSalesTaxTitle == null) {
        break missingId;
      }

      // The root of item_order_tax must be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new ItemOrderTaxBinding((RelativeLayout) rootView, orderItemPaymentDetailsSalesTaxAmount,
          orderItemPaymentDetailsSalesTaxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
