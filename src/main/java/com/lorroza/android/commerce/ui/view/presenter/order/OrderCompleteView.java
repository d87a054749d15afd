/*
 * Callbacks for the order completion screen: render the order, warn about an invalid tracking
 * number or a missing carrier, and confirm with a message resource plus carrier text.
 */
package com.lorroza.android.commerce.ui.view.presenter.order;

import androidx.annotation.StringRes;

import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.ui.view.presenter.MvpView;

public interface OrderCompleteView extends MvpView {

    void render(Order orderModel);

    void showInvalidTrackingNumberDialog();

    void showOrderCompleteMessage(@StringRes int message, String trackingCarrier);

    void showNoCarrierDialog();
}
