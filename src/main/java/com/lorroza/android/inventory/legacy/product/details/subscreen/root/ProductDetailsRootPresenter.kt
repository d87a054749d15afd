/*
 * Presenter for the product details root screen that keeps one ProductViewState, built from the
 * injected product, as the single source for what the view shows. Each edit callback builds a
 * validated slice with a *StateFor helper, stores it in state, echoes the value back to the view,
 * then adds or clears one save-invalidity reason. The observable state delegate re-renders the
 * whole view whenever a stored state differs from the old one. Image edits change the local image
 * list directly, while upload progress arrives from the upload bridge stream and is merged in by
 * tempId. start subscribes to that stream and stop disposes of it, so the two calls must come in
 * pairs.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.root

import android.net.Uri

import com.lorroza.android.commerce.common.extensions.kotlin.collections.move
import com.lorroza.android.commerce.common.extensions.kotlin.collections.updateAllReduce
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.di.qualifier.IoThreaded
import com.lorroza.android.inventory.di.qualifier.UiThreaded
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductDetailsConverter
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductImageRequestConverter
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductModelImageConverter
import com.lorroza.android.inventory.legacy.product.details.image.ProductDetailsImageTooltipStatePersister
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageReferenceHandler
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadBridge
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadHandler
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadRequest
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.state.ProductImageViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductImagesViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductNameViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductPriceViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductSkuViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductValueViewState
import com.lorroza.android.inventory.legacy.product.details.state.ProductViewState
import com.lorroza.android.inventory.legacy.product.details.state.StockViewState
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker
import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.resourcesresolver.StringResolver

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import java.util.UUID

import javax.inject.Inject
import javax.inject.Named

import kotlin.properties.Delegates

/**
 * The tooltip persister, the upload and reference handlers and the tracker are all called from the
 * view callbacks below, not from start.
 */
class ProductDetailsRootPresenter @Inject constructor(
    private val view: ProductDetailsRootContract.View,
    @Named("ProductDetailsRootFragment_product") private val product: Product,
    private val productDetailsProductConverter: ProductDetailsConverter,
    private val productImageRequestConverter: ProductImageRequestConverter,
    private val productModelImageConverter: ProductModelImageConverter,
    private val productImageUploadHandler: ProductImageUploadHandler,
    private val productImageReferenceHandler: ProductImageReferenceHandler,
    private val productImageUploadBridge: ProductImageUploadBridge,
    private val tooltipStatePersister: ProductDetailsImageTooltipStatePersister,
    private val stringResolver: StringResolver,
    private val tracker: CommerceEventTracker,
    @IoThreaded private val subscribeOnScheduler: Scheduler,
    @UiThreaded private val observeOnScheduler: Scheduler
) : ProductDetailsRootContract.Presenter {

    companion object {
        /**
         * Used only to log failures of the image upload state stream.
         */
        private val LOG = Logger(ProductDetailsRootPresenter::class)
    }

    /**
     * Replaced by each start and disposed by stop. While it is null, disposeSafely is the call
     * stop relies on.
     */
    private var imageUploadDisposable: Disposable? = null

    /**
     * Read once from the injected product and stamped onto every image added later.
     * onProductUpdated does not change these values.
     */
    private val productId = product.id
    private val collectionId = product.collectionId
    /**
     * The observable callback does not run for the initial value, so start renders it itself on
     * first use. Later assignments re-render only when the new state is not equal to the old one.
     */
    private var state by Delegates.observable(convertProductToState(product)) { _, old, new ->
        if (old != new) {
            updateViewWithState(new)
        }
    }

    /**
     * Only the first start pushes the full state and the tooltip visibility. Every start,
     * including later ones, subscribes to upload updates again.
     */
    private var isFirstStart = true

    override fun start() {
        if (isFirstStart) {
            isFirstStart = false
            updateViewWithState(state)
            view.isImageHelpTooltipVisible = tooltipStatePersister.shouldShowTooltip()
        }

        // Runs on every start, so each stop must dispose the previous subscription before the next
        // start replaces it.
        registerForImageUploadUpdates()
    }

    override fun stop() {
        imageUploadDisposable.disposeSafely()
    }

    /**
     * Copies only the description, variants and visibility slices from the refreshed product.
     * Name, prices, stock, SKU and images keep the values edited on this screen.
     */
    override fun onProductUpdated(product: Product) {
        val productState = convertProductToState(product)
        state = state.copy(
            descriptionState = productState.descriptionState,
            variantsState = productState.variantsState,
            visibilityState = productState.visibilityState
        )
    }

    private fun convertProductToState(product: Product) =
        productDetailsProductConverter.productDetailsViewStateFrom(product)

    /**
     * Each emission is the bridge's full map of requests to upload states, turned into a list of
     * image view states. Results are delivered on the UI-qualified scheduler because they mutate
     * state and the view.
     */
    private fun registerForImageUploadUpdates() {
        imageUploadDisposable =
            productImageUploadBridge
                .productImageUploadState
                .map(::flattenImageUploadStates)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    this::reduceImageStateAndNotify,
                    { LOG.error("Image upload state retrieval failed", it) }
                )
    }

    private fun flattenImageUploadStates(uploadStates: Map<ProductImageUploadRequest, ProductImageUploadState>) =
        uploadStates.map { (request, uploadState) -> productImageRequestConverter.productImageViewStateFrom(request, uploadState) }

    /**
     * associateBy keeps the last element when two images share a tempId.
     */
    private fun List<ProductImageViewState>.toTempIdStateMap() = associateBy(ProductImageViewState::tempId)

    /**
     * toMutableMap keeps the current list order, so an image the stream reports is swapped in at
     * its existing position. For example, with [A in progress at 40, B uploaded], an emission with
     * A at 80 gives [A at 80, B].
     */
    private fun reduceImageStateAndNotify(uploadImageStates: List<ProductImageViewState>) {
        val uploadImageStateMap = uploadImageStates.toTempIdStateMap()

        val stateMap = state.imagesState.images.toTempIdStateMap().toMutableMap()
        // The reducer ignores the current entry and keeps the one from the upload stream.
        stateMap.updateAllReduce(uploadImageStateMap) { _, new -> new }

        val imagesState = imagesStateFor(stateMap.values.toList())
        state = state.copy(imagesState = imagesState)

        // Besides the full re-render from the state delegate, the view also receives the model
        // list of uploaded images.
        notifyOfImagesUpdateFor(imagesState)
    }

    /**
     * Pushes every slice, including nullable ones, so the view sees null for any slice the product
     * has no data for.
     */
    private fun updateViewWithState(state: ProductViewState) {
        view.name = state.nameState
        view.description = state.descriptionState
        view.images = state.imagesState
        view.price = state.priceState
        view.value = state.valueState
        view.stock = state.stockState
        view.sku = state.skuState
        view.subscription = state.subscriptionState
        view.variants = state.variantsState
        view.visibility = state.visibilityState
    }

    /**
     * Steps run in a fixed order: store the state, echo the name, update save validity, then
     * record the interaction.
     */
    override fun onNameUpdated(name: String?) {
        val nameState = nameStateFor(name)
        state = state.copy(nameState = nameState)

        notifyOfNameUpdateFor(nameState)

        notifyOfSaveValidityFor(nameState)

        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "mobile_product_edit_title")
    }

    /**
     * Only null and "" count as missing. A name of spaces passes with no error.
     */
    private fun nameStateFor(name: String?): ProductNameViewState {
        val error: String? =
            if (name.isNullOrEmpty()) {
                stringResolver.getString(R.string.product_details_name_empty)
            } else {
                null
            }

        return ProductNameViewState(name, error)
    }

    private fun notifyOfNameUpdateFor(state: ProductNameViewState) {
        // A null name is not echoed to the view, while an empty string is.
        state.name?.let(view::notifyOfNameUpdate)
    }

    /**
     * Each validity helper reports both directions, so a corrected field removes its reason
     * without a separate reset.
     */
    private fun notifyOfSaveValidityFor(state: ProductNameViewState) {
        if (state.nameError != null) {
            view.notifyOfSaveInvalidityAddition(ProductDetailsSaveInvalidityReason.INVALID_NAME)
        } else {
            view.notifyOfSaveInvalidityFix(ProductDetailsSaveInvalidityReason.INVALID_NAME)
        }
    }

    override fun onRegularPriceUpdated(regularPrice: Money?) {
        // Without a price slice the edit is dropped: no state change, no echo and no validity
        // update.
        val priceState = state.priceState ?: return

        val newPriceState = priceStateFor(
            zeroMoney = priceState.zeroMoney,
            regularPrice = regularPrice,
            salePrice = priceState.salePrice,
            isOnSale = priceState.isOnSale
        )

        // The zero amount and the untouched fields come from the current slice, so only the edited
        // field changes.
        state = state.copy(priceState =  newPriceState)

        notifyOfRegularPriceUpdateFor(newPriceState)

        notifyOfSaveValidityFor(newPriceState)
    }

    override fun onSalePriceUpdated(salePrice: Money?) {
        // Same flow as the regular price: the sale price is checked against the current regular
        // price.
        val priceState = state.priceState ?: return

        val newPriceState = priceStateFor(
            zeroMoney = priceState.zeroMoney,
            regularPrice = priceState.regularPrice,
            salePrice = salePrice,
            isOnSale = priceState.isOnSale
        )

        state = state.copy(priceState =  newPriceState)

        notifyOfSalePriceUpdateFor(newPriceState)

        notifyOfSaveValidityFor(newPriceState)
    }

    override fun onSaleStatusUpdated(isOnSale: Boolean) {
        // Toggling sale status re-runs both price checks, because the sale price error only counts
        // toward saving while on sale.
        val priceState = state.priceState ?: return

        val newPriceState = priceStateFor(
            zeroMoney = priceState.zeroMoney,
            regularPrice = priceState.regularPrice,
            salePrice = priceState.salePrice,
            isOnSale = isOnSale
        )

        state = state.copy(priceState = newPriceState)

        notifyOfSaleStatusUpdateFor(newPriceState)

        notifyOfSaveValidityFor(newPriceState)
    }

    /**
     * Both errors are computed whatever isOnSale is. Whether the sale price error blocks saving is
     * decided later, in notifyOfSaveValidityFor.
     */
    private fun priceStateFor(zeroMoney: Money, regularPrice: Money?, salePrice: Money?, isOnSale: Boolean): ProductPriceViewState {
        val regularPriceError: String? =
            if (regularPrice == null) {
                stringResolver.getString(R.string.product_details_regular_price_empty)
            } else {
                null
            }

        // With no regular price, the sale price is compared against zeroMoney. A sale price of
        // zero then still gets the higher-than-regular error.
        val safeRegularPrice = regularPrice ?: zeroMoney

        val salePriceError: String? =
            when {
                salePrice == null -> stringResolver.getString(R.string.product_details_sale_price_empty)
                // Equal counts as too high. With a regular price of 10.00, a sale of 10.00 fails
                // and 9.99 passes.
                salePrice >= safeRegularPrice -> stringResolver.getString(R.string.product_details_sale_price_higher_than_regular_price)
                else -> null
            }

        return ProductPriceViewState(
            zeroMoney = zeroMoney,
            regularPrice = regularPrice,
            regularPriceError = regularPriceError,
            salePrice = salePrice,
            salePriceError = salePriceError,
            isOnSale = isOnSale
        )
    }

    private fun notifyOfRegularPriceUpdateFor(state: ProductPriceViewState) {
        state.regularPrice?.let(view::notifyOfRegularPriceUpdate)
    }

    private fun notifyOfSalePriceUpdateFor(state: ProductPriceViewState) {
        state.salePrice?.let(view::notifyOfSalePriceUpdate)
    }

    private fun notifyOfSaleStatusUpdateFor(state: ProductPriceViewState) {
        val isOnSale = state.isOnSale
        view.notifyOfSaleStatusUpdate(isOnSale)
    }

    /**
     * The regular price is always checked. The sale price only blocks saving while the product is
     * on sale.
     */
    private fun notifyOfSaveValidityFor(state: ProductPriceViewState) {
        if (state.regularPriceError != null) {
            view.notifyOfSaveInvalidityAddition(ProductDetailsSaveInvalidityReason.INVALID_REGULAR_PRICE)
        } else {
            view.notifyOfSaveInvalidityFix(ProductDetailsSaveInvalidityReason.INVALID_REGULAR_PRICE)
        }

        if (state.isOnSale) {
            if (state.salePriceError != null) {
                view.notifyOfSaveInvalidityAddition(ProductDetailsSaveInvalidityReason.INVALID_SALE_PRICE)
            } else {
                view.notifyOfSaveInvalidityFix(ProductDetailsSaveInvalidityReason.INVALID_SALE_PRICE)
            }
        } else {
            // Turning the sale off clears INVALID_SALE_PRICE even if salePriceError is still set.
            view.notifyOfSaveInvalidityFix(ProductDetailsSaveInvalidityReason.INVALID_SALE_PRICE)
        }
    }

    override fun onValueUpdated(value: Money?) {
        // Uses the existing value slice only for its zero amount, and returns early when the
        // product has none.
        val valueState = state.valueState ?: return

        val newValueState = valueStateFor(
            zeroMoney = valueState.zeroMoney,
            value = value
        )

        state = state.copy(valueState =  newValueState)

        notifyOfValueUpdateFor(newValueState)

        notifyOfSaveValidityFor(newValueState)
    }

    private fun valueStateFor(zeroMoney: Money, value: Money?): ProductValueViewState {
        val valueError: String? = if (value == null) {
            stringResolver.getString(R.string.product_details_value_empty)
        } else {
            null
        }

        return ProductValueViewState(zeroMoney, value, valueError)
    }

    private fun notifyOfValueUpdateFor(state: ProductValueViewState) {
        state.value?.let(view::notifyOfValueUpdate)
    }

    private fun notifyOfSaveValidityFor(state: ProductValueViewState) {
        if (state.valueError != null) {
            view.notifyOfSaveInvalidityAddition(ProductDetailsSaveInvalidityReason.INVALID_VALUE)
        } else {
            view.notifyOfSaveInvalidityFix(ProductDetailsSaveInvalidityReason.INVALID_VALUE)
        }
    }

    override fun onStockUpdated(stock: Int?, isTracked: Boolean) {
        // The current stock slice only gates the edit. The new slice is rebuilt from the arguments
        // alone.
        state.stockState ?: return

        val newStockState = stockStateFor(stock, isTracked)

        state = state.copy(stockState = newStockState)

        notifyOfStockUpdateFor(newStockState)

        notifyOfSaveValidityFor(newStockState)
    }

    private fun stockStateFor(stock: Int?, isTracked: Boolean): StockViewState {
        val stockError: String? = if (stock == null) {
            stringResolver.getString(R.string.product_details_stock_empty)
        } else {
            null
        }

        // A known stock of 5 or less is flagged low. For example, 5 is low, 6 is not, and null is
        // never low.
        val isLowStock = stock != null && stock <= 5

        return StockViewState(
            stock = stock,
            error = stockError,
            isLowInStock = isLowStock,
            isTracked = isTracked,
            isUnknown = false
        )
    }

    private fun notifyOfStockUpdateFor(state: StockViewState) {
        // An untracked product sends Untracked whatever the count. A tracked one with no count
        // sends 0, while the error slice still flags it.
        val productStock = if (state.isTracked) {
            ProductStock.Tracked(state.stock ?: 0)
        } else {
            ProductStock.Untracked
        }

        view.notifyOfStockUpdate(productStock)
    }

    /**
     * Untracked stock clears INVALID_STOCK_AMOUNT even when the count is null.
     */
    private fun notifyOfSaveValidityFor(state: StockViewState) {
        if (state.isTracked) {
            if (state.error != null) {
                view.notifyOfSaveInvalidityAddition(ProductDetailsSaveInvalidityReason.INVALID_STOCK_AMOUNT)
            } else {
                view.notifyOfSaveInvalidityFix(ProductDetailsSaveInvalidityReason.INVALID_STOCK_AMOUNT)
            }
        } else {
            view.notifyOfSaveInvalidityFix(ProductDetailsSaveInvalidityReason.INVALID_STOCK_AMOUNT)
        }
    }

    override fun onSkuUpdated(sku: String?) {
        val skuState = skuStateFor(sku)
        state = state.copy(skuState = skuState)

        notifyOfSkuUpdateFor(skuState)

        notifyOfSaveValidityFor(skuState)
    }

    private fun skuStateFor(sku: String?): ProductSkuViewState {
        val skuError: String? =
            if (sku.isNullOrEmpty()) {
                stringResolver.getString(R.string.product_details_sku_empty)
            } else {
                null
            }

        return ProductSkuViewState(sku, skuError)
    }

    private fun notifyOfSkuUpdateFor(state: ProductSkuViewState) {
        // As with the name, a null SKU is not echoed to the view.
        state.sku?.let(view::notifyOfSkuUpdate)
    }

    private fun notifyOfSaveValidityFor(state: ProductSkuViewState) {
        if (state.skuError != null) {
            view.notifyOfSaveInvalidityAddition(ProductDetailsSaveInvalidityReason.INVALID_SKU)
        } else {
            view.notifyOfSaveInvalidityFix(ProductDetailsSaveInvalidityReason.INVALID_SKU)
        }
    }

    override fun onAddImageClicked() {
        view.showImagePicker()
    }

    /**
     * A retryable failure is resubmitted under the request rebuilt from the same image state. A
     * fatal failure is removed through onImageDeleted, which also cancels its request.
     */
    override fun onImageErrorClicked(image: ProductImageViewState) {
        when (image) {
            is ProductImageViewState.UploadFailedRetryable -> {
                val request = productImageRequestConverter.productImageUploadRequestFrom(image)
                productImageUploadHandler.submit(request)

                tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "mobile_product_image_add")
            }
            is ProductImageViewState.UploadFailedFatally -> {
                onImageDeleted(image)
            }
            is ProductImageViewState.UploadInProgress -> { /* Do nothing */ }
            is ProductImageViewState.Uploaded -> { /* Do nothing */ }
        }
    }

    override fun onImageDragStarted() {
        // The first drag turns the tooltip off in the persister too, so later first starts do not
        // show it again.
        tooltipStatePersister.setShouldShowTooltip(false)
        view.isImageHelpTooltipVisible = false

        view.isImageEditOverlayVisible = true
    }

    override fun onImageDragEnded() {
        view.isImageEditOverlayVisible = false
    }

    /**
     * Positions index the full image list in state, which includes uploads still in progress or
     * failed.
     */
    override fun onImageMoved(fromPosition: Int, toPosition: Int) {
        val images = state.imagesState.images.toMutableList()
        images.move(fromPosition, toPosition)

        val imagesState = imagesStateFor(images)
        state = state.copy(imagesState = imagesState)

        // Only the order of the uploaded images reaches the view's model list.
        notifyOfImagesUpdateFor(imagesState)

        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "mobile_product_image_reordered")
    }

    override fun onImageDeleted(image: ProductImageViewState) {
        // The image is removed from state before any cancel, so a late upload emission for it is
        // not needed to hide it.
        deleteImageAndNotify(image)

        // Uploaded images, including asset library picks, have no pending request to cancel.
        if (image !is ProductImageViewState.Uploaded) {
            val request = productImageRequestConverter.productImageUploadRequestFrom(image)
            productImageUploadHandler.cancel(request)
        }
    }

    private fun deleteImageAndNotify(image: ProductImageViewState) {
        // remove drops only the first element equal to the given image state.
        val images = state.imagesState.images.toMutableList()
        images.remove(image)

        val imagesState = imagesStateFor(images)
        state = state.copy(imagesState = imagesState)

        notifyOfImagesUpdateFor(imagesState)

        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "mobile_product_image_delete")
    }

    private fun imagesStateFor(images: List<ProductImageViewState>) = ProductImagesViewState(images)

    /**
     * In-progress and failed images reach the view only through the full re-render. This list
     * carries uploaded images only, converted to product models.
     */
    private fun notifyOfImagesUpdateFor(state: ProductImagesViewState) {
        val models = state.images.filterIsInstance<ProductImageViewState.Uploaded>()
            .map(productModelImageConverter::productImageFrom)

        view.notifyOfImageUpdate(models)
    }

    override fun onImagesPickedForAddition(imageUris: List<Uri>) {
        // Each URI gets a fresh tempId here. The images are added to state before their requests
        // are submitted, so stream updates find matching tempIds.
        val imageStates = imageUris.map(this::imageStateFor)

        updateImageState(imageStates)

        // Each submit is tracked separately, so picking three images records three add
        // interactions.
        imageStates.map(productImageRequestConverter::productImageUploadRequestFrom)
            .forEach {
                productImageUploadHandler.submit(it)

                tracker.recordInteract(CommerceEventTracker.Interaction.CLICK, "mobile_product_image_add")
            }
    }

    override fun onAssetLibraryImagesPickedForAddition(imageList: List<AssetLibraryPickerResponse>) {
        // Asset library picks are already hosted, so they enter state as Uploaded and are
        // referenced instead of uploaded. No interaction is recorded for them.
        val imageStates = imageList.map(this::imageStateFor)

        updateImageState(imageStates)

        imageStates.forEach {
            val request = productImageRequestConverter.productImageUploadRequestFrom(it)
            productImageReferenceHandler.reference(request)
        }
    }

    /**
     * New images are appended after the existing ones, keeping the current order.
     */
    private fun updateImageState(imageStates: List<ProductImageViewState>) {
        val images = state.imagesState.images.toMutableList()
        images.addAll(imageStates)

        val imagesState = imagesStateFor(images)
        state = state.copy(imagesState = imagesState)

        notifyOfImagesUpdateFor(imagesState)
    }

    private fun imageStateFor(response: AssetLibraryPickerResponse) =
        ProductImageViewState.Uploaded(
            tempId = response.id,
            id = response.id,
            productId = productId,
            imageUrl = response.url,
            collectionId = collectionId
        )

    private fun imageStateFor(imageUri: Uri): ProductImageViewState {
        // A random UUID serves as both tempId and id until the upload stream supplies a state for
        // it. Progress starts at 0.
        val tempId = UUID.randomUUID()
            .toString()

        return ProductImageViewState.UploadInProgress(
            tempId = tempId,
            id = tempId,
            productId = productId,
            imageUrl = imageUri.toString(),
            collectionId = collectionId,
            uploadProgress = 0
        )
    }
}
