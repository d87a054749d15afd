/*
 * Shows the user's orders as a paged RecyclerView with pull-to-refresh, driven by
 * OrderListViewModel. In onViewCreated the view model's observables are wired to render methods:
 * items go to the adapter, loading state drives the refresh spinner, errors show a toast, refresh
 * requests reload the list, and paging state changes the bottom padding. Scrolling near the end
 * asks for the next page, and the activity-scoped tracking model triggers list-view tracking.
 */
package com.lorroza.android.commerce.ui.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel
import com.lorroza.android.commerce.common.util.RecyclerViewPaginationScrollListener
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.FragmentOrdersListBinding
import com.lorroza.android.commerce.ui.adapter.order.OrderListAdapter
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.viewmodel.order.OrderListViewModel
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint(CommerceMviFragment::class)
class OrderListFragment : Hilt_OrderListFragment<Router>() {

  private val binding by viewBinding(FragmentOrdersListBinding::bind)
  private val viewModel by viewModels<OrderListViewModel>()
  private val trackingViewModel by activityViewModels<CommerceTabTrackingViewModel>()

  /**
   * Every assignment also updates the swipe layout's spinner through binding, so it must only be
   * set once the view exists.
   */
  private var isRefreshing by Delegates.observable(false) { _, _, newValue ->
    binding.ordersPullToRefresh.isRefreshing = newValue
  }

  private val orderListAdapter: OrderListAdapter = OrderListAdapter()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_orders_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpRecycler()
    bind(viewModel) {
      register(dataObservable, ::renderData)
      register(loadingObservable, ::renderProgressIndicator)
      register(errorObservable, ::renderError)
      // A refresh request from the view model reruns the initial load with true, the same call a
      // swipe makes.
      register(refreshRequiredObservable) { viewModel.onInitialLoadOrRefreshOrders(true) }
      register(isPagingObservable, ::toggleRecyclerViewBottomPadding)
    }.start()
    // Observed with viewLifecycleOwner so tracking stops when the view is destroyed, even though
    // the tracking model lives with the activity.
    trackingViewModel.onOrderListView.observe(viewLifecycleOwner) { viewModel.trackListView() }
    binding.ordersPullToRefresh.setOnRefreshListener(swipeToRefreshListener)
  }

  private fun setUpRecycler() {
    val manager = LinearLayoutManager(context)
    binding.recyclerView.apply {
      layoutManager = manager
      adapter = orderListAdapter
    }
    // TRIGGER_INDEX (5) is passed to the scroll listener, whose callback asks the view model for
    // the next page.
    val listener =
      RecyclerViewPaginationScrollListener(TRIGGER_INDEX) {
        viewModel.onFetchOrders(nextPageRequested = true)
      }
    binding.recyclerView.addOnScrollListener(listener)
  }

  private fun renderError(throwable: Throwable) {
    // Every error shows the same no-connection message, whatever the throwable is.
    ToastUtils.show(activity, R.string.error_no_connection)
  }

  private fun renderProgressIndicator(isLoading: Boolean) {
    isRefreshing = isLoading
  }

  private fun renderData(items: List<ListItemRenderable>) {
    binding.recyclerView.apply { visibility = View.VISIBLE }
    orderListAdapter.setItems(items)
  }

  /**
   * While paging, the bottom padding uses thirty_two_spacing_units, otherwise
   * sixty_eight_spacing_units. Left, top and right are reset to 0.
   */
  private fun toggleRecyclerViewBottomPadding(isPaging: Boolean) {
    @DimenRes
    val paddingRes =
      if (isPaging) R.dimen.thirty_two_spacing_units else R.dimen.sixty_eight_spacing_units
    binding.recyclerView.setPadding(
      /* left= */ 0,
      /* top= */ 0,
      /* right= */ 0,
      resources.getDimensionPixelSize(paddingRes)
    )
  }

  private val swipeToRefreshListener =
    OnRefreshListener {
      // A swipe while a load is already showing is ignored, so the same refresh is not requested
      // twice.
      if (isRefreshing) {
        return@OnRefreshListener
      }
      // Set before calling the view model, so a second swipe is ignored until the loading
      // observable reports false.
      isRefreshing = true
      viewModel.onInitialLoadOrRefreshOrders(true)
    }

  companion object {
    const val TAG = "orders"
    private const val TRIGGER_INDEX = 5

    @JvmStatic fun create(): OrderListFragment = OrderListFragment()
  }
}
