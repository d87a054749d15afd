/*
 * Operations a presenter calls to drive the order list screen: showing and hiding the main or
 * footer progress indicator, rendering orders or an empty view, scrolling, ending a refresh and
 * showing the sort order toggle.
 */
package com.lorroza.android.commerce.ui.view.presenter.order

import com.lorroza.android.commerce.business.sort.SortOrderingOption
import com.lorroza.android.commerce.ui.view.presenter.MvpView
import com.lorroza.android.commerce.ui.viewmodel.order.OrdersListViewModel

internal interface OrderListView : MvpView {

  fun showProgressView()

  fun showFooterProgressView()

  fun hideProgressView()

  fun hideFooterProgressView()

  fun showOrders(viewModel: OrdersListViewModel)

  fun showOrdersEmptyView()

  fun scrollToTop()

  fun setRefreshComplete()

  fun stopRefreshOnConnectionError()

  fun showSortOrderToggle(sortOrderingOption: SortOrderingOption)
}
