/*
 * Binds the shipping section of order details: three TwoLineViews for carrier, delivery option and
 * tracking number, a shipping address TextView inside a FrameLayout, and a section label, all
 * under a LinearLayout root. Both inflate overloads pass the fresh root to bind. bind resolves the
 * six children one by one and builds the binding only when all are found. A missing child stops
 * the search, and the exception names that child's resource ID.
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
import com.lorroza.android.commerce.common.ui.view.TwoLineView;

public final class ItemOrderDetailsShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three fields share the TwoLineView type, so each is tied to its own layout ID in bind and
   * cannot be told apart by type alone.
   */
  @NonNull
  public final TwoLineView orderCarrier;

  @NonNull
  public final TwoLineView orderDeliveryOption;

  @NonNull
  public final TextView orderShippingAddress;

  @NonNull
  public final FrameLayout orderShippingAddressContainer;

  @NonNull
  public final TwoLineView orderTrackingNumber;

  @NonNull
  public final TextView shippingDetailsLabel;

  private ItemOrderDetailsShippingBinding(@NonNull LinearLayout rootView,
      @NonNull TwoLineView orderCarrier, @NonNull TwoLineView orderDeliveryOption,
      @NonNull TextView orderShippingAddress,
      @NonNull FrameLayout orderShippingAddressContainer,
      @NonNull TwoLineView orderTrackingNumber, @NonNull TextView shippingDetailsLabel) {
    this.rootView = rootView;
    this.orderCarrier = orderCarrier;
    this.orderDeliveryOption = orderDeliveryOption;
    this.orderShippingAddress = orderShippingAddress;
    this.orderShippingAddressContainer = orderShippingAddressContainer;
    this.orderTrackingNumber = orderTrackingNumber;
    this.shippingDetailsLabel = shippingDetailsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens without attaching, so bind gets the inflated root; adding to parent
    // afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsShippingBinding bind(@NonNull View rootView) {
    int id;
    // The id set before each lookup is what the error path reports when the labeled block is left
    // by a break.
    missingId: {
      // Lookups follow this order: orderCarrier, orderDeliveryOption, orderShippingAddress,
      // orderShippingAddressContainer, orderTrackingNumber, shippingDetailsLabel. The first null
      // result ends the search.
      id = R.id.orderCarrier;
      TwoLineView orderCarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderCarrier == null) {
        break missingId;
      }

      id = R.id.orderDeliveryOption;
      TwoLineView orderDeliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryOption == null) {
        break missingId;
      }

      id = R.id.orderShippingAddress;
      TextView orderShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingAddress == null) {
        break missingId;
      }

      // The address TextView is checked before its FrameLayout container, so a layout lacking both
      // reports the TextView's ID.
      id = R.id.orderShippingAddressContainer;
      FrameLayout orderShippingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderShippingAddressContainer == null) {
        break missingId;
      }

      id = R.id.orderTrackingNumber;
      TwoLineView orderTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingNumber == null) {
        break missingId;
      }

      id = R.id.shippingDetailsLabel;
      TextView shippingDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailsLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. The three TwoLineView arguments must stay in constructor
      // order, because swapping them would still compile but bind the wrong views.
      return new ItemOrderDetailsShippingBinding((LinearLayout) rootView, orderCarrier,
          orderDeliveryOption, orderShippingAddress, orderShippingAddressContainer,
          orderTrackingNumber, shippingDetailsLabel);
    }
    // Only reachable after a break, so id always holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
