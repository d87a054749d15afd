/*
 * Inflates or wraps the fragment_order_complete layout and resolves six child views into final
 * public fields, with the ScrollView root returned by getRoot. The children include a
 * SingleLineView, a SwitchInputView, two TextViews, a LinearLayout container and a TextInputView.
 * Each inflate overload creates the tree and passes it to bind, which checks the ids one by one in
 * a fixed order. bind returns a complete binding or throws a NullPointerException naming the first
 * id it could not find, so no field is ever null.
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

public final class FragmentOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SingleLineView scanBarcodeButton;

  @NonNull
  public final SwitchInputView sendEmailSwitchInput;

  @NonNull
  public final TextView sendShipmentNotificationSpinner;

  @NonNull
  public final TextView thirdPartyOrderHelpText;

  @NonNull
  public final LinearLayout trackingInfoContainer;

  @NonNull
  public final TextInputView trackingNumberInput;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentOrderCompleteBinding(@NonNull ScrollView rootView,
      @NonNull SingleLineView scanBarcodeButton, @NonNull SwitchInputView sendEmailSwitchInput,
      @NonNull TextView sendShipmentNotificationSpinner, @NonNull TextView thirdPartyOrderHelpText,
      @NonNull LinearLayout trackingInfoContainer, @NonNull TextInputView trackingNumberInput) {
    this.rootView = rootView;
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
  public static FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the ScrollView is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the ScrollView itself, which bind casts;
    // with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_order_complete, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompleteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first failed lookup ends the block; e.g. a missing scanBarcodeButton is reported even
      // if later views are also absent.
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

      id = R.id.sendShipmentNotificationSpinner;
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

      // The search starts from rootView rather than from trackingInfoContainer, so it finds the
      // input at any depth beneath the root.
      id = R.id.trackingNumberInput;
      TextInputView trackingNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumberInput == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ScrollView root; any other root type throws
      // ClassCastException.
      return new FragmentOrderCompleteBinding((ScrollView) rootView, scanBarcodeButton,
          sendEmailSwitchInput, sendShipmentNotificationSpinner, thirdPartyOrderHelpText,
          trackingInfoContainer, trackingNumberInput);
    }
    // Only reached via break, with id naming the missing view; getResourceName renders it as a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
