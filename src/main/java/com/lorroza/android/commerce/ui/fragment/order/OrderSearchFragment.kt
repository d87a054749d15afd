/*
 * Shows order search results in a list and waits for typing to pause before asking the view model
 * for orders. onQueryChanged saves the query in one shared SearchRunnable and reposts it on the
 * Handler, so only the last change within the delay reaches performSearch. onQuerySubmitted
 * cancels any pending run and fetches at once. The view model's observables drive the list, the
 * progress fade, error toasts and route dispatch. Pagination and resume refetches reuse the query
 * stored in the runnable.
 */
package com.lorroza.android.commerce.ui.fragment.order

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.view.ProgressView
import com.lorroza.android.commerce.common.util.RecyclerViewPaginationScrollListener
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.ui.adapter.order.OrderListAdapter
import com.lorroza.android.commerce.ui.fragment.base.BaseFragment
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchViewModel
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.renderables.ListItemRenderable

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class OrderSearchFragment : Hilt_OrderSearchFragment() {

    /**
     * Implemented by the host activity, which onAttach enforces; it is told to close when the
     * background view is tapped.
     */
    interface Callback {
        fun onCloseRequested()
    }

    @Inject
    lateinit var prefs: PreferenceAccessor

    private val viewModel by viewModels<OrderSearchViewModel>()
    private val orderListAdapter = OrderListAdapter()
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; every debounced search runs through it.
     */
    private val handler = Handler()
    /**
     * One instance serves every debounced search, and its query field starts empty. That field is
     * also the query for pagination and resume refetches, so it holds the last typed or submitted
     * text even after the pending run is cancelled.
     */
    private val searchRunnable = SearchRunnable("", this)
    private var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        requireView().findViewById<View>(R.id.orderSearchBackgroundView).setOnClickListener {
            callback?.onCloseRequested()
        }

        // All observers are registered inside bind before start() is called on the result.
        viewModel.bind {
            register(dataObservable, this@OrderSearchFragment::renderData)
            register(loadingObservable, this@OrderSearchFragment::renderProgressIndicator)
            register(errorObservable, this@OrderSearchFragment::renderError)
            register(openOrderRouteObservable) { route: Route<Router> ->
                route.dispatchWith(router)
            }
        }.start()
    }

    private fun renderError(throwable: Throwable) {
        // The throwable is not inspected; every error shows the same no-connection toast.
        ToastUtils.show(activity as Context, R.string.error_no_connection)
    }

    private fun renderProgressIndicator(isLoading: Boolean) {
        if (isLoading) showProgress() else dismissProgress()
    }

    /**
     * An empty list shows the no-result text and hides the recycler; any other list does the
     * reverse.
     */
    private fun renderData(items: List<ListItemRenderable>) {
        orderListAdapter.setItems(items)
        if (items.isEmpty()) {
            requireView().findViewById<TextView>(R.id.orderSearchNoResultView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.orderSearchResultsView).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.orderSearchNoResultView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.orderSearchResultsView).visibility = View.VISIBLE
        }
    }

    private fun setUpRecycler() {
        val layoutManager = LinearLayoutManager(this.context)
        requireView().findViewById<RecyclerView>(R.id.orderSearchResultsView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.orderSearchResultsView).adapter = orderListAdapter

        // TRIGGER_INDEX is handed to the pagination listener. Its callback requests orders for
        // searchRunnable's current query, which is empty if nothing has been typed yet.
        val listener = RecyclerViewPaginationScrollListener(
            TRIGGER_INDEX
        ) { viewModel.onFetchOrders(searchRunnable.query) }
        requireView().findViewById<RecyclerView>(R.id.orderSearchResultsView).addOnScrollListener(listener)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast in onAttach, so callback is never set to a host that lacks Callback.
        if (context !is Callback) {
            throw ClassCastException("$context must implement ${Callback::class.java}")
        }
        callback = context
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onResume() {
        super.onResume()
        // Refetches only when results are already listed, so coming back to a filled list
        // refreshes it, while an empty screen stays untouched.
        if (orderListAdapter.itemCount > 0) {
            viewModel.onFetchOrders(searchRunnable.query)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending debounced search so it cannot run while paused. The stored query is
        // kept.
        handler.removeCallbacks(searchRunnable)
    }

    /**
     * For example, typing a, ab and abc less than 700 ms apart leaves one pending run, and
     * performSearch("abc") fires 700 ms after the last change.
     */
    fun onQueryChanged(query: String) {
        searchRunnable.updateQuery(query)
        handler.removeCallbacks(searchRunnable)
        handler.postDelayed(searchRunnable, SEARCH_DELAY.toLong())
    }

    fun onQuerySubmitted(query: String) {
        searchRunnable.updateQuery(query)
        handler.removeCallbacks(searchRunnable)
        // Fetches no matter how long the query is, skipping the minimum-length check that
        // performSearch applies.
        viewModel.onFetchOrders(query)
    }

    fun performSearch(query: String) {
        // An empty query clears and hides the list. For example, "ab" (shorter than
        // MINIMUM_QUERY_INPUT) does nothing and leaves earlier results shown, while "abc" fetches.
        if (TextUtils.isEmpty(query)) {
            orderListAdapter.setItems(emptyList())
            requireView().findViewById<RecyclerView>(R.id.orderSearchResultsView).visibility = View.GONE
        } else if (!TextUtils.isEmpty(query) && query.length >= MINIMUM_QUERY_INPUT) {
            viewModel.onFetchOrders(query)
        }
    }

    private fun showProgress() {
        requireView().findViewById<ProgressView>(R.id.progress_container).visibility = View.VISIBLE
        // Fades in over LONG_FADE_IN_DURATION. The empty listener replaces the listener that
        // dismissProgress may have set on the view's animator, so that listener's hide step does
        // not run when this fade-in ends.
        requireView().findViewById<ProgressView>(R.id.progress_container).animate()
            .alpha(1f).setDuration(LONG_FADE_IN_DURATION.toLong()).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Do nothing
                }
            }).start()
    }

    private fun dismissProgress() {
        // Returns at once if the progress view is already hidden, so no fade-out starts on it.
        if (requireView().findViewById<ProgressView>(R.id.progress_container).visibility != View.VISIBLE) {
            return
        }
        requireView().findViewById<ProgressView>(R.id.progress_container).animate().alpha(0f)
            .setDuration(SHORT_FADE_OUT_DURATION.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The fragment's view may already be gone when the fade-out ends
                    val progressView = view?.findViewById<ProgressView>(R.id.progress_container)
                    if (progressView != null) {
                        progressView.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Holds the fragment only weakly so a pending post does not keep it reachable; run does
     * nothing once the fragment is collected.
     */
    private class SearchRunnable(var query: String, orderSearchFragment: OrderSearchFragment) : Runnable {
        private val orderSearchFragmentWeakReference: WeakReference<OrderSearchFragment>
        override fun run() {
            val orderSearchFragment = orderSearchFragmentWeakReference.get()
            orderSearchFragment?.performSearch(query)
        }

        fun updateQuery(query: String) {
            this.query = query
        }

        init {
            orderSearchFragmentWeakReference = WeakReference(orderSearchFragment)
        }
    }

    companion object {
        val TAG = "OrderSearchFragment"

        private val LOG = Logger(
            OrderSearchFragment::class.java
        )
        private const val TRIGGER_INDEX = 5

        //search timeout delay in ms
        private const val SEARCH_DELAY = 700
        /**
         * Minimum length that performSearch needs before it fetches.
         */
        private const val MINIMUM_QUERY_INPUT = 3
        /**
         * Durations in milliseconds: a short fade-out and a long fade-in for the progress view.
         */
        const val SHORT_FADE_OUT_DURATION = 150
        const val LONG_FADE_IN_DURATION = 1000
        fun create(): OrderSearchFragment {
            return OrderSearchFragment()
        }
    }
}
