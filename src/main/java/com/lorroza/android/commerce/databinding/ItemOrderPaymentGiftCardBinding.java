/*
 * Binds the gift card payment row and exposes two SingleLineView rows, one for the card details
 * and one for the amount used. inflate creates the tree and passes its root to bind. bind requires
 * both rows and otherwise throws NullPointerException with the name of the first missing id.
 * Instances cannot be built any other way, because the constructor is private.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;

public final class ItemOrderPaymentGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleLineView giftCardAmountUsed;

  @NonNull
  public final SingleLineView giftCardDetails;

  private ItemOrderPaymentGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLineView giftCardAmountUsed, @NonNull SingleLineView giftCardDetails) {
    this.rootView = rootView;
    this.giftCardAmountUsed = giftCardAmountUsed;
    this.giftCardDetails = giftCardDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPaymentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the addView below attaches the root. If
    // attachToParent is true and parent is null, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_payment_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentGiftCardBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing view.
    int id;
    missingId: {
      // giftCardAmountUsed is checked before giftCardDetails. If both are missing, the error names
      // giftCardAmountUsed and the second lookup never runs.
      id = R.id.giftCardAmountUsed;
      SingleLineView giftCardAmountUsed = ViewBindings.findChildViewById(rootView, id);
      if (giftCardAmountUsed == null) {
        break missingId;
      }

      id = R.id.giftCardDetails;
      SingleLineView giftCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (giftCardDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemOrderPaymentGiftCardBinding((LinearLayout) rootView, giftCardAmountUsed,
          giftCardDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
