/*
 * Hosts one product's variant list. It reads the product from its arguments, lets the injected
 * presenter drive state, and renders each new state by giving the RecyclerView a fresh
 * ProductDetailsVariantItemAdapter. A tap goes from the adapter into this fragment, on to the
 * presenter, and back out through notifyOfVariantClick to the hosting context, which must
 * implement ProductDetailsVariantsListFragmentCallback. The presenter is started and stopped with
 * onStart and onStop. Build the fragment through create so the product argument exists, and push
 * later product changes through updateWithProduct.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.variantlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.name
import com.lorroza.android.core.fragment.FragmentDelegates
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentProductDetailsVariantsListBinding
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemListViewState
import com.lorroza.android.inventory.legacy.product.details.state.VariantItemViewState
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsNameFormatter
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsPriceFormatter
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsStockFormatter
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint(Fragment::class)
class ProductDetailsVariantListFragment : Hilt_ProductDetailsVariantListFragment(),
    ProductDetailsVariantListContract.View,
    ProductDetailsVariantItemAdapter.Callback {

    companion object {
        val TAG: String = ProductDetailsVariantListFragment::class.name

        @JvmStatic
        fun create(product: ProductWithVariants) = ProductDetailsVariantListFragment().apply {
            // This key must match the one read by the product delegate and the one written in
            // updateWithProduct, or the product argument will not be found.
            putArgument("ProductDetailsVariantListFragment_product", product)
        }
    }

    /**
     * Bound to the view inflated in onCreateView, so it needs that view to exist.
     */
    private val binding by viewBinding(FragmentProductDetailsVariantsListBinding::bind)

    val product: ProductWithVariants by with(FragmentDelegates) {
        argument<ProductWithVariants>("ProductDetailsVariantListFragment_product")
    }

    @Inject
    lateinit var nameFormatter: VariantDetailsNameFormatter

    @Inject
    override lateinit var presenter: ProductDetailsVariantListContract.Presenter

    @Inject
    lateinit var priceFormatter: VariantDetailsPriceFormatter

    @Inject
    lateinit var stockFormatter: VariantDetailsStockFormatter

    /**
     * Rebuilds the adapter only when the new state differs from the old one by !=, so setting an
     * equal state again leaves the list untouched.
     */
    override var state: VariantItemListViewState? by Delegates.observable<VariantItemListViewState?>(null) { _, old, new ->
        if (old != new) {
            updateViewState(new)
        }
    }

    /**
     * Set from the host context in onAttach and cleared in onDetach, so a click notified after
     * detach is dropped.
     */
    private var callback: ProductDetailsVariantsListFragmentCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_product_details_variants_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        binding.productDetailsVariantsListView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val decoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val listDrawable = ContextCompat.getDrawable(context, R.drawable.recycler_view_list_divider)
        // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
        listDrawable?.let { decoration.setDrawable(it) }
        binding.productDetailsVariantsListView.addItemDecoration(decoration)
        // Replays the state already held, for example after the view is recreated, because the
        // observable setter only redraws on change and would not reach the new list.
        updateViewState(state)

        // Called after the list is set up, so any state the presenter pushes in response lands on
        // a configured RecyclerView.
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the callback fails at attach time with
        // ClassCastException.
        if (context is ProductDetailsVariantsListFragmentCallback) {
            callback = context
        } else {
            throw ClassCastException("$context must implement ${ProductDetailsVariantsListFragmentCallback::class.name}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    fun updateWithProduct(product: ProductWithVariants) {
        // Keeps the arguments bundle in step with the latest product under the create key, so a
        // recreated fragment gets the updated product; with no arguments bundle nothing is stored.
        arguments?.putSerializable("ProductDetailsVariantListFragment_product", product)
        presenter.onProductUpdated(product)
    }

    private fun updateViewState(inputState: VariantItemListViewState?) {
        binding.productDetailsVariantsListView.adapter =
            inputState?.let { state ->
                ProductDetailsVariantItemAdapter(
                    variants = state.variantStates,
                    callback = this,
                    nameFormatter = nameFormatter,
                    priceFormatter = priceFormatter,
                    stockFormatter = stockFormatter
                )
            }
    }

    override fun onVariantItemClicked(variant: VariantItemViewState) {
        presenter.onVariantItemClicked(variant)
    }

    override fun notifyOfVariantClick(variant: ProductVariant) {
        callback?.onVariantClicked(variant)
    }

    interface ProductDetailsVariantsListFragmentCallback {
        fun onVariantClicked(variant: ProductVariant)
    }
}
