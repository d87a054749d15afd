/*
 * Declares the view and presenter pair for order payment details, where the view gets payment rows
 * and gets its error and toast messages as integers, not as text.
 */
package com.lorroza.android.commerce.ui.contract.order

import com.lorroza.android.commerce.common.ui.mvp.MvpPresenter
import com.lorroza.android.commerce.common.ui.mvp.MvpView
import com.lorroza.android.commerce.ui.viewmodel.order.OrderPaymentViewModel

interface OrderPaymentDetailsContract {

  interface View : MvpView<Presenter> {
    fun renderOrderPaymentView(orderPayments: List<OrderPaymentViewModel>)
    fun showErrorMessage(errorMessageId: Int)
    fun showToast(message: Int)
  }

  interface Presenter : MvpPresenter
}
