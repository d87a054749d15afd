/*
 * Hosts the editable root screen of a product variant. It draws the name, image, price, value,
 * stock and SKU from state properties that its presenter assigns, and it sends user edits from the
 * field views to that presenter. Each state property is a delegate whose change callback redraws
 * one view. The presenter runs between onStart and onStop and reports changes through the notify
 * methods. The fragment passes those changes to the host context through RootFragmentCallback, and
 * the host must implement that interface or attaching fails.
 */
package com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget
import com.lorroza.android.commerce.common.util.ExtendedDelegates.distinct
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.name
import com.lorroza.android.commerce.common.resources.DimensionResolver
import com.lorroza.android.core.fragment.FragmentDelegates.argument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentVariantDetailsRootBinding
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.variant.ui.formatting.VariantDetailsNameFormatter
import com.lorroza.android.inventory.ui.view.ProductPriceDetailsView
import com.lorroza.android.inventory.ui.view.ProductStockDetailsView
import com.lorroza.android.inventory.ui.view.ProductValueDetailsView
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the presenter, formatter and dimension resolver through the Hilt_ base class, so
 * these fields can be used once the fragment is attached, including in onViewCreated.
 */
@AndroidEntryPoint(Fragment::class)
class VariantDetailsRootFragment: Hilt_VariantDetailsRootFragment(), VariantDetailsRootContract.View {

    companion object {

        val TAG = VariantDetailsRootFragment::class.name

        /**
         * Puts the variant and its owning product into the fragment arguments; these keys must
         * match the keys that the argument delegates for variant and owningProduct read below.
         */
        @JvmStatic
        fun create(variant: ProductVariant, owningProduct: ProductWithVariants) = VariantDetailsRootFragment().apply {
            putArgument("VariantDetailsRootFragment_variant", variant)
            putArgument("VariantDetailsRootFragment_owning_product", owningProduct)
        }
    }

    /**
     * Implemented by the hosting context. Each method receives one change that the presenter
     * reported through the matching notify method, or one reason that blocks saving being added or
     * fixed.
     */
    interface RootFragmentCallback {
        fun onRegularPriceUpdated(price: Money)

        fun onSalePriceUpdated(salePrice: Money)

        fun onSaleStatusUpdated(isOnSale: Boolean)

        fun onStockUpdated(stock: ProductStock)

        fun onValueUpdated(value: Money)

        fun onSkuUpdated(sku: String)

        fun onSaveInvalidityReasonAdded(reason: VariantDetailsSaveInvalidityReason)

        fun onSaveInvalidityReasonFixed(reason: VariantDetailsSaveInvalidityReason)
    }

    @Inject
    override lateinit var presenter: VariantDetailsRootContract.Presenter

    @Inject
    lateinit var nameFormatter: VariantDetailsNameFormatter

    @Inject
    lateinit var dimensionResolver: DimensionResolver

    /**
     * Binds to the layout inflated in onCreateView, so every update method that reads it needs the
     * view to exist.
     */
    private val binding: FragmentVariantDetailsRootBinding by viewBinding(FragmentVariantDetailsRootBinding::bind)

    val variant: ProductVariant by argument("VariantDetailsRootFragment_variant")

    val owningProduct: ProductWithVariants by argument("VariantDetailsRootFragment_owning_product")

    /**
     * Set in onAttach and cleared in onDetach; the safe calls in the notify methods drop any
     * change reported while the fragment is detached.
     */
    private var callback: RootFragmentCallback? = null

    /**
     * Each assignment by the presenter runs the matching update method with the new value; the
     * five state properties below work the same way.
     */
    override var name: VariantNameViewState? by distinct(null) { _, _, new ->
        updateViewVariantNameState(new)
    }

    override var image: VariantImageViewState? by distinct(null) { _, _, new ->
        updateViewVariantImageState(new)
    }

    override var price: VariantPriceViewState? by distinct(null) { _, _, new ->
        updateViewVariantPriceState(new)
    }

    override var value: VariantValueViewState? by distinct(null) { _, _, new ->
        updateViewVariantValueState(new)
    }

    override var stock: StockViewState? by distinct(null) { _, _, new ->
        updateViewVariantStockState(new)
    }

    override var sku: VariantSkuViewState? by distinct(null) { _, _, new ->
        updateViewVariantSkuState(new)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_variant_details_root, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Render the current state, gone while it is null
        updateViewVariantNameState(name)
        // These are called directly because each state property starts at null and only forwards
        // changed values. Assigning null here would never reach these methods. Each view shows
        // its current state and stays hidden while that state is null, except the image, which
        // shows the fallback drawable.
        updateViewVariantImageState(image)
        updateViewVariantPriceState(price)
        updateViewVariantValueState(value)
        updateViewVariantStockState(stock)
        updateViewVariantSkuState(sku)

        // Make views squares
        val imageView = binding.variantDetailsImageView
        resizeImageToTwoThirdsOfScreen(imageView)

        // Setup views
        binding.variantDetailsRootFields.variantDetailsPriceView.listener = object: ProductPriceDetailsView.Listener {
            // Field edits go to the presenter, never straight to the host; the host only hears of
            // changes through the notify methods that the presenter calls.
            override fun onRegularPriceUpdated(regularPrice: Money?) {
                presenter.onRegularPriceUpdated(regularPrice)
            }

            override fun onSalePriceUpdated(salePrice: Money?) {
                presenter.onSalePriceUpdated(salePrice)
            }

            override fun onSaleStatusUpdated(isOnSale: Boolean) {
                presenter.onSaleStatusUpdated(isOnSale)
            }
        }

        binding.variantDetailsRootFields.variantDetailsValueView.listener = object : ProductValueDetailsView.Listener {
            override fun onValueUpdated(value: Money?) {
                presenter.onValueUpdated(value)
            }
        }

        binding.variantDetailsRootFields.variantDetailsStockView.listener = object: ProductStockDetailsView.Listener {
            // A null stock passes through unchanged, together with whether the stock is tracked.
            override fun onStockUpdated(stock: Int?, isTracked: Boolean) {
                presenter.onStockUpdated(stock, isTracked)
            }
        }

        binding.variantDetailsRootFields.variantDetailsSkuInputView.onInputChangedListener = {
            presenter.onSkuUpdated(it)
        }

        // Runs after the first render and after every listener is wired. Any state the presenter
        // assigns here is drawn, and edits are already routed to it.
        presenter.onViewCreated()
    }

    override fun onStart() {
        super<Hilt_VariantDetailsRootFragment>.onStart()
        // Ties the presenter's running period to the fragment's started state; onStop below stops
        // it again.
        presenter.start()
    }

    override fun onStop() {
        super<Hilt_VariantDetailsRootFragment>.onStop()
        presenter.stop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any context that does not implement RootFragmentCallback makes attaching throw a
        // ClassCastException naming that context.
        callback = context as? RootFragmentCallback ?: throw ClassCastException("$context must implement ${RootFragmentCallback::class.name}")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /**
     * Added and fixed save-blocking reasons reach the host through separate calls, one reason per
     * call.
     */
    override fun notifyOfSaveInvalidityAddition(reason: VariantDetailsSaveInvalidityReason) {
        callback?.onSaveInvalidityReasonAdded(reason)
    }

    override fun notifyOfSaveInvalidityFix(reason: VariantDetailsSaveInvalidityReason) {
        callback?.onSaveInvalidityReasonFixed(reason)
    }

    @VisibleForTesting
    internal fun updateViewVariantNameState(nameState: VariantNameViewState?) {
        with(binding.variantDetailsRootFields) {
            // The formatter turns the state into styled text; a null state clears the text and
            // hides the view.
            variantDetailsNameView.text = nameState?.let { nameFormatter.nameSpannableFor(it) }
            variantDetailsNameView.isVisible = nameState != null
        }
    }

    private fun resizeImageToTwoThirdsOfScreen(imageView: ImageView) {
        // The image size is 2/3 of the screen width or the image max size dimen, whichever is smaller
        val largerScreenDim = imageView.context.resources.displayMetrics.widthPixels
        val twoThirds = (largerScreenDim * 2 / 3.0).toInt()
        val maxImageSize = dimensionResolver.getDimensionPixelSize(R.dimen.variant_details_image_max_size)
        // On a screen 1080 px wide, 1080 * 2 / 3.0 gives 720. If the max size dimen resolves to
        // 600 px the image is 600 by 600, otherwise 720 by 720. Equal width and height keep it
        // square, and the params type assumes a FrameLayout parent.
        val imageSize = minOf(twoThirds, maxImageSize)

        imageView.layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
    }

    @VisibleForTesting
    internal fun updateViewVariantImageState(imageState: VariantImageViewState?) {
        val imageView = binding.variantDetailsImageView

        // Glide shows the placeholder while the URL loads and the fallback drawable if the model
        // is null, then center-crops the result and cross-fades it in.
        fun loadVariantImage(imageView: ImageView, url: String): ViewTarget<ImageView, Drawable> = Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.image_placeholder)
            .fallback(R.drawable.image_fallback)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)

        // Loads the bundled fallback drawable directly, with no placeholder, crop or transition.
        fun loadImageFallback(imageView: ImageView): ViewTarget<ImageView, Drawable> = Glide.with(imageView)
            .load(R.drawable.image_fallback)
            .into(imageView)

        val url = imageState?.imageUrl
        // Both a null state and a state without a URL end here, so the image view keeps a drawable
        // instead of being hidden like the other fields.
        if (url == null) {
            loadImageFallback(imageView)
            return
        }

        loadVariantImage(imageView, url) ?: loadImageFallback(imageView)
    }

    @VisibleForTesting
    internal fun updateViewVariantPriceState(priceState: VariantPriceViewState?) {
        with(binding.variantDetailsRootFields) {
            // Converts to the price view's own state type; a null state clears the view and hides
            // it.
            variantDetailsPriceView.state = priceState?.toDetailsViewState()
            variantDetailsPriceView.isVisible = priceState != null
        }
    }

    /**
     * Passes the presenter's accepted regular price to the host; this and the notify methods below
     * do nothing while detached.
     */
    override fun notifyOfRegularPriceUpdate(price: Money) {
        callback?.onRegularPriceUpdated(price)
    }

    override fun notifyOfSalePriceUpdate(salePrice: Money) {
        callback?.onSalePriceUpdated(salePrice)
    }

    override fun notifyOfSaleStatusUpdate(isOnSale: Boolean) {
        callback?.onSaleStatusUpdated(isOnSale)
    }

    @VisibleForTesting
    internal fun updateViewVariantValueState(valueState: VariantValueViewState?) {
        with(binding.variantDetailsRootFields) {
            // Converts to the value view's own state type; a null state clears the view and hides
            // it.
            variantDetailsValueView.state = valueState?.toDetailsViewState()
            variantDetailsValueView.isVisible = valueState != null
        }
    }

    override fun notifyOfValueUpdate(value: Money) {
        callback?.onValueUpdated(value)
    }

    @VisibleForTesting
    internal fun updateViewVariantStockState(stockState: StockViewState?) {
        with(binding.variantDetailsRootFields) {
            // Stock state needs no conversion because the stock view takes StockViewState
            // directly.
            variantDetailsStockView.state = stockState
            variantDetailsStockView.isVisible = stockState != null
        }
    }

    override fun notifyOfStockUpdate(stock: ProductStock) {
        callback?.onStockUpdated(stock)
    }

    @VisibleForTesting
    internal fun updateViewVariantSkuState(skuState: VariantSkuViewState?) {
        with(binding.variantDetailsRootFields) {
            // The input text and its error are set together from one state; a null state clears
            // both and hides the input.
            variantDetailsSkuInputView.input = skuState?.sku
            variantDetailsSkuInputView.error = skuState?.skuError
            variantDetailsSkuInputView.isVisible = skuState != null
        }
    }

    override fun notifyOfSkuUpdate(sku: String) {
        callback?.onSkuUpdated(sku)
    }
}
