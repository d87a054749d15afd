/*
 * Binds the item_order_payment_third_party_details layout to typed references: a root
 * LinearLayout, three TextViews and a FrameLayout container. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all four are found. The first missing child stops the lookups and throws a
 * NullPointerException naming that id, so a caller gets either a fully populated binding or an
 * exception, never a partial one. All fields are final and set once in the private constructor.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;

public final class ItemOrderPaymentThirdPartyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingAddressLabel;

  @NonNull
  public final TextView paymentBillingAddress;

  @NonNull
  public final FrameLayout paymentBillingAddressContainer;

  @NonNull
  public final TextView thirdPartyAdditionalDetailsText;

  private ItemOrderPaymentThirdPartyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingAddressLabel, @NonNull TextView paymentBillingAddress,
      @NonNull FrameLayout paymentBillingAddressContainer,
      @NonNull TextView thirdPartyAdditionalDetailsText) {
    this.rootView = rootView;
    this.billingAddressLabel = billingAddressLabel;
    this.paymentBillingAddress = paymentBillingAddress;
    this.paymentBillingAddressContainer = paymentBillingAddressContainer;
    this.thirdPartyAdditionalDetailsText = thirdPartyAdditionalDetailsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemOrderPaymentThirdPartyDetailsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPaymentThirdPartyDetailsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params while still
    // returning the layout's own root, which bind needs; attaching is done separately below. A
    // true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_order_payment_third_party_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPaymentThirdPartyDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the view that was not
    // found. For example, if paymentBillingAddress is absent, billingAddressLabel has already been
    // found, id equals R.id.paymentBillingAddress, and the two lookups after it never run.
    missingId: {
      id = R.id.billingAddressLabel;
      TextView billingAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLabel == null) {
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

      id = R.id.thirdPartyAdditionalDetailsText;
      TextView thirdPartyAdditionalDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyAdditionalDetailsText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemOrderPaymentThirdPartyDetailsBinding((LinearLayout) rootView,
          billingAddressLabel, paymentBillingAddress, paymentBillingAddressContainer,
          thirdPartyAdditionalDetailsText);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
