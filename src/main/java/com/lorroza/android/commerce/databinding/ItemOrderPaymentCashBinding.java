/*
 * Binds the cash payment row of an order. It exposes a cash SingleLineView and a change
 * SingleLineView, a DividerView for each, and a text view for external payment. Both inflate
 * overloads create the tree from the cash layout and end in bind. bind checks five children in a
 * fixed order and constructs the binding only when all of them are found. The fields are final and
 * set once, so a binding stays tied to the tree it was built from.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.DividerView;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;

public final class ItemOrderPaymentCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividerView cashDivider;

  @NonNull
  public final SingleLineView cashView;

  @NonNull
  public final DividerView changeDivider;

  @NonNull
  public final SingleLineView changeView;

  @NonNull
  public final TextView externalPaymentView;

  private ItemOrderPaymentCashBinding(@NonNull LinearLayout rootView,
      @NonNull DividerView cashDivider, @NonNull SingleLineView cashView,
      @NonNull DividerView changeDivider, @NonNull SingleLineView changeView,
      @NonNull TextView externalPaymentView) {
    this.rootView = rootView;
    this.cashDivider = cashDivider;
    this.cashView = cashView;
    this.changeDivider = changeDivider;
    this.changeView = changeView;
    this.externalPaymentView = externalPaymentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPaymentCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, since attaching happens in the addView below. With
    // attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_payment_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentCashBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing view.
    int id;
    // Checks run in this order: cashDivider, cashView, changeDivider, changeView,
    // externalPaymentView. If both cashView and changeView are absent, only cashView is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.cashDivider;
      DividerView cashDivider = ViewBindings.findChildViewById(rootView, id);
      if (cashDivider == null) {
        break missingId;
      }

      id = R.id.cashView;
      SingleLineView cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }

      id = R.id.changeDivider;
      DividerView changeDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeDivider == null) {
        break missingId;
      }

      id = R.id.changeView;
      SingleLineView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.externalPaymentView;
      TextView externalPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (externalPaymentView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, and it runs
      // only after all five children were found.
      return new ItemOrderPaymentCashBinding((LinearLayout) rootView, cashDivider, cashView,
          changeDivider, changeView, externalPaymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
