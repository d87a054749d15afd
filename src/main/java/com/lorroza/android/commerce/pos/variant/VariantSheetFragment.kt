/*
 * Shows the variant selection screen for one product. The fragment reads the product id and
 * optional SKU from its arguments and hands them to VariantSheetViewModel.start. It then redraws
 * the whole view from each VariantSheetRenderable the view model emits. User input never changes
 * the view directly: clicks call callbacks carried in the renderable, the view model pushes a new
 * renderable, and render runs again. Screen views and quantity taps are reported to eventTracker.
 */
package com.lorroza.android.commerce.pos.variant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.argument
import com.lorroza.android.commerce.common.delegates.FragmentDelegates.optionalArgument
import com.lorroza.android.commerce.common.extensions.android.content.getTextColorPrimary
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentVariantSheetBinding
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.pos.variant.adapter.AttributesAdapter
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerAction
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class VariantSheetFragment : Hilt_VariantSheetFragment() {
    companion object {
        val TAG: String = VariantSheetFragment::class.getName()
        private const val PRODUCT_ID = "productId"
        private const val SKU = "sku"

        /**
         * The SKU argument is stored even when null. A non-null SKU makes the view model open in
         * edit mode for that cart line, while null means a new item is being added.
         */
        fun create(productId: String, sku: String? = null) = VariantSheetFragment().apply {
            putArgument(key = PRODUCT_ID, value = productId)
            putArgument(key = SKU, value = sku)
        }
    }

    private val binding by viewBinding(FragmentVariantSheetBinding::bind)
    private val viewModel: VariantSheetViewModel by viewModels()
    /**
     * One adapter instance lives as long as the fragment and is attached to each new RecyclerView
     * in initRecyclerView.
     */
    private val variantAdapter = AttributesAdapter()

    private val productId: String by argument<String>(PRODUCT_ID)
    private val sku: String? by optionalArgument<String>(SKU)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_variant_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list gets its adapter before anything is observed, so the first render's setData
        // already feeds a displayed list.
        initRecyclerView()
        register(viewModel.sheetObservable) {
            render(it)
        }
        // Start runs after the observer is registered; each renderable then reaches render on the
        // main thread, because the view model observes on schedulerProvider.main.
        viewModel.start(productId, sku)
        eventTracker.view(
            ProductArea.POS,
            PosProductPage.VARIANT_SELECTION,
            PosObjectType.SCREEN
        )
    }

    private fun render(renderable: VariantSheetRenderable) {
        binding.apply {
            productName.text = renderable.productName
            productPrice.text = renderable.productPrice
            variantAdapter.setData(renderable.attributes)
            actionButton.render(renderable.bagButtonRenderable)
            quantityContainer.isVisible = renderable.isQuantityVisible
            renderQuantity(renderable.quantityRenderable)
            // Glide shows image_placeholder while loading and image_fallback when imageUrl is
            // null.
            Glide.with(requireContext())
                .load(renderable.imageUrl)
                .placeholder(R.drawable.image_placeholder)
                .fallback(R.drawable.image_fallback)
                .centerCrop()
                .into(variantProductImage)
        }
    }

    private fun renderQuantity(quantityRenderable: QuantityRenderable) {
        binding.apply {
            minusButton.isEnabled = quantityRenderable.minusEnabled
            plusButton.isEnabled = quantityRenderable.plusEnabled

            // Listeners are replaced on every render, so each click calls the callbacks of the
            // latest renderable rather than a stale one, and tracking runs after the callback.
            minusButton.setOnClickListener {
                quantityRenderable.minusOnClick()
                trackQuantityAction(PosAction.DECREMENT)
            }

            plusButton.setOnClickListener {
                quantityRenderable.plusOnClick()
                trackQuantityAction(PosAction.INCREMENT)
            }

            // Red text flags a quantity the renderable marks invalid; the buttons' enabled state
            // is set separately from minusEnabled and plusEnabled.
            val textColor = if (quantityRenderable.isQuantityValid) {
                requireContext().getTextColorPrimary()
            } else {
                requireContext().getColor(R.color.lightest_red_300)
            }

            quantity.text = quantityRenderable.text
            quantity.setTextColor(textColor)
        }
    }

    private fun initRecyclerView() {
        binding.variantSheetRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = variantAdapter
        }
    }

    /**
     * Reports a quantity tap as an interaction on the cart item, with DECREMENT or INCREMENT as
     * the action.
     */
    private fun trackQuantityAction(action: TrackerAction) {
        eventTracker.interact(
            ProductArea.POS,
            PosProductPage.VARIANT_SELECTION,
            action,
            PosObjectType.CART_ITEM
        )
    }
}
