/*
 * Runs the point-of-sale inventory screen. It forwards toolbar, search, scroll, swipe-refresh and
 * lifecycle events to an InventoryViewModel and draws whatever its observables emit. onViewCreated
 * creates the dividers and the grid layout manager, wires the listeners, registers the observers
 * and finally calls viewModel.start(). Each InventoryRenderable that arrives swaps the divider,
 * installs a span lookup for the current items and hands those items to the adapter. The view
 * model comes from activityViewModels, so its state is scoped to the activity rather than to this
 * fragment's view.
 */
package com.lorroza.android.commerce.pos.inventory.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.common.ui.renderable.MenuItemRenderable
import com.lorroza.android.commerce.common.ui.renderable.render
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.common.util.RecyclerViewPaginationScrollListener
import com.lorroza.android.commerce.databinding.FragmentInventoryBinding
import com.lorroza.android.commerce.pos.inventory.list.adapter.InventoryListAdapter
import com.lorroza.android.commerce.pos.inventory.list.adapter.ItemAddedAnimatable
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosMode
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Displays the inventory. Users can search and refresh the products.
 */
@AndroidEntryPoint(MvvmFragment::class)
class InventoryFragment : Hilt_InventoryFragment() {
    companion object {
        val TAG = InventoryFragment::class.getName()

        fun create() = InventoryFragment()

        /**
         * Passed to RecyclerViewPaginationScrollListener, whose callback asks the view model for
         * the next page of products.
         */
        private const val TRIGGER_INDEX = 5
        /**
         * Two columns. With the span sizes below, grid items fill one column each and sit two per
         * row, while list, progress and footer items fill both columns and so take a whole row.
         */
        private const val SPAN_COUNT = 2

        private const val GRID_ITEM_SPAN_COUNT = 1
        private const val FOOTER_ITEM_SPAN_COUNT = 2
        private const val LIST_ITEM_SPAN_COUNT = 2
    }

    private val binding: FragmentInventoryBinding by viewBinding(FragmentInventoryBinding::bind)

    val viewModel: InventoryViewModel by activityViewModels()

    private lateinit var listDivider: DividerItemDecoration
    private lateinit var gridDivider: DividerItemDecoration
    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Stable ids let animateProductAdded find a view holder by item id through
     * findViewHolderForItemId.
     */
    private val inventoryAdapter = InventoryListAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * Set in onViewCreated and cleared after the first renderData, so the screen view is tracked
     * once per created view rather than on every data update.
     */
    private var sendViewEvent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_inventory, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendViewEvent = true

        // Must run before the recycler view setup below and before any renderData call, because
        // both use the lateinit dividers.
        initDividers()

        with(binding) {
            toolbar.run {
                setNavigationOnClickListener {
                    viewModel.onNavigateUpPressed()
                }
                inflateMenu(
                    R.menu.fragment_inventory
                )
                setOnMenuItemClickListener {
                    viewModel.onMenuItemClicked(it.itemId)
                }
            }

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    val searchView = binding.searchView
                    // The keyboard is hidden only on submit, so it stays open while the user
                    // types.
                    KeyboardUtils.hideKeyboard(searchView)
                    // The view model's return value is reported to SearchView as whether the event
                    // was handled.
                    return viewModel.onSearchQueryChanged(query)
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return viewModel.onSearchQueryChanged(newText)
                }
            })

            // Assigned before the observers are registered, because renderData replaces this
            // manager's spanSizeLookup.
            gridLayoutManager = GridLayoutManager(context, SPAN_COUNT)

            recyclerView.apply {
                layoutManager = gridLayoutManager
                adapter = inventoryAdapter
                // The grid divider is attached at first; renderData switches it to the one that
                // matches the current mode.
                addItemDecoration(gridDivider)
                addOnScrollListener(
                    RecyclerViewPaginationScrollListener(TRIGGER_INDEX) {
                        viewModel.fetchProductsNextPage(true)
                    }
                )
            }

            swipeRefreshLayout.setOnRefreshListener {
                viewModel.onSwipedToRefresh()
            }

            // Lifecycle observations
            register(viewModel.titleObservable) { renderTitle(it) }
            register(viewModel.upVisibilityObservable) { renderUpVisibility(it) }
            register(viewModel.searchVisibilityObservable) { renderSearchVisibility(it) }
            register(viewModel.searchQueryObservable) { renderSearchQuery(it) }
            register(viewModel.menuItemObservable) { renderMenu(it) }
            register(viewModel.loadingStateObservable) { renderLoadingState(it) }
            register(viewModel.inventoryObservable) { renderData(it) }
            register(viewModel.lastAddedObservable) { animateProductAdded(it) }

            // Called last, after every listener and observer has been set up.
            viewModel.start()
        }
    }

    private fun animateProductAdded(itemId: Int) {
        // The Int id is widened to match the adapter's Long stable ids. If no holder for that id
        // is bound, or the holder is not ItemAddedAnimatable, nothing is animated.
        val viewHolder = binding.recyclerView.findViewHolderForItemId(itemId.toLong())
        (viewHolder as? ItemAddedAnimatable)?.animateItemAdded()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }

    private fun initDividers() {
        with(requireContext()) {
            // If getDrawable returns null, the decoration keeps its default drawable.
            listDivider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(
                    this@with,
                    R.drawable.recycler_view_list_divider
                )?.let {
                    setDrawable(it)
                }
            }

            gridDivider = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL).apply {
                ContextCompat.getDrawable(
                    this@with,
                    R.drawable.inventory_item_divider
                )?.let {
                    setDrawable(it)
                }
            }
        }
    }

    private fun renderData(renderable: InventoryRenderable) {
        with(binding.recyclerView) {
            // Swap out divider if necessary
            removeItemDecoration(listDivider)
            removeItemDecoration(gridDivider)

            if (renderable.isGrid) {
                addItemDecoration(gridDivider)
            } else {
                addItemDecoration(listDivider)
            }
        }


        gridLayoutManager.apply {
            // A new lookup is built on every render because it indexes into this exact item list.
            // It must match the list given to the adapter, or getSpanSize could read past its end.
            spanSizeLookup = FullWidthFooterSpanSizeLookup(
                isGrid = renderable.isGrid,
                renderables = renderable.inventoryItems,
            )
        }

        inventoryAdapter.setData(renderable.inventoryItems)

        // Sends only the first render after onViewCreated, with the grid or list mode it showed.
        if (sendViewEvent) {
            trackInventoryView(renderable)
            sendViewEvent = false
        }
    }

    private fun renderUpVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        } else {
            // A null icon removes the up arrow from the toolbar.
            binding.toolbar.navigationIcon = null
        }
    }

    private fun renderTitle(title: String) {
        binding.toolbar.title = title
    }

    private fun renderSearchVisibility(isVisible: Boolean) {
        binding.searchView.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Showing search collapses the app bar with animation and opens the keyboard; hiding it
        // closes the keyboard.
        if (isVisible) {
            binding.appBarLayout.setExpanded(false, true)
            KeyboardUtils.showKeyboard(binding.searchView)
        } else {
            KeyboardUtils.hideKeyboard(binding.searchView)
        }

        // Runs on every search visibility render, but trackSearch sends an event only when search
        // is shown.
        trackSearch(isVisible)
    }

    private fun renderSearchQuery(query: String) {
        // Passing false means setting the view model's query does not fire onQueryTextSubmit.
        binding.searchView.setQuery(query, false)
    }

    private fun renderMenu(renderable: List<MenuItemRenderable>) {
        val toolbar: Toolbar = binding.toolbar
        renderable.render(toolbar)
    }

    private fun renderLoadingState(loadingState: InventoryViewModel.LoadingState) {
        // The spinner shows only for Refreshing; any other loading state hides it.
        binding.swipeRefreshLayout.isRefreshing =
            loadingState == InventoryViewModel.LoadingState.Refreshing
    }

    private fun trackInventoryView(view: InventoryRenderable) {
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.INVENTORY,
            objectType = PosObjectType.SCREEN,
            mode = if (view.isGrid) {
                // The logged mode mirrors the layout that was rendered, grid or list.
                PosMode.LAYOUT_GRID
            } else {
                PosMode.LAYOUT_LIST
            }
        )
    }

    private fun trackSearch(isVisible: Boolean) {
        if (isVisible) {
            eventTracker.interact(
                productArea = ProductArea.POS,
                productPage = PosProductPage.INVENTORY,
                action = PosAction.SEARCH,
                objectType = PosObjectType.INVENTORY,
            )
        }
    }

    /**
     * Lets progress and footer items take up the full width. Other items take one span in grid mode
     * and the full width in list mode.
     */
    private class FullWidthFooterSpanSizeLookup(
        private val isGrid: Boolean, // isGrid == true then one span per item, else full width
        private val renderables: List<InventoryItem>,
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * For example, in grid mode the items [product, product, product, footer] get spans 1, 1,
         * 1 and 2. The first two products share a row, the third sits alone because the footer
         * cannot fit beside it, and the footer takes the last row. In list mode every item gets 2,
         * so there is one item per row.
         */
        override fun getSpanSize(position: Int): Int {
            return when (renderables[position]) {
                is InventoryItem.ProgressRenderable,
                is InventoryItem.FooterRenderable,
                -> FOOTER_ITEM_SPAN_COUNT
                else -> if (isGrid) GRID_ITEM_SPAN_COUNT else LIST_ITEM_SPAN_COUNT
            }
        }
    }
}
