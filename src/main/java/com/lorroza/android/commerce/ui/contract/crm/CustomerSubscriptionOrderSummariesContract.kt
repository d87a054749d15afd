/*
 * Declares the view and presenter pair for a screen that lists customer subscription order
 * summaries or shows an error text.
 */
package com.lorroza.android.commerce.ui.contract.crm

import com.lorroza.android.commerce.common.ui.mvp.MvpPresenter
import com.lorroza.android.commerce.common.ui.mvp.MvpView
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerSubscriptionOrderSummariesViewModel

interface CustomerSubscriptionOrderSummariesContract {
  interface View : MvpView<Presenter> {
    fun renderOrderSummaries(data: List<CustomerSubscriptionOrderSummariesViewModel>)
    fun showErrorMessage(errorMessage: String)
  }

  /**
   * Declares no members of its own, so the presenter exposes only what MvpPresenter defines.
   */
  interface Presenter : MvpPresenter
}
