/*
 * Displays order results from a search view model shared with the host activity, loading further
 * pages as the user scrolls. Once the view exists, the fragment wires a paginating RecyclerView,
 * then subscribes to the view model's data, loading, error and route streams and starts them. Each
 * stream maps to a render method that toggles the empty message, progress overlay or list
 * contents.
 */
package com.lorroza.android.commerce.ui.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.util.RecyclerViewPaginationScrollListener
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.FragmentCommerceUniversalSearchResultsBinding
import com.lorroza.android.commerce.ui.adapter.order.OrderListAdapter
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchViewModel
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(CommerceFragment::class)
/**
 * Shows the order results of the universal search, fetching more orders
 * as the list is scrolled.
 */
class CommerceUniversalSearchOrdersFragment : Hilt_CommerceUniversalSearchOrdersFragment<Router>() {

    /**
     * Binds to the view already inflated in onCreateView rather than inflating its own layout.
     */
    private val binding by viewBinding(FragmentCommerceUniversalSearchResultsBinding::bind)

    /**
     * Scoped to the activity, so the search query and results are shared with whatever else in
     * that activity uses this view model.
     */
    private val viewModel: OrderSearchViewModel by activityViewModels()

    /**
     * Lives as long as the fragment instance, which can outlast its view, so it is detached from
     * the RecyclerView when the view is destroyed.
     */
    private val orderListAdapter = OrderListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_commerce_universal_search_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        // All streams are registered before start() is called.
        bind(viewModel) {
            register(dataObservable, ::renderData)
            register(loadingObservable, ::renderProgressIndicator)
            register(errorObservable, ::renderError)
            register(openOrderRouteObservable) { it.dispatchWith(router) }
        }.start()
    }

    /**
     * The throwable is not inspected; every error shows the same no-connection toast.
     */
    private fun renderError(throwable: Throwable) {
        ToastUtils.show(
            activity,
            R.string.error_no_connection
        )
    }

    private fun renderProgressIndicator(isLoading: Boolean) {
        if (isLoading) {
            binding.progressContainer.fadeIn()
        } else {
            binding.progressContainer.fadeOut()
        }
    }

    private fun renderData(items: List<ListItemRenderable>) {
        // An empty result hides the list and shows the no-orders message; otherwise the message is
        // hidden and the adapter's items are replaced wholesale.
        if (items.isEmpty()) {
            binding.message.visibility = View.VISIBLE
            binding.message.text = getString(R.string.search_no_orders)
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.message.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            orderListAdapter.items = items
        }
    }

    private fun setUpRecycler() {
        binding.recyclerView.adapter = orderListAdapter
        val recyclerView = binding.recyclerView
        // Detaches the adapter at view destruction through a local reference captured here, so the
        // long-lived adapter no longer points at a destroyed RecyclerView.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        // Fetches the next page with the current query; when the query is null, nothing is
        // fetched.
        val onPaginationScrollListener = RecyclerViewPaginationScrollListener(TRIGGER_INDEX) {
            this
                .viewModel
                .query
                ?.let { viewModel.onFetchOrders(it) }
        }

        binding.recyclerView.addOnScrollListener(onPaginationScrollListener)
    }

    companion object {

        val TAG = CommerceUniversalSearchOrdersFragment::class.java.simpleName

        // threshold handed to the pagination scroll listener for fetching more orders
        private const val TRIGGER_INDEX = 5

        /**
         * Takes no arguments.
         */
        fun create() = CommerceUniversalSearchOrdersFragment()
    }
}
