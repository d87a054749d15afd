/*
 * Binds the fulfill-order layout, a ScrollView root, to typed fields: a banner, a barcode scan
 * row, an email switch, two text views, a tracking-info container and a tracking number input.
 * Both inflate overloads end in bind, which checks the seven children in a fixed order. It stops
 * at the first missing child with an exception naming its id. Every field is final and non-null
 * once built, and the root is reachable only through getRoot.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SingleLineView;
import com.lorroza.android.commerce.common.ui.view.SwitchInputView;
import com.lorroza.android.commerce.common.ui.view.TextInputView;
import com.lorroza.android.commerce.ui.view.BannerView;

public final class FragmentFulfillOrderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BannerView achBanner;

  @NonNull
  public final SingleLineView scanBarcodeButton;

  @NonNull
  public final SwitchInputView sendEmailSwitchInput;

  @NonNull
  public final TextView sendShipmentNotificationSpinner;

  @NonNull
  public final TextView thirdPartyOrderHelpText;

  /**
   * trackingInfoContainer and trackingNumberInput are bound as separate fields, each by its own id
   * lookup, so either can be reached without walking the other's children.
   */
  @NonNull
  public final LinearLayout trackingInfoContainer;

  @NonNull
  public final TextInputView trackingNumberInput;

  private FragmentFulfillOrderBinding(@NonNull ScrollView rootView,
      @NonNull BannerView achBanner, @NonNull SingleLineView scanBarcodeButton,
      @NonNull SwitchInputView sendEmailSwitchInput,
      @NonNull TextView sendShipmentNotificationSpinner,
      @NonNull TextView thirdPartyOrderHelpText, @NonNull LinearLayout trackingInfoContainer,
      @NonNull TextInputView trackingNumberInput) {
    this.rootView = rootView;
    this.achBanner = achBanner;
    this.scanBarcodeButton = scanBarcodeButton;
    this.sendEmailSwitchInput = sendEmailSwitchInput;
    this.sendShipmentNotificationSpinner = sendShipmentNotificationSpinner;
    this.thirdPartyOrderHelpText = thirdPartyOrderHelpText;
    this.trackingInfoContainer = trackingInfoContainer;
    this.trackingNumberInput = trackingNumberInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFulfillOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFulfillOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated ScrollView root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_fulfill_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFulfillOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.achBanner;
      // The banner is checked first, so its absence is reported even when later views are also
      // missing.
      BannerView achBanner = ViewBindings.findChildViewById(rootView, id);
      if (achBanner == null) {
        break missingId;
      }

      id = R.id.scanBarcodeButton;
      SingleLineView scanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcodeButton == null) {
        break missingId;
      }

      id = R.id.sendEmailSwitchInput;
      SwitchInputView sendEmailSwitchInput = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailSwitchInput == null) {
        break missingId;
      }

      // The id and the field name differ in spelling style, so searching the code for one will not
      // find the other.
      id = R.id.send_shipment_notification_spinner;
      TextView sendShipmentNotificationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sendShipmentNotificationSpinner == null) {
        break missingId;
      }

      id = R.id.thirdPartyOrderHelpText;
      TextView thirdPartyOrderHelpText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyOrderHelpText == null) {
        break missingId;
      }

      id = R.id.trackingInfoContainer;
      LinearLayout trackingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfoContainer == null) {
        break missingId;
      }

      id = R.id.trackingNumberInput;
      TextInputView trackingNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberInput == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView. The seven children follow the
      // constructor's parameter order, and the two TextViews share a type, so swapping them would
      // not cause a compile error.
      return new FragmentFulfillOrderBinding((ScrollView) rootView, achBanner, scanBarcodeButton,
          sendEmailSwitchInput, sendShipmentNotificationSpinner, thirdPartyOrderHelpText,
          trackingInfoContainer, trackingNumberInput);
    }
    // With only trackingNumberInput absent, six lookups succeed and id ends as
    // R.id.trackingNumberInput, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
