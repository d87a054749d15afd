/*
 * Connects an OrderCompleteFragment to its shipment notification inputs, tracking container and
 * help text. It also routes clicks on the spinner text and the barcode scan button to the
 * fragment, in both cases through DebouncingOnClickListener, which drops rapid repeat taps. The
 * two clickable views are held in fields of this binder, so unbind can strip their listeners after
 * nulling the fragment's fields.
 */
package com.lorroza.android.commerce.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.SwitchInputView;
import com.lorroza.android.commerce.common.ui.view.TextInputView;

public class OrderCompleteFragment_ViewBinding implements Unbinder {
  private OrderCompleteFragment target;

  private View scanBarcodeButtonView;

  private View sendShipmentNotificationSpinnerView;

  public OrderCompleteFragment_ViewBinding(final OrderCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.sendShipmentNotificationCheckbox = Utils.findRequiredViewAsType(source, R.id.sendEmailSwitchInput, "field 'sendShipmentNotificationCheckbox'", SwitchInputView.class);
    target.sendShipmentNotificationTrackingNumber = Utils.findRequiredViewAsType(source, R.id.trackingNumberInput, "field 'sendShipmentNotificationTrackingNumber'", TextInputView.class);
    // One lookup serves both the field and the click wiring; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.send_shipment_notification_spinner, "field 'sendShipmentNotificationSpinner' and method 'onSpinnerClicked'");
    target.sendShipmentNotificationSpinner = Utils.castView(view, R.id.send_shipment_notification_spinner, "field 'sendShipmentNotificationSpinner'", TextView.class);
    sendShipmentNotificationSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpinnerClicked();
      }
    });
    target.sendShipmentNotificationDataContainer = Utils.findRequiredView(source, R.id.trackingInfoContainer, "field 'sendShipmentNotificationDataContainer'");
    target.thirdPartyOrderHelpText = Utils.findRequiredViewAsType(source, R.id.thirdPartyOrderHelpText, "field 'thirdPartyOrderHelpText'", TextView.class);
    // The scan button has no field in the fragment and is only stored here, which is what lets
    // unbind remove its listener later.
    view = Utils.findRequiredView(source, R.id.scanBarcodeButton, "method 'onScanBarcodeClicked'");
    scanBarcodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanBarcodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind throw before any listener is removed.
    this.target = null;

    target.sendShipmentNotificationCheckbox = null;
    target.sendShipmentNotificationTrackingNumber = null;
    target.sendShipmentNotificationSpinner = null;
    target.sendShipmentNotificationDataContainer = null;
    target.thirdPartyOrderHelpText = null;

    // Listeners are cleared only after the fragment's fields are nulled, using the views this
    // binder kept for itself.
    sendShipmentNotificationSpinnerView.setOnClickListener(null);
    sendShipmentNotificationSpinnerView = null;
    scanBarcodeButtonView.setOnClickListener(null);
    scanBarcodeButtonView = null;
  }
}
