/*
 * Shows one store collection's products as a list, with an empty state, a loading view,
 * pull-to-refresh and a toolbar menu. The fragment must be built through create, which puts a
 * parcelable ProductPage in its arguments that productPageData reads back lazily. onViewCreated
 * attaches the adapter, routes each view model observable to a render method and starts the view
 * model with the page's collection id. It then forwards toolbar, empty-state and refresh events to
 * the view model. The isRefreshing flag is set by the refresh gesture and cleared by the render
 * methods.
 */
package com.lorroza.android.inventory.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.business.CollectionId
import com.lorroza.android.inventory.business.orElseThrow
import com.lorroza.android.inventory.databinding.FragmentProductsListNewBinding
import com.lorroza.android.inventory.product.adapters.StoreProductListAdapter
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.inventory.viewmodel.StoreProductListViewModel
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import com.lorroza.android.renderables.ListItemRenderable
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint(BaseFragment::class)
class StoreProductListFragment : Hilt_StoreProductListFragment<Router>() {
    private val binding by viewBinding(FragmentProductsListNewBinding::bind)
    private val viewModel by viewModels<StoreProductListViewModel>()
    private val productsAdapter = StoreProductListAdapter()
    /**
     * First read in onViewCreated. If there is no arguments Bundle, the exception is thrown
     * directly. A missing key or a value of the wrong type is caught by getOrElse and thrown again
     * as one exception that keeps the cause.
     */
    private val productPageData: ProductPage by lazy {
        val arguments = arguments ?: throw IllegalArgumentException("$this has no arguments")
        runCatching {
            if (!arguments.containsKey(KEY_EXTRA_PAGE_DATA)) {
                throw IllegalArgumentException("Bundle missing key $KEY_EXTRA_PAGE_DATA")
            }
            // If the stored value is some other type, as? gives null, which falls into the throw
            // below.
            arguments.get(KEY_EXTRA_PAGE_DATA) as? ProductPage
                ?: throw IllegalArgumentException(
                    "Bundle value with key $KEY_EXTRA_PAGE_DATA is not of type ${ProductPage::class}"
                )
        }.getOrElse {
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $KEY_EXTRA_PAGE_DATA. " +
                    "Did you create the Fragment using its static create method?",
                it
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_products_list_new, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            contentStateLayout.recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = productsAdapter
            }

            // Each observer is registered before start is called with the page's collection id.
            // The finish signal from the view model pops the back stack, just as the navigation
            // icon does.
            bind(viewModel) {
                register(dataObservable, ::renderContentData)
                register(errorObservable) { renderError() }
                register(loadingObservable, ::renderLoading)
                register(menuItemsObservable, ::renderMenuItems)
                register(finishFragmentObservable) { finish() }
            }.start(productPageData.toCollectionId())

            toolbar.run {
                // The lambda returns the view model's result, which tells the toolbar whether the
                // click was handled.
                setOnMenuItemClickListener {
                    viewModel.onMenuItemPressed(it.itemId)
                }
                title = productPageData.collectionName
                setNavigationOnClickListener { finish() }
            }

            // The empty state's button sends the same action_add id as the toolbar's add item, so
            // both take one path in the view model.
            emptyStateLayout.addProductButton.setOnClickListener {
                viewModel.onMenuItemPressed(R.id.action_add)
            }

            productListSwipeToRefresh.setOnRefreshListener {
                // The spinner turns on at once. A later data, error or loading-false render turns
                // it off again.
                isRefreshing = true
                viewModel.onRefresh()
            }
        }
    }

    /**
     * The observable delegate copies every assignment onto the swipe layout, so other code only
     * sets this flag.
     */
    private var isRefreshing: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.productListSwipeToRefresh.isRefreshing = newValue
    }

    private fun renderContentData(items: List<ListItemRenderable>) {
        isRefreshing = false

        with(binding) {
            // An empty list swaps in the empty state. The adapter still gets the empty list, so
            // old rows are cleared.
            val showEmptyState = items.isEmpty()
            emptyStateLayout.parentView.isVisible = showEmptyState
            contentStateLayout.parentView.isVisible = !showEmptyState
            productsAdapter.setItems(items)
        }
    }

    /**
     * An error reuses the empty state layout and leaves the adapter's items untouched.
     */
    private fun renderError() {
        isRefreshing = false

        with(binding) {
            emptyStateLayout.parentView.isVisible = true
            contentStateLayout.parentView.isVisible = false
        }
    }

    /**
     * One loading flag drives both the refresh spinner and the separate loading view.
     */
    private fun renderLoading(isLoading: Boolean) {
        isRefreshing = isLoading
        binding.loadingView.isVisible = isLoading
    }

    private fun renderMenuItems(items: Map<Int, MenuItemRenderable>) {
        binding.toolbar.menu.renderMenuItems(items)
    }

    // Throws when the page data carries no collection id
    private fun ProductPage?.toCollectionId(): CollectionId =
        this?.let { CollectionId(it.collectionId) }.orElseThrow()

    private fun finish() {
        // If the fragment is not attached to an activity, this does nothing.
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        val TAG = "StoreProductListFragment"
        private const val KEY_EXTRA_PAGE_DATA = "key_page_data"

        /**
         * The only place that stores the argument productPageData needs, under the same key.
         */
        fun create(data: ProductPage) = StoreProductListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_EXTRA_PAGE_DATA, data)
            }
        }
    }
}
