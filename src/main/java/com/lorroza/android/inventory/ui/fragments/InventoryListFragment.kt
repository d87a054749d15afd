/*
 * Shows the inventory product list in a RecyclerView with pull-to-refresh and scroll-triggered
 * paging. onViewCreated sets up the adapter and pagination listener, then subscribes this
 * fragment's render methods to the view model's data, loading, error and paging streams. The
 * loading stream sets isRefreshing, whose observer mirrors it onto the swipe layout and whose
 * value also gates new pull-to-refresh requests. An activity-scoped tracking model forwards
 * list-view events to this fragment's view model.
 */
package com.lorroza.android.inventory.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel
import com.lorroza.android.commerce.common.util.RecyclerViewPaginationScrollListener
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentInventoryListBinding
import com.lorroza.android.inventory.product.adapters.InventoryListAdapter
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.inventory.util.ToastUtils
import com.lorroza.android.inventory.viewmodel.InventoryListViewModel
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint(BaseFragment::class)
class InventoryListFragment : Hilt_InventoryListFragment<Router>() {

    companion object {
        /**
         * Threshold handed to the pagination scroll listener that requests the next page.
         */
        private const val TRIGGER_INDEX = 5

        fun create(): Fragment = InventoryListFragment()
    }

    private val binding by viewBinding(FragmentInventoryListBinding::bind)

    private val viewModel: InventoryListViewModel by viewModels()
    /**
     * Scoped to the host activity rather than this fragment, so its state outlives the fragment
     * and is shared with anything else using the same activity.
     */
    private val trackingViewModel: CommerceTabTrackingViewModel by activityViewModels()
    private val inventoryListAdapter = InventoryListAdapter()

    /**
     * Every assignment, including false from the loading stream, is pushed to the swipe layout;
     * because it touches binding, it must only be set while the view exists.
     */
    private var isRefreshing: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.productsPullToRefresh.isRefreshing = newValue
    }

    private val swipeToRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Ignores a pull while a load is in progress so overlapping refresh fetches are not
        // started; the flag clears when the loading stream reports false.
        if (isRefreshing) {
            return@OnRefreshListener
        }

        isRefreshing = true
        binding.productsPullToRefresh.isRefreshing = true
        viewModel.fetchProductsOnInitialLoadOrRefresh(refreshRequested = true)
    }

    // region Lifecycle Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_inventory_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set up recycler view
        setUpRecycler()

        // Registration comes after setUpRecycler, so renderData always finds the adapter already
        // attached.
        viewModel.bind {
            register(dataObservable, ::renderData)
            register(loadingObservable, ::renderProgressIndicator)
            register(errorObservable, ::renderError)
            register(isPagingObservable, ::toggleRecyclerViewBottomPadding)
        }.start()

        // Tied to viewLifecycleOwner, so the callback stops when the view is destroyed and is
        // registered again on the next onViewCreated.
        trackingViewModel.onInventoryListView.observe(viewLifecycleOwner) {
            viewModel.trackListView()
        }

        binding.productsPullToRefresh.setOnRefreshListener(swipeToRefreshListener)
    }

    private fun setUpRecycler() {
        val layoutManager = LinearLayoutManager(context)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = inventoryListAdapter

        // loads the next page once the list scrolls close to its end
        val scrollListener = RecyclerViewPaginationScrollListener(TRIGGER_INDEX) {
            viewModel.fetchProducts(nextPageRequested = true)
        }

        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun renderData(data: List<ListItemRenderable>) {
        // Forces the list visible whenever data arrives; nothing in this class hides it again.
        binding.recyclerView.isVisible = true
        inventoryListAdapter.setItems(data)
    }

    private fun renderProgressIndicator(isVisible: Boolean) {
        isRefreshing = isVisible
    }

    private fun renderError(throwable: Throwable) {
        // The throwable is not inspected, so every error shows the same no-connection toast.
        ToastUtils.show(activity, R.string.error_no_connection)
    }

    private fun toggleRecyclerViewBottomPadding(isPaging: Boolean) {
        // While paging, the smaller 32-unit bottom padding is used; otherwise it is 68 units.
        val paddingRes = if (isPaging) {
            R.dimen.thirty_two_spacing_units
        } else {
            R.dimen.sixty_eight_spacing_units
        }

        // Only the bottom padding is set; the other three sides are reset to 0, overriding any
        // padding from the layout.
        binding.recyclerView.setPadding(0, 0, 0, resources.getDimensionPixelSize(paddingRes))
    }
}
