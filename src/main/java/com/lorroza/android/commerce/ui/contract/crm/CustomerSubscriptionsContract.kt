/*
 * Declares the view and presenter pair for a screen that shows a customer's subscriptions as a
 * list, or an error message as text.
 */
package com.lorroza.android.commerce.ui.contract.crm

import com.lorroza.android.commerce.common.ui.mvp.MvpPresenter
import com.lorroza.android.commerce.common.ui.mvp.MvpView
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionsListViewModel

interface CustomerSubscriptionsContract {

  interface View : MvpView<Presenter> {
    /**
     * Receives the full list of row models in one call.
     */
    fun renderSubscription(subscriptionListViewState: List<CustomerSubscriptionsListViewModel>)
    fun showErrorMessage(errorMessage: String)
  }

  interface Presenter : MvpPresenter
}
