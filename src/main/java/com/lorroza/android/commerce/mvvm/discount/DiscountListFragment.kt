/*
 * Shows a paged list of discounts whose contents, loading state, errors and paging state all come
 * from the view model's observables, each routed to one render method. Setup runs in onViewCreated
 * in this order: recycler and scroll pagination first, then the observable bindings, the tracking
 * hook and the pull-to-refresh listener. Refreshes come from the swipe gesture and next pages from
 * scrolling, and both call into the view model. The isRefreshing flag is shared by the swipe
 * listener and the loading renderer.
 */
package com.lorroza.android.commerce.mvvm.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel
import com.lorroza.android.commerce.common.util.RecyclerViewPaginationScrollListener
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.FragmentDiscountListBinding
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint(BaseFragment::class)
class DiscountListFragment : Hilt_DiscountListFragment<Router>() {
    private val binding by viewBinding(FragmentDiscountListBinding::bind)
    private val viewModel: DiscountListViewModel by viewModels()
    private val trackingViewModel: CommerceTabTrackingViewModel by activityViewModels()
    private val discountsAdapter = DiscountListAdapter()

    /**
     * Each assignment pushes the value to the swipe layout's spinner, so it touches binding and
     * must only be set while the view exists.
     */
    private var isRefreshing: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.discountsPullToRefresh.isRefreshing = newValue
    }

    private val swipeToRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Ignores repeated gestures while a load is running; the flag clears only when
        // loadingObservable emits false through renderProgressIndicator.
        if (isRefreshing) return@OnRefreshListener
        isRefreshing = true
        viewModel.fetchDiscountsOnInitialLoadOrRefresh(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_discount_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()

        // start() is called only after all four observables are registered.
        bind(viewModel) {
            register(dataObservable, ::renderData)
            register(loadingObservable, ::renderProgressIndicator)
            register(errorObservable, ::renderError)
            register(isPagingObservable, ::toggleRecyclerViewBottomPadding)
        }.start()

        // Observed with the view's lifecycle owner, so this callback follows this fragment's view
        // lifecycle rather than the activity's.
        trackingViewModel.onDiscountListView.observe(viewLifecycleOwner) {
            viewModel.trackListView()
        }

        binding.discountsPullToRefresh.setOnRefreshListener(swipeToRefreshListener)
    }

    private fun setUpRecycler() = with(binding) {
        val manager = LinearLayoutManager(context)
        recyclerView.layoutManager = manager
        recyclerView.adapter = discountsAdapter

        // Passes TRIGGER_INDEX, 5, to the scroll listener, whose callback asks the view model for
        // the next page.
        val listener = RecyclerViewPaginationScrollListener(TRIGGER_INDEX) {
            viewModel.fetchDiscounts(nextPageRequested = true)
        }
        recyclerView.addOnScrollListener(listener)
    }

    private fun renderData(items: List<ListItemRenderable>) = with(binding) {
        // The list is made visible once data first arrives.
        recyclerView.isVisible = true
        discountsAdapter.setItems(items)
    }

    private fun renderProgressIndicator(isLoading: Boolean) {
        isRefreshing = isLoading
    }

    /**
     * Every error shows the same no-connection toast, whatever the throwable's type.
     */
    private fun renderError(t: Throwable): Unit =
        ToastUtils.show(activity, R.string.error_no_connection)


    private fun toggleRecyclerViewBottomPadding(isPaging: Boolean) {
        // Paging selects thirty_two_spacing_units and otherwise sixty_eight_spacing_units; left,
        // top and right padding are reset to 0 each call.
        val sizeSpace = if (isPaging) R.dimen.thirty_two_spacing_units else R.dimen.sixty_eight_spacing_units
        binding.recyclerView.setPadding(0, 0, 0, resources.getDimensionPixelSize(sizeSpace))
    }

    companion object {
        fun create() = DiscountListFragment()
        const val TAG = "discounts"
        private const val TRIGGER_INDEX = 5
    }
}
