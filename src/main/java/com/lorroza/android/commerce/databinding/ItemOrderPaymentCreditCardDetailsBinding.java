/*
 * Binds the credit card details section of an order payment. It exposes a card details
 * SingleLineView, plus a text view and a container view for each of billing address, additional
 * info and external payment. Instances come only through inflate or bind. bind resolves eight
 * children under the root in a fixed order and builds the binding only if all of them exist;
 * otherwise it throws, naming the first absent id. Each container and its text view are held as
 * separate fields, and both are required, so removing either id from the layout makes every bind
 * throw.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;

public final class ItemOrderPaymentCreditCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is looked up by its own id, independently of additionalInfoText. Finding one does not
   * imply the other is found.
   */
  @NonNull
  public final LinearLayout additionalInfoContainer;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final TextView billingAddressLabel;

  @NonNull
  public final SingleLineView cardDetails;

  @NonNull
  public final LinearLayout externalPaymentContainer;

  @NonNull
  public final TextView externalPaymentView;

  @NonNull
  public final TextView paymentBillingAddress;

  /**
   * This is a FrameLayout, unlike the two LinearLayout containers. If the view with this id has
   * another type, the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final FrameLayout paymentBillingAddressContainer;

  private ItemOrderPaymentCreditCardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalInfoContainer, @NonNull TextView additionalInfoText,
      @NonNull TextView billingAddressLabel, @NonNull SingleLineView cardDetails,
      @NonNull LinearLayout externalPaymentContainer, @NonNull TextView externalPaymentView,
      @NonNull TextView paymentBillingAddress,
      @NonNull FrameLayout paymentBillingAddressContainer) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.additionalInfoText = additionalInfoText;
    this.billingAddressLabel = billingAddressLabel;
    this.cardDetails = cardDetails;
    this.externalPaymentContainer = externalPaymentContainer;
    this.externalPaymentView = externalPaymentView;
    this.paymentBillingAddress = paymentBillingAddress;
    this.paymentBillingAddressContainer = paymentBillingAddressContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so there is no parent to generate the root's layout params
   * from, and the root stays detached until the caller adds it.
   */
  @NonNull
  public static ItemOrderPaymentCreditCardDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPaymentCreditCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; the addView below
    // does any attaching. If attachToParent is true and parent is null, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_order_payment_credit_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentCreditCardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing view.
    int id;
    // Lookups follow field order, from additionalInfoContainer to paymentBillingAddressContainer.
    // A layout missing both the card details row and the billing label reports
    // billingAddressLabel, since that id is checked earlier.
    missingId: {
      id = R.id.additionalInfoContainer;
      LinearLayout additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.additionalInfoText;
      TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.billingAddressLabel;
      TextView billingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLabel == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      SingleLineView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.externalPaymentContainer;
      LinearLayout externalPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (externalPaymentContainer == null) {
        break missingId;
      }

      id = R.id.externalPaymentView;
      TextView externalPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (externalPaymentView == null) {
        break missingId;
      }

      id = R.id.paymentBillingAddress;
      TextView paymentBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingAddress == null) {
        break missingId;
      }

      id = R.id.paymentBillingAddressContainer;
      FrameLayout paymentBillingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentBillingAddressContainer == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step, so a wrong root type surfaces only after
      // all eight children were found.
      return new ItemOrderPaymentCreditCardDetailsBinding((LinearLayout) rootView,
          additionalInfoContainer, additionalInfoText, billingAddressLabel, cardDetails,
          externalPaymentContainer, externalPaymentView, paymentBillingAddress,
          paymentBillingAddressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
