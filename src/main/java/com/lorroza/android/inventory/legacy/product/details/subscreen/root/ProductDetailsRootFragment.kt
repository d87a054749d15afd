/*
 * Shows and edits the main fields of a product-details screen: the image gallery, name,
 * description, prices, value, stock, SKU, subscription, variants and visibility. The presenter
 * pushes state by assigning the observable view-state properties, and an assignment redraws its
 * section only when the new value differs from the old one. Field listeners send user edits to the
 * presenter, and the presenter's notifyOf* calls are passed on to the hosting context through
 * RootFragmentCallback. The host callback is set in onAttach, and screen dimensions are read in
 * onViewCreated before the gallery is built from them. The presenter runs only between onStart and
 * onStop, and gallery drags move through long-press, hover-over-delete-icon and release steps that
 * end in presenter calls.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.root

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentProductDetailsRootBinding
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.CenterItemLinearLayoutManager
import com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary.SpacingItemDecoration
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductDetailsImageViewModelConverter
import com.lorroza.android.inventory.legacy.product.details.description.ProductDescriptionFormatter
import com.lorroza.android.inventory.legacy.product.details.image.ProductImageAdapter
import com.lorroza.android.inventory.legacy.product.details.image.ProductImageItemAnimator
import com.lorroza.android.inventory.legacy.product.details.image.ProductImageItemTouchHelperCallback
import com.lorroza.android.inventory.legacy.product.details.image.ProductImageViewModel
import com.lorroza.android.inventory.legacy.product.details.state.ProductDescriptionViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.state.ProductImagesViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductNameViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductPriceViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductSkuViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductSubscriptionViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductValueViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductVariantsViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductVisibilityViewState
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.legacy.product.details.state.toDetailsViewState
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsVisibilityFormatter
import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse
import com.lorroza.android.inventory.ui.view.ProductPriceDetailsView
import com.lorroza.android.inventory.ui.view.ProductStockDetailsView
import com.lorroza.android.inventory.ui.view.ProductValueDetailsView
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.media.mime.MimeType
import com.lorroza.android.media.picker.module.MediaPickerModule
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.resourcesresolver.StringResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Acts as the presenter's view and as the image adapter's callback and drag listener, so gallery
 * gestures and presenter state updates both come through this class.
 */
@AndroidEntryPoint(Fragment::class)
class ProductDetailsRootFragment : Hilt_ProductDetailsRootFragment(), ProductDetailsRootContract.View,
    ProductImageAdapter.Callback, ProductImageItemTouchHelperCallback.ItemMoveListener {

    /**
     * Set in onAttach and cleared in onDetach; every relay uses a safe call, so notifications that
     * arrive while detached are dropped silently.
     */
    private var callback: RootFragmentCallback? = null

    /**
     * Generated binding for the inflated layout; every updateView* method reaches its widgets
     * through it, so those methods need the view to have been created.
     */
    private val binding by viewBinding(FragmentProductDetailsRootBinding::bind)

    /**
     * Read from the arguments on first access and cached by lazy, so a later updateWithProduct
     * that rewrites the argument does not change this value once it has been read. A null bundle,
     * a missing key or a value of another type all end in IllegalArgumentException, and the inner
     * failures are wrapped as the cause.
     */
    val product: Product by lazy {
        val args = arguments ?: throw IllegalArgumentException("$this has no arguments")
        runCatching {
            require(args.containsKey(ARG_PRODUCT)) { "Bundle missing key $ARG_PRODUCT" }
            args.get(ARG_PRODUCT) as? Product
                ?: throw IllegalArgumentException("Bundle value with key $ARG_PRODUCT is not of type ${Product::class}")
        }.getOrElse { e ->
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $ARG_PRODUCT. " +
                    "Did you create the Fragment using its static create method?",
                e
            )
        }
    }

    @Inject
    lateinit var imageConverter: ProductDetailsImageViewModelConverter

    @Inject
    override lateinit var presenter: ProductDetailsRootContract.Presenter

    /**
     * A plain injected field; onAddImage uses it to choose between the media picker menu and the
     * presenter's own add-image flow.
     */
    @JvmField
    @Inject
    var shouldDisplayUpdatedPicker: Boolean = false

    @Inject
    lateinit var stringResolver: StringResolver

    @Inject
    lateinit var visibilityFormatter: ProductDetailsVisibilityFormatter

    /**
     * One interpolator shared by every ViewPropertyAnimator animation below, so tooltip and
     * delete-icon motion use the same easing.
     */
    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Created in configureImageGallery; passing a non-null images state before onViewCreated would
     * throw UninitializedPropertyAccessException here.
     */
    private lateinit var productImageAdapter: ProductImageAdapter

    /**
     * These pixel sizes stay 0 until onViewCreated reads them, and configureImageGallery depends
     * on them, so the reads must happen first.
     */
    private var padding: Int = 0
    private var productImageHorizontalSpacing: Int = 0
    private var productImageMargin: Int = 0
    private var productImageBottomMargin: Int = 0
    private var productImageMaxSize: Int = 0

    /**
     * Starts at null, so the delegate renders nothing until a different value is assigned;
     * reassigning an equal state is a no-op, and configureInitialViewStates covers the first
     * render.
     */
    override var images: ProductImagesViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductImagesState(new)
    }

    override var name: ProductNameViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductNameState(new)
    }

    override var description: ProductDescriptionViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductDescriptionState(new)
    }

    override var price: ProductPriceViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductPriceState(new)
    }

    override var value: ProductValueViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductValueState(new)
    }

    override var stock: StockViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductStockState(new)
    }

    override var sku: ProductSkuViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductSkuState(new)
    }

    override var subscription: ProductSubscriptionViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductSubscriptionState(new)
    }

    override var variants: ProductVariantsViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductVariantsState(new)
    }

    override var visibility: ProductVisibilityViewState? by observe(null) { old, new ->
        if (old != new) updateViewProductVisibilityState(new)
    }

    /**
     * Changes are handed to the tooltip animation, which has its own guard against showing an
     * already visible tooltip or hiding a hidden one.
     */
    override var isImageHelpTooltipVisible by observe(false) { old, new ->
        if (old != new) updateViewImageHelpTooltipState(new)
    }

    /**
     * Drives both the edit overlay and the delete icon together, so they appear and disappear as a
     * pair.
     */
    override var isImageEditOverlayVisible by observe(false) { old, new ->
        if (old != new) updateViewImageEditOverlayState(new)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_product_details_root, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gallery sizing and the spacing decoration in configureImageGallery read these
        // values, so they are loaded before it runs.
        with(view.resources) {
            productImageHorizontalSpacing = getDimensionPixelSize(R.dimen.two_spacing_units)
            productImageMargin = getDimensionPixelSize(R.dimen.product_image_margin)
            productImageBottomMargin = getDimensionPixelSize(R.dimen.product_image_bottom_margin)
            productImageMaxSize = getDimensionPixelSize(R.dimen.product_image_max_size)
            padding = getDimensionPixelSize(R.dimen.eight_spacing_units)
        }
        // Runs before the gallery exists, which works because the null images state skips the
        // adapter entirely.
        configureInitialViewStates()
        configureImageGallery(view.context)

        // Text and number edits go to the presenter for validation, while taps on the description,
        // variants, organization and visibility rows go straight to the host to open other
        // screens.
        with(binding.productDetailsRootFields) {
            productDetailsNameInputView.onInputChangedListener = { name ->
                presenter.onNameUpdated(name)
            }
            productDetailsDescriptionInputView.setOnClickListener { callback?.onDescriptionClicked() }
            // Keeps a long description collapsed to a short preview; the full text is edited
            // elsewhere after onDescriptionClicked.
            productDetailsDescriptionInputView.maxLines = DESCRIPTION_MAX_LINES
            productDetailsPriceView.listener = object : ProductPriceDetailsView.Listener {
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
            productDetailsValueView.listener = object : ProductValueDetailsView.Listener {
                override fun onValueUpdated(value: Money?) {
                    presenter.onValueUpdated(value)
                }
            }
            productDetailsStockView.listener = object : ProductStockDetailsView.Listener {
                override fun onStockUpdated(stock: Int?, isTracked: Boolean) {
                    presenter.onStockUpdated(stock, isTracked)
                }
            }
            productDetailsSkuInputView.onInputChangedListener = { sku ->
                presenter.onSkuUpdated(sku)
            }
            productDetailsVariantsView.setOnClickListener { callback?.onVariantsClicked() }
            productDetailsOrganizationView.setOnClickListener { callback?.onOrganizationClicked() }
            productDetailsVisibilityView.setOnClickListener { callback?.onVisibilityClicked() }
        }
    }

    /**
     * The presenter is started and stopped with the visible lifecycle, so state pushes happen only
     * while the view exists.
     */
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
        // Fails attachment at once with ClassCastException when the host does not implement the
        // callback, instead of failing later on the first relay.
        callback = context as? RootFragmentCallback ?: throw ClassCastException("$context must implement ${RootFragmentCallback::class.getName()}")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /**
     * Storing the product back into the arguments lets a recreated fragment start from the newer
     * product; if arguments is null the write is skipped, but the presenter is still informed.
     */
    fun updateWithProduct(product: Product) {
        arguments?.putSerializable(ARG_PRODUCT, product)
        presenter.onProductUpdated(product)
    }

    /**
     * Uris from the system picker and responses from the asset library are forwarded as-is, and
     * the presenter turns them into image state.
     */
    fun handlePickedImages(imageUris: List<Uri>) {
        presenter.onImagesPickedForAddition(imageUris)
    }

    fun handleAssetLibraryPickedImages(imageList: List<AssetLibraryPickerResponse>) {
        presenter.onAssetLibraryImagesPickedForAddition(imageList)
    }

    /**
     * The presenter reports each reason a save would be invalid as it appears and as it is fixed,
     * and the host tracks them.
     */
    override fun notifyOfSaveInvalidityAddition(reason: ProductDetailsSaveInvalidityReason) {
        callback?.onSaveInvalidityReasonAdded(reason)
    }

    override fun notifyOfSaveInvalidityFix(reason: ProductDetailsSaveInvalidityReason) {
        callback?.onSaveInvalidityReasonFixed(reason)
    }

    /**
     * Renders the initial empty state of every section, because the observable delegates start at
     * null and only react to changes. Sections whose update hides on null become GONE, while name
     * and images are left as laid out.
     */
    private fun configureInitialViewStates() {
        updateViewProductImagesState(null)
        updateViewProductNameState(null)
        updateViewProductDescriptionState(null)
        updateViewProductPriceState(null)
        updateViewProductValueState(null)
        updateViewProductSkuState(null)
        updateViewProductStockState(null)
        updateViewProductSubscriptionState(null)
        updateViewProductVariantsState(null)
        updateViewProductVisibilityState(null)
    }

    /**
     * Does nothing for a null state, so unlike the other fields the name input is never hidden and
     * keeps its current text.
     */
    fun updateViewProductNameState(nameState: ProductNameViewState?) =
        nameState?.run {
            binding.productDetailsRootFields.productDetailsNameInputView.run {
                input = nameState.name
                error = nameState.nameError
            }
        }

    override fun notifyOfNameUpdate(name: String) {
        callback?.onNameUpdated(name)
    }

    /**
     * A null state or null description clears the field; otherwise rich text is flattened to basic
     * text for the short preview.
     */
    fun updateViewProductDescriptionState(descriptionState: ProductDescriptionViewState?) {
        val descriptionContent = descriptionState?.description?.let { description ->
            ProductDescriptionFormatter.richTextToBasic(description)
        }
        binding.productDetailsRootFields.productDetailsDescriptionInputView.input = descriptionContent
    }

    /**
     * Hidden when there is no price state; otherwise the view-state is mapped to the view's own
     * state type.
     */
    fun updateViewProductPriceState(priceState: ProductPriceViewState?) {
        binding.productDetailsRootFields.productDetailsPriceView.run {
            state = priceState?.toDetailsViewState()
            visibility = if (priceState == null) View.GONE else View.VISIBLE
        }
    }

    override fun notifyOfRegularPriceUpdate(price: Money) {
        callback?.onRegularPriceUpdated(price)
    }

    override fun notifyOfSalePriceUpdate(salePrice: Money) {
        callback?.onSalePriceUpdated(salePrice)
    }

    override fun notifyOfSaleStatusUpdate(isOnSale: Boolean) {
        callback?.onSaleStatusUpdated(isOnSale)
    }

    fun updateViewProductValueState(valueState: ProductValueViewState?) {
        binding.productDetailsRootFields.productDetailsValueView.run {
            state = valueState?.toDetailsViewState()
            visibility = if (valueState == null) View.GONE else View.VISIBLE
        }
    }

    override fun notifyOfValueUpdate(value: Money) {
        callback?.onValueUpdated(value)
    }

    /**
     * The stock state is passed unchanged, because the stock view takes StockViewState directly.
     */
    fun updateViewProductStockState(stockState: StockViewState?) {
        binding.productDetailsRootFields.productDetailsStockView.run {
            state = stockState
            visibility = if (stockState == null) View.GONE else View.VISIBLE
        }
    }

    override fun notifyOfStockUpdate(stock: ProductStock) {
        callback?.onStockUpdated(stock)
    }

    /**
     * Sets the input and error together, so a null state clears both before hiding the row.
     */
    fun updateViewProductSkuState(skuState: ProductSkuViewState?) {
        binding.productDetailsRootFields.productDetailsSkuInputView.run {
            input = skuState?.sku
            error = skuState?.skuError
            visibility = if (skuState == null) View.GONE else View.VISIBLE
        }
    }

    override fun notifyOfSkuUpdate(sku: String) {
        callback?.onSkuUpdated(sku)
    }

    fun updateViewProductSubscriptionState(subscriptionState: ProductSubscriptionViewState?) {
        binding.productDetailsRootFields.productDetailsSubscriptionView.run {
            subtitle = subscriptionState?.subscriptionInfo
            visibility = if (subscriptionState == null) View.GONE else View.VISIBLE
        }
    }

    fun updateViewProductVariantsState(variantsState: ProductVariantsViewState?) {
        binding.productDetailsRootFields.productDetailsVariantsView.run {
            state = variantsState?.toDetailsViewState()
            visibility = if (variantsState == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * The divider under the visibility row is hidden with it, so no orphan divider is left when
     * visibility does not apply.
     */
    fun updateViewProductVisibilityState(visibilityState: ProductVisibilityViewState?) {
        val visibilityLabel = visibilityState?.let {
            visibilityFormatter.visibilityNameForViewState(it)
        }
        binding.productDetailsRootFields.run {
            productDetailsVisibilityView.run {
                subtitle = visibilityLabel
                visibility = if (visibilityState == null) View.GONE else View.VISIBLE
            }
            productDetailsVisibilityDividerView.visibility = if (visibilityState == null) View.GONE else View.VISIBLE
        }
    }

    override fun showImagePicker() {
        callback?.onAddImageClicked()
    }

    override fun scrollImagesToPosition(position: Int) {
        binding.productDetailsImageGalleryView.smoothScrollToPosition(position)
    }

    override fun notifyOfImageUpdate(images: List<ProductImage>) {
        callback?.onImagesUpdated(images)
    }

    /**
     * Sizes each gallery item from the screen width and works out the horizontal offset that would
     * center one item inside the padded width. For example, with a 1080 px screen, an item size of
     * 720 and a padding of 64, the offset is (1080 - 720 - 128) / 2 = 116 px.
     */
    private fun configureImageGallery(context: Context) {
        with(context) {
            val displayMetrics = resources.displayMetrics
            val imageSize = calculateGalleryImageSize(displayMetrics)
            val offset = ((displayMetrics.widthPixels - imageSize - padding * 2) / 2.0).roundToInt()

            // A horizontal, non-reversed layout manager.
            val linearLayoutManager = CenterItemLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            binding.productDetailsImageGalleryView.apply {
                layoutManager = linearLayoutManager
                itemAnimator = ProductImageItemAnimator(context)
                // The offset and the two-spacing-unit gap go to the decoration, and the last
                // argument is 0.
                addItemDecoration(SpacingItemDecoration(offset, productImageHorizontalSpacing, 0f.toInt()))
                // The adapter takes the computed item size, so every image cell uses the same size
                // as the drag thresholds below.
                productImageAdapter = ProductImageAdapter(this@ProductDetailsRootFragment, imageSize, stringResolver)
                adapter = productImageAdapter

                // Drag handling needs both the adapter, to move items, and this fragment, to
                // receive hover and release events; a vertical drag beyond the computed distance
                // counts toward deletion.
                ProductImageItemTouchHelperCallback(
                    productImageAdapter,
                    this@ProductDetailsRootFragment,
                    calculateVerticalDragRequiredToDelete(imageSize),
                    imageSize
                ).let { ItemTouchHelper(it) }.attachToRecyclerView(this)
            }
        }
    }

    /**
     * Two thirds of the screen width, capped by the max-size dimension; for example, a 1080 px
     * width gives 720, or the cap if that is smaller.
     */
    private fun calculateGalleryImageSize(displayMetrics: DisplayMetrics) =
        ((displayMetrics.widthPixels * 2).toDouble() / 3).toInt().coerceAtMost(productImageMaxSize)

    /**
     * A quarter of the item plus both margins; for example, a 720 px item needs 180 px plus the
     * bottom and image margins.
     */
    private fun calculateVerticalDragRequiredToDelete(imageSize: Int) =
        (imageSize / 4) + productImageBottomMargin + productImageMargin

    /**
     * A null state leaves the gallery untouched; otherwise every image state is converted and the
     * adapter's list is replaced as a whole.
     */
    fun updateViewProductImagesState(
        imagesState: ProductImagesViewState?
    ) {
        imagesState?.let {
            val imageViewModels = it.images.map { imageState ->
                imageConverter.productImageViewModelFrom(imageState)
            }
            productImageAdapter.setImages(imageViewModels)
        }
    }

    fun updateViewImageHelpTooltipState(isVisible: Boolean) {
        updateTooltipViewWithAnimation(isVisible)
    }

    fun updateViewImageEditOverlayState(isVisible: Boolean) {
        with(binding) {
            // The overlay shows at once, while the delete icon goes through its own animated path.
            productDetailsImageGalleryEditOverlayView.visibility = if (isVisible) View.VISIBLE else View.GONE
            updateDeleteIconViewWithAnimation(isVisible)
        }
    }

    private fun updateTooltipViewWithAnimation(visible: Boolean) {
        // Returns early when the tooltip is already in the requested state, so repeated calls
        // never restart or cut short an animation.
        if ((binding.productDetailsImageTooltipView.visibility == View.VISIBLE) == visible) return

        if (visible) {
            // The hide path moves the view off its layout position, so translationY is reset to
            // bring it back before it is shown again.
            binding.productDetailsImageTooltipView.translationY = 0f
            binding.productDetailsImageTooltipView.visibility = View.VISIBLE
        } else {
            hideTooltipViewWithAnimation()
        }
    }

    /**
     * Slides the tooltip up until its bottom edge is at the parent's top, then marks it GONE only
     * after the motion ends, so it stays visible while it moves.
     */
    private fun hideTooltipViewWithAnimation() {
        with(binding) {
            productDetailsImageTooltipView.animate()
                .y(-productDetailsImageTooltipView.measuredHeight.toFloat())
                .setInterpolator(interpolator)
                .setDuration(ANIMATION_DURATION)
                .withEndAction {
                    productDetailsImageTooltipView.visibility = View.GONE
                }
                .start()
        }
    }

    private fun updateDeleteIconViewWithAnimation(visible: Boolean) {
        // Same guard as the tooltip, which keeps the show animation from replaying while the icon
        // is already on screen.
        if ((binding.productDetailsImageDeleteIconView.visibility == View.VISIBLE) == visible) return

        if (visible) {
            showDeleteIconViewWithAnimation()
        } else {
            hideDeleteIconViewWithAnimation()
        }
    }

    /**
     * Grows the icon from a quarter size to full size around its center over 200 ms; fillAfter
     * keeps the end frame once the animation finishes.
     */
    private fun showDeleteIconViewWithAnimation() {
        val scaleAnimation = scaleAnimationWith(
            SCALE_DELETE_ICON_INITIAL,
            SCALE_DELETE_ICON_NORMAL,
            SCALE_DELETE_ICON_INITIAL,
            SCALE_DELETE_ICON_NORMAL,
            Animation.RELATIVE_TO_SELF,
            SCALE_PIVOT,
            Animation.RELATIVE_TO_SELF,
            SCALE_PIVOT
        )
        scaleAnimation.duration = ANIMATION_DURATION
        scaleAnimation.fillAfter = true
        binding.productDetailsImageDeleteIconView.apply {
            visibility = View.VISIBLE
            startAnimation(scaleAnimation)
        }
    }

    /**
     * Wraps the ScaleAnimation constructor with the same argument order; pivot types and values
     * are applied in X then Y pairs.
     */
    private fun scaleAnimationWith(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        pivotXType: Int,
        pivotXValue: Float,
        pivotYType: Int,
        pivotYValue: Float
    ) = ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue)

    /**
     * Drag feedback animates scaleX and scaleY to 1.25 or 1.5, so both are reset to 1 before
     * hiding, which lets the next show start from normal size. The fill-after animation is cleared
     * as well.
     */
    private fun hideDeleteIconViewWithAnimation() {
        binding.productDetailsImageDeleteIconView.apply {
            scaleX = SCALE_DELETE_ICON_NORMAL
            scaleY = SCALE_DELETE_ICON_NORMAL
            clearAnimation()
            visibility = View.GONE
        }
    }

    /**
     * With the updated picker, a menu for images is anchored on the tapped view and its result
     * returns through handlePickedImages or handleAssetLibraryPickedImages; otherwise the
     * presenter decides and may call showImagePicker.
     */
    override fun onAddImage(anchor: View) {
        if (shouldDisplayUpdatedPicker) {
            MediaPickerModule(requireActivity())
                .createMenu(MimeType.IMAGE, true, anchor)
                .show()
        } else {
            presenter.onAddImageClicked()
        }
    }

    /**
     * The adapter works with view models, so the tapped image is converted back to view state
     * before the presenter sees it.
     */
    override fun onErrorClicked(productImage: ProductImageViewModel) {
        presenter.onImageErrorClicked(imageConverter.productImageViewStateFrom(productImage))
    }

    /**
     * Items are already swapped on screen by the drag helper, and the presenter is told so its
     * image order matches.
     */
    override fun onImagesSwapped(fromPosition: Int, toPosition: Int) {
        presenter.onImageMoved(fromPosition, toPosition)
    }

    override fun scrollToPosition(position: Int) {
        binding.productDetailsImageGalleryView.smoothScrollToPosition(position)
    }

    override fun onLongPressStarted() {
        presenter.onImageDragStarted()
    }

    /**
     * With a null image only the end of the drag is reported. With an image, the icon grows to
     * 1.5x over 200 ms, and only when that animation ends does the presenter receive the deletion
     * followed by the end of the drag.
     */
    override fun onLongPressEnded(productImage: ProductImageViewModel?) {
        if (productImage == null) {
            presenter.onImageDragEnded()
        } else {
            binding.productDetailsImageDeleteIconView.animate()
                .scaleX(SCALE_DELETE_ICON_DELETE)
                .scaleY(SCALE_DELETE_ICON_DELETE)
                .setInterpolator(interpolator)
                .setDuration(ANIMATION_DURATION)
                .withEndAction {
                    presenter.onImageDeleted(imageConverter.productImageViewStateFrom(productImage))
                    presenter.onImageDragEnded()
                }
                .start()
        }
    }

    /**
     * Enlarges the icon to 1.25x while a dragged image hovers over it, as a sign that releasing
     * will delete.
     */
    override fun onImageOverDeleteIcon() {
        binding.productDetailsImageDeleteIconView.animate()
            .scaleX(SCALE_DELETE_ICON_OVER)
            .scaleY(SCALE_DELETE_ICON_OVER)
            .setInterpolator(interpolator)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    /**
     * Returns the icon to normal size when the dragged image moves away without being released.
     */
    override fun onImageNoLongerOverDeleteIcon() {
        binding.productDetailsImageDeleteIconView.animate()
            .scaleX(SCALE_DELETE_ICON_NORMAL)
            .scaleY(SCALE_DELETE_ICON_NORMAL)
            .setInterpolator(interpolator)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    /**
     * Must be implemented by the context this fragment attaches to; onAttach enforces it, and
     * every user action and presenter notification that leaves this screen passes through it.
     */
    interface RootFragmentCallback {
        fun onAddImageClicked()
        fun onDescriptionClicked()
        fun onImagesUpdated(images: List<ProductImage>)
        fun onNameUpdated(name: String)
        fun onOrganizationClicked()
        fun onRegularPriceUpdated(price: Money)
        fun onSalePriceUpdated(salePrice: Money)
        fun onSaleStatusUpdated(isOnSale: Boolean)
        fun onSaveInvalidityReasonAdded(reason: ProductDetailsSaveInvalidityReason)
        fun onSaveInvalidityReasonFixed(reason: ProductDetailsSaveInvalidityReason)
        fun onSkuUpdated(sku: String)
        fun onStockUpdated(stock: ProductStock)
        fun onValueUpdated(value: Money)
        fun onVariantsClicked()
        fun onVisibilityClicked()
    }

    companion object {
        /**
         * Class name for use as a fragment tag.
         */
        val TAG = ProductDetailsRootFragment::class.getName()

        /**
         * Bundle key shared by create, updateWithProduct and the lazy product read.
         */
        private const val ARG_PRODUCT = "ProductDetailsRootFragment_product"

        private const val DESCRIPTION_MAX_LINES = 3

        // Animation
        private const val SCALE_PIVOT = 0.5f
        /**
         * Every animation here uses this 200 ms duration.
         */
        private const val ANIMATION_DURATION = 200L
        /**
         * Delete-icon scales in order: entry start, resting size, hover size and the size at the
         * moment of deletion.
         */
        private const val SCALE_DELETE_ICON_INITIAL = 0.25f
        private const val SCALE_DELETE_ICON_NORMAL = 1f
        private const val SCALE_DELETE_ICON_OVER = 1.25f
        private const val SCALE_DELETE_ICON_DELETE = 1.5f

        /**
         * The only path that stores the product argument the lazy property requires; constructing
         * the fragment directly leads to IllegalArgumentException on first access.
         */
        @JvmStatic
        fun create(product: Product) =
            ProductDetailsRootFragment().apply {
                putArgument(ARG_PRODUCT, product)
            }
    }
}

// Observable delegate that hands the old and new value to onChange after every assignment.
private inline fun <T> observe(
    initialValue: T,
    crossinline onChange: (oldValue: T, newValue: T) -> Unit
) = object : ObservableProperty<T>(initialValue) {
    // afterChange runs after the new value is stored and there is no veto, so every assignment
    // sticks and the equality check is left to each caller.
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(oldValue, newValue)
}
