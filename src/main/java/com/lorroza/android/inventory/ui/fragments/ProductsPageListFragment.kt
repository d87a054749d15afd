/*
 * Shows the products of one collection as a list whose content, loading, error, menu and close
 * events all come from a view model bound in onViewCreated. The fragment must be built with
 * create, which puts a ProductPage into its arguments; that page gives both the collection id
 * passed to the view model's start and the toolbar title. User actions from the toolbar, the add
 * button and swipe-to-refresh all go back to the view model. The isRefreshing property writes
 * straight into the swipe layout, so it may only change while the view exists.
 */
package com.lorroza.android.inventory.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorroza.android.inventory.BaseFragment
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.business.CollectionId
import com.lorroza.android.inventory.business.orElseThrow
import com.lorroza.android.inventory.product.adapters.ProductsListAdapter
import com.lorroza.android.inventory.viewmodel.ProductListViewModel
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint(BaseFragment::class)
class ProductsPageListFragment : Hilt_ProductsPageListFragment() {

    private val viewModel: ProductListViewModel by viewModels()
    private val productsAdapter = ProductsListAdapter()

    /**
     * Read lazily, first in onViewCreated. A missing bundle throws directly. A missing key or a
     * value that is not a ProductPage is rethrown, wrapped with a hint to use create.
     */
    private val productPageData: ProductPage by lazy {
        val args = arguments ?: throw IllegalArgumentException("$this has no arguments")
        // Any failure reading the argument is rethrown with a hint about how the fragment was created
        runCatching {
            require(args.containsKey(KEY_EXTRA_PAGE_DATA)) { "Bundle missing key $KEY_EXTRA_PAGE_DATA" }
            val value = args.get(KEY_EXTRA_PAGE_DATA)
            value as? ProductPage ?: throw IllegalArgumentException(
                "Bundle value with key $KEY_EXTRA_PAGE_DATA is not of type ${ProductPage::class}")
        }.getOrElse { e ->
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $KEY_EXTRA_PAGE_DATA" +
                    ". Did you create the Fragment using its static create method?", e)
        }
    }

    /**
     * Every assignment is pushed to the SwipeRefreshLayout. requireView throws if this is set when
     * no view exists.
     */
    private var isRefreshing: Boolean by Delegates.observable(false) { _, _, newValue ->
        requireView().findViewById<SwipeRefreshLayout>(R.id.productListSwipeToRefresh).isRefreshing =
            newValue
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_products_list_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productsAdapter
        }

        // The handlers are registered inside bind before start is called. Reading productPageData
        // here is what first runs the argument checks.
        bind(viewModel) {
            register(dataObservable, ::renderContentData)
            register(errorObservable) { renderError() }
            register(loadingObservable, ::renderLoading)
            register(menuItemsObservable, ::renderMenuItems)
            register(finishFragmentObservable) { finish() }
        }.start(productPageData.toCollectionId())

        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setOnMenuItemClickListener { viewModel.onMenuItemPressed(it.itemId) }
            title = productPageData.collectionName
            setNavigationOnClickListener { finish() }
        }

        requireView().findViewById<Button>(R.id.addProductButton).setOnClickListener {
            // The add button reuses the menu-press path with action_add, so the view model handles
            // it the same way as a toolbar item.
            viewModel.onMenuItemPressed(R.id.action_add)
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.productListSwipeToRefresh).apply {
            setOnRefreshListener {
                // The outer fragment reference is needed because, inside apply, a bare
                // isRefreshing would mean the SwipeRefreshLayout's own property.
                this@ProductsPageListFragment.isRefreshing = true
                viewModel.onRefresh()
            }
        }
    }

    /**
     * New data always ends a refresh. With an empty list the empty state shows and the content
     * hides; with items it is the reverse. The adapter is updated in both cases.
     */
    private fun renderContentData(items: List<ListItemRenderable>) {
        isRefreshing = false
        val hasItems = items.isNotEmpty()
        requireView().findViewById<View>(R.id.empty_state_layout).isGone = hasItems
        requireView().findViewById<View>(R.id.content_state_layout).isGone = hasItems.not()
        productsAdapter.setItems(items)
    }

    /**
     * An error shows the empty state and hides the content, while the adapter keeps whatever items
     * it last received.
     */
    private fun renderError() {
        isRefreshing = false
        requireView().findViewById<View>(R.id.empty_state_layout).isVisible = true
        requireView().findViewById<View>(R.id.content_state_layout).isGone = true
    }

    private fun renderLoading(isLoading: Boolean) {
        // One loading flag drives both the swipe indicator and the separate loading view.
        isRefreshing = isLoading
        requireView().findViewById<View>(R.id.loadingView).isVisible = isLoading
    }

    private fun renderMenuItems(items: Map<Int, MenuItemRenderable>) {
        val menu = requireView().findViewById<Toolbar>(R.id.toolbar).menu
        menu.renderMenuItems(items)
    }

    private fun finish() {
        // Pops the activity's back stack, and does nothing if the fragment is not attached.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * The receiver is nullable, so a null page and a present one both reach orElseThrow.
     */
    private fun ProductPage?.toCollectionId(): CollectionId {
        return this?.let { CollectionId(it.collectionId) }.orElseThrow()
    }

    companion object {
        val TAG = "ProductsPageListFragment"
        private const val KEY_EXTRA_PAGE_DATA = "key_page_data"

        /**
         * Stores the page as a Parcelable under the same key that productPageData reads back.
         */
        fun create(data: ProductPage) : ProductsPageListFragment {
            return ProductsPageListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_EXTRA_PAGE_DATA, data)
                }
            }
        }
    }
}
