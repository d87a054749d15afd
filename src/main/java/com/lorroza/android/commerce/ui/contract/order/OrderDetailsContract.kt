/*
 * Declares the MVP pair for the order details screen. The presenter pushes item rows, menu
 * entries, the fulfil button and the toolbar status into the View. The View raises dialogs whose
 * results come back through the callback lambda that each show method takes. The presenter is
 * started with a website id, which may be null.
 */
package com.lorroza.android.commerce.ui.contract.order

import com.lorroza.android.commerce.common.ui.mvp.MvpPresenter
import com.lorroza.android.commerce.common.ui.mvp.MvpView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderDetailsMenuViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderFulfillViewModel
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel
import com.lorroza.android.money.Money

interface OrderDetailsContract {

    interface View : MvpView<Presenter> {

        /**
         * The dialog reports the user's choice to the caller as a Boolean through onClick.
         */
        fun showCancelOrderDialog(
            message: String,
            onClick: (Boolean) -> Unit
        )

        /**
         * Unlike the confirmation and digital goods dialogs, this callback takes a nullable
         * String.
         */
        fun showResendFulfilledEmailDialog(
            currentBillingEmail: String,
            onClick: (String?) -> Unit
        )

        fun showResendConfirmationEmailDialog(
            currentBillingEmail: String,
            onClick: (String) -> Unit
        )

        fun showResendDigitalGoodsDialog(
            currentBillingEmail: String,
            onClick: (String) -> Unit
        )

        /**
         * The callback receives a nullable String, which may be null.
         */
        fun showRefundDialog(
            title: String,
            description: String,
            errorText: String,
            refundAmount: Money,
            onClick: (String?) -> Unit
        )

        fun showErrorMessage(errorMessage: String)

        fun dismissProgress()

        fun renderOrderDetailsView(orderDetailsViewModel: List<OrderItemDetailsViewModel>)

        fun renderMenuItems(menuItemsList: List<OrderDetailsMenuViewModel>)

        fun renderFulfillOrderButton(fulfillViewModel: OrderFulfillViewModel)

        fun updateToolbarTitle(orderStatus: Int)

        fun showOrderActivityFragment(orderId: String)

        fun showToast(message: Int)

        fun showMoveToPendingDialog(onClick: () -> Unit)

        fun showThirdPartyRefundDialog(onClick: () -> Unit)

        fun onOrderUpdated(confirmation: String)

        fun showOrderFulfilledFragment(trackingNumber: String?)

        fun showOrderPaymentMethod()
    }

    interface Presenter : MvpPresenter {
        fun start(websiteId: String?)

        fun navigateToProductDetail(productId: String)

        fun trackNewOrderNotification()
    }
}
