/*
 * Drives a product edit screen: it observes one product from the repository, converts it into a
 * renderable for the UI, and keeps two ProductDetailsState snapshots, the loaded one and the
 * edited one. Each field handler builds a new edited snapshot, compares it with the loaded one,
 * and switches the toolbar between save mode and delete mode. Saving writes the edited snapshot
 * back as a product copy and makes it the new baseline. Navigating up with unsaved changes asks
 * before discarding them. Image uploads copy a picked file into app storage, process it, upload it
 * and publish the result, while the loading, error and alert streams report progress and failures.
 */
package com.lorroza.android.commerce.viewmodel

import android.net.Uri
import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.product.ProductDetailsConverter
import com.lorroza.android.commerce.product.ProductImageRenderable
import com.lorroza.android.commerce.product.getType
import com.lorroza.android.commerce.product.isTracked
import com.lorroza.android.commerce.schedulers.SchedulerProvider
import com.lorroza.android.inventory.tracking.ProductEventLogger
import com.lorroza.android.inventory.tracking.ProductEvents
import com.lorroza.android.commerce.ui.adapters.ProductImageCarouselItemRenderable
import com.lorroza.android.commerce.ui.adapters.renderables.ProductDetailsRenderable
import com.lorroza.android.commerce.ui.alert.createDiscardAlertRenderable
import com.lorroza.android.commerce.ui.fragments.ProductDetailsFragment
import com.lorroza.android.commerce.util.ImageProcessor
import com.lorroza.android.commerce.util.InternalStorageProvider
import com.lorroza.android.commerce.util.UploadEvent
import com.lorroza.android.commerce.util.UploadManagerSquapp
import com.lorroza.android.commerce.util.asUploadEvent
import com.lorroza.android.commerce.util.plusAssign
import com.lorroza.android.dialog.renderaables.AlertRenderable
import com.lorroza.android.dialog.renderaables.ButtonRenderable
import com.lorroza.android.files.upload.Uploader
import com.lorroza.android.money.CurrencyCode
import com.lorroza.android.money.Money
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.extensions.getOptionalIsOnSale
import com.lorroza.android.products.extensions.getOptionalPrice
import com.lorroza.android.products.extensions.getOptionalSalePrice
import com.lorroza.android.products.extensions.getOptionalSku
import com.lorroza.android.products.extensions.getTrackedStockCount
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.productId
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.renderables.ImageRenderable
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Alert shown by uploadFile when validating, processing or uploading an image fails, or when the
 * upload result cannot be read; its only button is OK.
 */
internal fun createImageUploadErrorAlertRenderable() = AlertRenderable(
        title = TextRenderable.StringRes(R.string.inventory_image_upload_error_title),
        message = TextRenderable.StringRes(R.string.inventory_image_upload_error_description),
        positiveButton = ButtonRenderable(text = TextRenderable.StringRes(R.string.dialog_button_ok))
)

/**
 * Both prices are always wrapped as USD, and a null price or salePrice stays null. salePrice goes
 * into the sale price.
 */
internal fun Product.copyFromProductDetailsState(state: ProductDetailsState) = this.copyUntyped(
        name = state.name,
        price = state.price?.let { Money(CurrencyCode.USD.name, it) },
        salePrice = state.salePrice?.let { Money(CurrencyCode.USD.name, it) },
        isOnSale = state.isOnSale,
        stock = state.stockQty?.let {
            // A null stockQty always gives Untracked, whatever isTrackStock says; a count is kept
            // only when tracking is on. For example, stockQty = 5 with isTrackStock = false gives
            // Untracked, and stockQty = null with isTrackStock = true also gives Untracked.
            if (state.isTrackStock) {
                ProductStock.Tracked(count = it)
            } else {
                ProductStock.Untracked
            }
        } ?: ProductStock.Untracked,
        sku = state.sku
)

/**
 * The screen is dirty exactly when newState differs from originalState, and every edit handler
 * recomputes that after replacing newState. start must run before any handler, save, delete or
 * upload, because originalState, newState and product are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException.
 */
internal class ProductDetailsViewModel @Inject constructor(
        private val productRepository: ProductRepository,
        private val productDetailsConverter: ProductDetailsConverter,
        private val schedulerProvider: SchedulerProvider,
        private val productEventLogger: ProductEventLogger,
        private val storageProvider: InternalStorageProvider,
        private val imageProcessor: ImageProcessor,
        private val opEventLogger: OpEventLogger,
        loggerFactory: Logger.Factory,
) : BaseViewModel() {

    private val logger = loggerFactory.create(this)
    // A PublishSubject, so a subscriber that arrives after a true has been emitted does not see
    // the current loading flag.
    private val loadingSubject: Subject<Boolean> = PublishSubject.create()
    val loadingObservable: Observable<Boolean> = loadingSubject
    private val errorSubject: Subject<Throwable> = PublishSubject.create()
    val errorObservable: Observable<Throwable> = errorSubject
    // A BehaviorSubject, so a late UI subscriber still receives the latest renderable, and the
    // data getter can read it synchronously.
    private val dataSubject: BehaviorSubject<ProductDetailsRenderable> = BehaviorSubject.create()
    val dataObservable = dataSubject.observeOn(AndroidSchedulers.mainThread())

    private val menuItemsSubject: Subject<Map<Int, MenuItemRenderable>> = PublishSubject.create()
    val menuItemsObservable: Observable<Map<Int, MenuItemRenderable>> = menuItemsSubject

    // Starts as the back arrow; updateToolbarState switches it to the close icon while there are
    // unsaved edits.
    private val navIconResourceSubject: Subject<Int> = BehaviorSubject.createDefault(R.drawable.ic_arrow_left)
    val navIconResourceObservable: Observable<Int> = navIconResourceSubject

    // The last loaded or saved values; it is the baseline that every dirty check compares against.
    private lateinit var originalState: ProductDetailsState
    private lateinit var newState: ProductDetailsState

    private val alertSubject: Subject<AlertRenderable> = PublishSubject.create()
    val alertObservable: Observable<AlertRenderable> = alertSubject

    // The domain product behind the screen. Save, delete, reset and upload all read it, and
    // successful saves and resets replace it.
    private lateinit var product: Product

    // Replays the last uploaded image to new subscribers; uploadFile is the only place that feeds
    // it.
    private val imageUploadSubject: Subject<ProductImageRenderable> = BehaviorSubject.create()
    val imageUploadObservable: Observable<ProductImageRenderable> = imageUploadSubject
    private val imageCancelSubject = PublishSubject.create<String>()

    // Null until the first product has been converted, which the navigation handlers check before
    // routing.
    private val data: ProductDetailsRenderable?
        get() = dataSubject.value

    fun start(id: ProductId) {
        initialize {
            // Every emission from the repository resets both snapshots to that product, so any
            // unsaved edits are overwritten whenever the product is emitted again.
            val loadObservable: Disposable = productRepository.observeProduct(id.value)
                    .map { product ->
                        this.product = product
                        ProductDetailsState(
                                name = product.name.orEmpty(),
                                sku = product.getOptionalSku().orEmpty(),
                                price = product.getOptionalPrice()?.value,
                                isOnSale = product.getOptionalIsOnSale() ?: false,
                                salePrice = product.getOptionalSalePrice()?.value,
                                isTrackStock = product.isTracked(),
                                stockQty = product.getTrackedStockCount()
                        ).run {
                            newState = this
                            originalState = this
                        }

                        // The callback is handed to the renderable, and it opens the image picker
                        // when the UI invokes it.
                        productDetailsConverter.convert(product, {
                            route {
                                it.showImagePicker(ProductDetailsFragment.TAG)
                            }
                        })
                    }
                    .compose(schedulerProvider.observable())
                    .subscribe({
                               dataSubject.onNext(it)
                           }, {
                               logger.error(it, it.localizedMessage ?: "Exception.localizedMessage is null!")
                               errorSubject += it
                           })

            loadObservable.addTo(this)

            // The refresh runs separately from the observation above, and the loading flag
            // brackets only this call; its errors go to the same log and error stream.
            productRepository.refreshProduct(id.value)
                    .compose(schedulerProvider.completable())
                    .doOnSubscribe { loadingSubject += true }
                    .doAfterTerminate { loadingSubject += false }
                    .subscribe({}, {
                            logger.error(it, it.localizedMessage ?: "Exception.localizedMessage is null!")
                            errorSubject += it
                        }).addTo(this)
        }
        // This runs outside the initialize block, so every call to start publishes a clean
        // toolbar.
        updateToolbarState(false)
    }

    // The save and delete items get opposite flags in the first and third positions, so exactly
    // one of them is active. For example, isDirty = true enables save, disables delete and shows
    // the close icon.
    private fun updateToolbarState(isDirty: Boolean) {
        menuItemsSubject += mapOf(
            R.id.action_save to MenuItemRenderable(
                isDirty, false, isDirty
            ),
            R.id.action_delete to MenuItemRenderable(
                !isDirty, false, !isDirty
            )
        )

        navIconResourceSubject += if (isDirty) R.drawable.ic_close else R.drawable.ic_arrow_left
    }

    fun onNameChanged(name: String) {
        ProductDetailsState(
            name = name,
            sku = newState.sku,
            price = newState.price,
            isOnSale = newState.isOnSale,
            salePrice = newState.salePrice,
            isTrackStock = newState.isTrackStock,
            stockQty = newState.stockQty
        ).apply {
            // The length check only short-circuits; the result rests on equality of the whole
            // state. Typing "Mugs" over an original "Mug" makes the screen dirty, and changing it
            // back to "Mug" makes it clean again.
            val isEquals =
                this.name.length == originalState.name.length && this == originalState
            updateToolbarState(!isEquals)
            newState = this
        }
    }

    fun onSkuChanged(sku: String) {
        ProductDetailsState(
            name = newState.name,
            sku = sku,
            price = newState.price,
            isOnSale = newState.isOnSale,
            salePrice = newState.salePrice,
            isTrackStock = newState.isTrackStock,
            stockQty = newState.stockQty
        ).apply {
            // As with the name, a different length settles the answer early, and otherwise full
            // state equality decides whether the screen is dirty.
            val isEquals =
                this.sku.length == originalState.sku.length && this == originalState
            updateToolbarState(!isEquals)
            newState = this
        }
    }

    // Only the decimal value is kept and the currency of the incoming Money is dropped; a null
    // Money clears the price.
    fun onRegularPriceUpdated(regularPrice: Money?) {
        ProductDetailsState(
            name = newState.name,
            sku = newState.sku,
            price = regularPrice?.value,
            isOnSale = newState.isOnSale,
            salePrice = newState.salePrice,
            isTrackStock = newState.isTrackStock,
            stockQty = newState.stockQty
        ).apply {
            // BigDecimal equality counts scale, so a price of 1.00 entered against an original 1.0
            // counts as changed.
            val isEquals =
                this.price == originalState.price && this == originalState
            updateToolbarState(!isEquals)
            newState = this
        }
    }

    // Like the regular price, only the value of the Money is stored, and null clears the sale
    // price.
    fun onSalePriceUpdated(salePrice: Money?) {
        ProductDetailsState(
            name = newState.name,
            sku = newState.sku,
            price = newState.price,
            isOnSale = newState.isOnSale,
            salePrice = salePrice?.value,
            isTrackStock = newState.isTrackStock,
            stockQty = newState.stockQty
        ).apply {
            val isEquals =
                this.salePrice == originalState.salePrice && this == originalState
            updateToolbarState(!isEquals)
            newState = this
        }
    }

    fun onSaleStatusUpdated(isOnSale: Boolean) {
        ProductDetailsState(
            name = newState.name,
            sku = newState.sku,
            price = newState.price,
            isOnSale = isOnSale,
            salePrice = newState.salePrice,
            isTrackStock = newState.isTrackStock,
            stockQty = newState.stockQty
        ).apply {
            // Toggling the sale status back to its loaded value gives a clean screen again,
            // provided no other field differs.
            val isEquals = this.isOnSale == originalState.isOnSale && this == originalState
            updateToolbarState(!isEquals)
            newState = this
        }
    }

    fun onStockUpdated(stockQuantity: Int?, isTracked: Boolean) {
        ProductDetailsState(
            name = newState.name,
            sku = newState.sku,
            price = newState.price,
            isOnSale = newState.isOnSale,
            salePrice = newState.salePrice,
            isTrackStock = isTracked,
            stockQty = stockQuantity
        ).apply {
            // The quantity and the tracking flag are compared first, then the whole state, so both
            // must match the baseline to clear the dirty flag.
            val isEquals =
                this.stockQty == originalState.stockQty &&
                        this.isTrackStock == originalState.isTrackStock &&
                        this == originalState

            // The tracking event is logged on every call, even when neither the count nor the flag
            // changed.
            val eventName = if (isTracked) "track-stock-on" else "track-stock-off"
            productEventLogger.productDetails().onToggleTractStock(
                eventName, product.getType(), "")
            updateToolbarState(!isEquals)
            newState = this
        }

    }

    // With no changes the screen closes at once; otherwise the discard alert runs resetState only
    // when the user confirms.
    fun onNavigateUp() {
        if (originalState == newState) route { router -> router.closeScreen() }
        else alertSubject += createDiscardAlertRenderable {
            resetState()
        }
    }

    // Rebuilds product from the baseline through copyFromProductDetailsState, so the prices are
    // rewrapped as USD, then re-renders it and marks the toolbar clean.
    private fun resetState() {
        newState = originalState
        product = product.copyFromProductDetailsState(newState)
        dataSubject += productDetailsConverter.convert(product) {
            route { it.showImagePicker(ProductDetailsFragment.TAG) }
        }
        updateToolbarState(false)
    }

    // The repository receives the old and the new product. The event in doOnComplete still sees
    // the old product, because product is replaced only in the success handler, which runs after
    // it.
    private fun onSaveProduct() {
        loadingSubject += true
        val newProduct = product.copyFromProductDetailsState(newState)

        productRepository.updateProduct(product, newProduct)
                .compose(schedulerProvider.completable())
                .doOnComplete {
                    productEventLogger.productDetails().onUpdateProduct(
                            product.getType(),
                            with(ProductEvents.Mode) { product.visibility.mode() })
                }
                .subscribe({
                                loadingSubject += false
                                product = newProduct
                                product.apply {
                                    // The baseline is rebuilt from the saved product with the same
                                    // getters that start uses, so later dirty checks compare
                                    // against the values read back from it.
                                    newState = ProductDetailsState(
                                            name = name.orEmpty(),
                                            sku = getOptionalSku().orEmpty(),
                                            price = getOptionalPrice()?.value,
                                            isOnSale = getOptionalIsOnSale() ?: false,
                                            salePrice = getOptionalSalePrice()?.value,
                                            isTrackStock = isTracked(),
                                            stockQty = getTrackedStockCount()
                                    )
                                    originalState = newState
                                }
                                updateToolbarState(false)
                            }, {
                               // On failure the edited state and the dirty toolbar stay as they
                               // are, so the user can retry the save.
                               loadingSubject += false
                               logger.error(it, it.localizedMessage ?: "Exception.localizedMessage is null!")
                               errorSubject += it
                           }).addTo(this)
    }

    // After a successful delete the screen closes; a failure only clears the loading flag and
    // reports the error.
    private fun onDeleteProduct() {
        loadingSubject += true

        productRepository.deleteProduct(product.productId)
                .compose(schedulerProvider.completable())
                .subscribe({
                               loadingSubject += false
                               route { router -> router.closeScreen() }
                           }, {
                               loadingSubject += false
                               logger.error(it, it.localizedMessage ?: "Exception.localizedMessage is null!")
                               errorSubject += it
                           }).addTo(this)
    }

    // Returns true only for the save and delete ids, so the caller can pass any other item on to
    // further handling.
    fun onMenuItemClick(itemId: Int): Boolean {
        return when(itemId) {
            R.id.action_save   -> { onSaveProduct(); true }
            R.id.action_delete -> { onDeleteProduct(); true }
            else               -> false // not handled
        }
    }

    // The data value is read when the routed lambda runs, not when the click happens; before the
    // first load it is null and only a warning is logged.
    fun onOrganizationClicked() {
        route { router ->
            data?.productId?.let { productId ->
                router.startEditOrganizationFragment(productId)
            } ?: logger.warn { "onOrganizationClicked --> data is somehow null and we  couldn't load the fragment!" }
        }
    }

    fun onVariantsClicked() {
        route { router ->
            data?.productId?.let { productId ->
                router.startProductVariantsListFragment(productId)
            } ?: logger.warn { "onVariantsClicked --> data is somehow null and we  couldn't load the fragment!" }
        }
    }

    fun onVisibilityClicked() {
        route { router ->
            data?.productId?.let { productId ->
                router.startProductVisibilityFragment(productId)
            } ?: logger.warn { "onVisibilityClicked --> data is somehow null and we  couldn't load the fragment!" }
        }
    }

    fun onSubscriptionClicked() {
        route {
        }
    }

    fun onDescriptionClicked() {
        route { router ->
            data?.productId?.let { productId ->
                router.startProductDescriptionActivity(productId)
            } ?: logger.warn { "onDescriptionClicked --> data is somehow null and we  couldn't load the activity!" }
        }
    }

    fun addImage(image: ImageRenderable) {
        addImages(listOf(image))
    }

    // Every new image is inserted at the index that was the last one before insertion, so the
    // final item stays last and the new images end up in reverse order. For example, [A, B, P]
    // plus images 1 and 2 gives [A, B, 2, 1, P]. An empty list gives index -1, and add throws
    // IndexOutOfBoundsException. When data is null nothing is emitted.
    fun addImages(images: List<ImageRenderable>) {
        data?.run {
            val insertIndex = productImageData.lastIndex

            val imageData: MutableList<ProductImageCarouselItemRenderable> = productImageData.toMutableList()

            for (image in images) {
                imageData.add(insertIndex, ProductImageCarouselItemRenderable.Image(image))
            }

            return@run copy(productImageData = imageData.toList())
        }?.run { dataSubject += this }
    }

    // Nothing is uploaded when the picked Uri is null or the copy into storage returns no file;
    // both cases only log an error.
    fun uploadViaUri(resultUri: Uri?) {
        var localFileUri: Uri? = null

        if (resultUri != null) {
            // Copy the picked image into app storage before uploading it.
            val localFile: File? = storageProvider.writeToFile(resultUri)
            if (localFile != null) {
                localFileUri = Uri.fromFile(localFile)
            }
        }

        if (localFileUri != null) {
            uploadFile(localFileUri)
        } else {
            logger.error(IllegalArgumentException("The Uri being passed in is null!")) {
                "The resultUri being passed in as a result is null when it shouldn't be!"
            }
        }
    }

    // Loading turns on here and turns off on an error, on cancellation, or after the Result single
    // terminates. Progress events leave it on.
    private fun uploadFile(uri: Uri) {
        loadingSubject += true

        // The picked file is validated and run through the compatibility processor before upload.
        // A failure in either step goes to the error handlers below.
        Single.fromCallable { imageProcessor.validateUri(uri) }
                .map {
                    imageProcessor.runImageServiceCompatibilityProcessor(it)
                }
                .flatMapObservable { processedUri ->
                    val uploader = Uploader { multiPart ->
                        productRepository.uploadProductImage(product.productId.value, multiPart)
                                .map { response -> ProductImageUploadResult(processedUri, response) }
                                .subscribeOn(Schedulers.io())
                    }
                    // The uploader pairs each server response with the processed local Uri, so the
                    // UI can show the local image together with the remote record.
                    UploadManagerSquapp(uploader, opEventLogger).upload(processedUri)
                }
                .throttleLatest(100, TimeUnit.MILLISECONDS, true)
                .map { it.asUploadEvent() }
                .compose(schedulerProvider.observable())
                .doOnError { loadingSubject += false }
                .doOnError { alertSubject += createImageUploadErrorAlertRenderable() }
                .subscribe({
                    // Progress is only logged. Canceled clears loading without raising an alert.
                    // Result carries a Single that is subscribed separately and added to the same
                    // disposables.
                    when (it) {
                        is UploadEvent.Progress -> logger.verbose { "Product Image upload progress: ${it.value}" }
                        is UploadEvent.Canceled -> {
                            loadingSubject += false
                            logger.warn(
                                InterruptedException("Image upload canceled!"),
                                "UploadEvent.Canceled was emitted inside the ProductDetailsViewModel"
                            )
                        }
                        is UploadEvent.Result -> (it.data as Single<ProductImageUploadResult>)
                            .toObservable()
                            .map {
                                // The remote response is paired with the local processed file, so
                                // the image can be shown without downloading it again.
                                ProductImageRenderable(
                                    it.remoteImageResponse, ImageRenderable.Uri(it.localProcessedUri)
                                )
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { alertSubject += createImageUploadErrorAlertRenderable() }
                            .doAfterTerminate { loadingSubject += false }
                            .subscribe({
                                imageUploadSubject.onNext(it)
                            }, {
                                logger.error(it, it.localizedMessage ?: "Exception.localizedMessage is null!")
                                errorSubject += it
                            }).addTo(this)
                    }
                }, {
                    // Reached after the doOnError steps above have already cleared loading and
                    // queued the upload alert.
                    logger.error(it, it.localizedMessage ?: "Exception.localizedMessage is null!")
                    errorSubject += it
                }).addTo(this)
    }
}
