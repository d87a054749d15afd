package com.lorroza.android.commerce.ui.view.presenter.order

import com.lorroza.android.commerce.common.ui.mvp.MvpPresenter
import com.lorroza.android.commerce.common.ui.mvp.MvpView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel

/**
 * Groups the payment details Presenter and View types. This MvpView is the common.ui.mvp one,
 * typed by Presenter, not the MvpView that OrderListView extends.
 */
internal interface OrderPaymentDetailsContract {
  /*
   * Order Payment Details Presenter
   */
  interface Presenter : MvpPresenter

  /**
   * Order Payment Details View
   */
  interface View : MvpView<Presenter> {

    /**
     * Renders the [OrderPaymentViewModel]'s for an order
     *
     * @param orderPayments - Formatted [OrderPaymentViewModel]s for an order
     *
     */
    fun renderOrderPaymentView(orderPayments: List<OrderPaymentViewModel>)

    /**
     * Presents an error to the user
     *
     * @param errorMessageId - The string resource id of the error message
     *
     */
    fun showErrorMessage(errorMessageId: Int)

    /**
     * Shows a [android.widget.Toast] message to the user
     *
     * @property message - The message to be shown to the user
     *
     */
    fun showToast(message: Int)
  }
}
