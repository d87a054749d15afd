/*
 * Binds a discount row: a RelativeLayout root with TextViews for the discount title and amount.
 * Both inflate overloads build the item_order_discount layout and pass its root to bind. bind
 * finds the amount view first and then the title view, returning the binding only when both exist.
 * If either is missing, bind throws a NullPointerException naming the missing resource ID.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name is the camelCase form of the snake_case layout ID
   * order_item_payment_details_discount_amount used in bind.
   */
  @NonNull
  public final TextView orderItemPaymentDetailsDiscountAmount;

  @NonNull
  public final TextView orderItemPaymentDetailsDiscountTitle;

  private ItemOrderDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderItemPaymentDetailsDiscountAmount,
      @NonNull TextView orderItemPaymentDetailsDiscountTitle) {
    this.rootView = rootView;
    this.orderItemPaymentDetailsDiscountAmount = orderItemPaymentDetailsDiscountAmount;
    this.orderItemPaymentDetailsDiscountTitle = orderItemPaymentDetailsDiscountTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent afterward only if requested; a null
    // parent then fails at addView.
    View root = inflater.inflate(R.layout.item_order_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this labeled block, and the one that returns null leaves its ID in id for
    // the message.
    missingId: {
      // The amount is checked before the title, so a layout missing both reports the amount's ID.
      id = R.id.order_item_payment_details_discount_amount;
      TextView orderItemPaymentDetailsDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPaymentDetailsDiscountAmount == null) {
        break missingId;
      }

      id = R.id.order_item_payment_details_discount_title;
      TextView orderItemPaymentDetailsDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPaymentDetailsDiscountTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Both TextView arguments have the same
      // type, so their order must match the constructor or the amount and title would be swapped
      // silently.
      return new ItemOrderDiscountBinding((RelativeLayout) rootView,
          orderItemPaymentDetailsDiscountAmount, orderItemPaymentDetailsDiscountTitle);
    }
    // getResourceName gives the readable ID name, for example the discount title's name when only
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
