/*
 * Shows the products of one collection as a list driven by a view model. The companion's create
 * method stores a ProductPage in the arguments. On view creation that page is read lazily: its
 * collection id starts the view model and its name becomes the toolbar title. The view model
 * pushes data, error, loading and menu state back through registered callbacks, and each callback
 * looks up views through requireView, so none may run while the view is absent. Toolbar menu
 * clicks and the add button both return to the view model as menu item ids.
 */
package com.lorroza.android.commerce.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.BaseFragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.CollectionId
import com.lorroza.android.commerce.business.orElseThrow
import com.lorroza.android.commerce.product.adapters.ProductsListAdapter
import com.lorroza.android.commerce.ui.adapters.renderables.ListItemRenderable
import com.lorroza.android.commerce.viewmodel.ProductListViewModel
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.menu.renderMenuItems
import dagger.hilt.android.AndroidEntryPoint

/**
 *  Fragment displaying list of products
 */
@AndroidEntryPoint(BaseFragment::class)
class ProductsListFragment : Hilt_ProductsListFragment() {

    // Reads the page data from the fragment arguments, failing loudly if it is absent or of the wrong type
    @Suppress("DEPRECATION")
    private val productPageData: ProductPage by lazy {
        // A missing arguments bundle is thrown directly, while a missing key or a wrong value type
        // is caught by runCatching and rethrown below with a hint about create.
        val bundle = arguments ?: throw IllegalArgumentException("$this has no arguments")
        val result = runCatching {
            if (!bundle.containsKey(KEY_EXTRA_PAGE_DATA)) {
                throw IllegalArgumentException("Bundle missing key $KEY_EXTRA_PAGE_DATA")
            }
            bundle.get(KEY_EXTRA_PAGE_DATA) as? ProductPage
                ?: throw IllegalArgumentException(
                    "Bundle value with key $KEY_EXTRA_PAGE_DATA is not of type ${ProductPage::class}"
                )
        }
        // The original exception is kept as the cause, so the message names the fragment and the
        // exact failure.
        result.exceptionOrNull()?.let { e ->
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $KEY_EXTRA_PAGE_DATA" +
                    ". Did you create the Fragment using its static create method?",
                e
            )
        }
        result.getOrThrow()
    }
    private val viewModel: ProductListViewModel by viewModels()
    /**
     * The adapter belongs to the fragment instance, so a recreated view gets the same adapter and
     * its items.
     */
    private val productsAdapter = ProductsListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(
        R.layout.fragment_products_list,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = productsAdapter

        // All four callbacks are registered inside bind before start is called with the collection
        // id.
        viewModel.bind {
            dataObservable.register(::renderContentData)
            // The error callback ignores its payload and only switches layouts.
            errorObservable.register { renderError() }
            loadingObservable.register(::renderLoading)
            menuItemsObservable.register(::renderMenuItems)
        }.start(productPageData.toCollectionId())

        // The listener's Boolean result is whatever onMenuItemPressed returns.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            viewModel.onMenuItemPressed(item.itemId)
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).title = productPageData.collectionName

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Pops the activity's fragment back stack and does nothing if the fragment is no
            // longer attached.
            activity?.supportFragmentManager?.popBackStack()
        }

        requireView().findViewById<Button>(R.id.addProductButton).setOnClickListener {
            // The view model gets the same id that a toolbar add item would send.
            viewModel.onMenuItemPressed(R.id.action_add)
        }
    }

    fun renderContentData(items: List<ListItemRenderable>) {
        // For example, an empty list shows the empty state, and a three-item list shows the
        // content layout.
        val showContent = items.isNotEmpty()

        // Arriving data hides the progress bar whatever the loading callback last said.
        requireView().findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.GONE)
        requireView().findViewById<View>(R.id.empty_state_layout).isVisible = !showContent
        requireView().findViewById<View>(R.id.content_state_layout).isVisible = showContent

        productsAdapter.setItems(items)
    }

    /**
     * Leaves the progress bar and the adapter's current items as they were.
     */
    fun renderError() {
        requireView().findViewById<View>(R.id.empty_state_layout).isVisible = true
        requireView().findViewById<View>(R.id.content_state_layout).isVisible = false
    }

    fun renderLoading(isVisible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun renderMenuItems(items: Map<Int, MenuItemRenderable>) {
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.renderMenuItems(items)
    }

    companion object {
        val TAG: String = ProductsListFragment::class.java.simpleName

        /**
         * The single key that create writes and productPageData reads.
         */
        private const val KEY_EXTRA_PAGE_DATA = "key_page_data"

        // Static factory method for fragment creation with args
        fun create(
            data: ProductPage,
        ) = ProductsListFragment().apply {
            // ProductPage must be a type bundleOf accepts, such as Parcelable or Serializable, or
            // this call throws.
            arguments = bundleOf(
                KEY_EXTRA_PAGE_DATA to data,
            )
        }

        /**
         * A null receiver becomes null before orElseThrow; here the receiver is productPageData,
         * which is never null.
         */
        private fun ProductPage?.toCollectionId() = this?.let { CollectionId(it.collectionId) }.orElseThrow()
    }
}
