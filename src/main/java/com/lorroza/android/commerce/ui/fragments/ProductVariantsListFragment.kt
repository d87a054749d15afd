/*
 * Shows the variants of one product in a vertical, divided list, with a loading overlay. The
 * product id comes from the argument bundle that create fills, and it is passed to the view
 * model's start once the loading and data handlers are registered in bind. Loading flags toggle
 * the overlay's visibility, and each data list is handed to a single adapter. The toolbar's up
 * button is routed to the view model.
 */
package com.lorroza.android.commerce.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.BaseFragment
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.product.adapters.ProductVariantsListAdapter
import com.lorroza.android.commerce.product.ProductVariantListItemRenderable
import com.lorroza.android.commerce.viewmodel.ProductVariantsListViewModel
import com.lorroza.android.platform.fragment.FragmentDelegates.argumentMapped
import com.lorroza.android.products.model.ProductId
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ProductVariantsListFragment : Hilt_ProductVariantsListFragment() {

    /**
     * The argument is stored as a String under KEY_EXTRA_PRODUCT_ID and wrapped in ProductId when
     * read, so the fragment should be built through create.
     */
    private val productId: ProductId by argumentMapped<String, ProductId>(KEY_EXTRA_PRODUCT_ID) { ProductId(it) }
    private val viewModel: ProductVariantsListViewModel by viewModels()
    /**
     * Created once per fragment instance, so the same adapter is reused if the view is recreated.
     */
    private val adapter: ProductVariantsListAdapter = ProductVariantsListAdapter()

    companion object {
        private const val KEY_EXTRA_PRODUCT_ID = "key_productId"
        val TAG: String = ProductVariantsListFragment::class.java.simpleName

        // Only id.value goes into the bundle, so the id is kept in the arguments when the fragment
        // is recreated.
        fun create(id: ProductId) = ProductVariantsListFragment().apply {
            arguments = bundleOf(
                KEY_EXTRA_PRODUCT_ID to id.value
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_product_visibility_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            viewModel.onNavigateUp()
        }

        bind(viewModel) {
            register(loadingObservable) {
                with(requireView().findViewById<FrameLayout>(R.id.loadingLayout)) {
                    // GONE rather than INVISIBLE, so the overlay takes no layout space while
                    // hidden.
                    visibility = if (it) View.VISIBLE else View.GONE
                }
            }

            register(dataObservable) { variants ->
                renderVariants(variants)
            }
        }.start(productId)

        // Set up after start, but renderVariants only touches the adapter field, so any items it
        // set earlier still appear once the adapter is attached.
        with(requireView().findViewById<RecyclerView>(R.id.recycler_view)) {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The qualified reference is needed because inside with, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ProductVariantsListFragment.adapter
            addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
        }
    }

    private fun renderVariants(variants: List<ProductVariantListItemRenderable>) {
        adapter.setItems(variants)
    }

}
