/*
 * Runs the product details editing screen. It loads one product from the repository, either after
 * a refresh, after switching the stored site, or right after creating a new product, and wraps it
 * in a ProductMutationAccumulator that gathers the user's edits. Navigation is a stack of
 * sub-screens mirrored to the view and published through subScreenSubject. The up, save, delete
 * and share menu states are recomputed with combineLatest from pending edits, image upload states,
 * the current sub-screen and save validity. Save deletes images dropped during editing and then
 * updates the product. Discard deletes images uploaded in this session, and also deletes the
 * product if it was just created.
 */
package com.lorroza.android.inventory.legacy.product.details

import android.net.Uri
import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.di.qualifier.IoThreaded
import com.lorroza.android.inventory.di.qualifier.UiThreaded
import com.lorroza.android.inventory.internal.RefreshProductsRelay
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageReferenceHandler
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadBridge
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadHandler
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadRequest
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadState
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsUpActionViewState
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsDisplayableSaveError
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsSaveErrorFormatter
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker
import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse
import com.lorroza.android.inventory.product.getType
import com.lorroza.android.inventory.tracking.TrackingProductTypeMapper
import com.lorroza.android.money.Money
import com.lorroza.android.products.api.exception.ProductUpdateException
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.extensions.getOptionalIsOnSale
import com.lorroza.android.products.extensions.getOptionalPrice
import com.lorroza.android.products.extensions.getOptionalSalePrice
import com.lorroza.android.products.extensions.getOptionalStock
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductVisibility
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.model.productId
import com.lorroza.android.products.model.SupportsVariantAttributes
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.ApiPermissionException
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.tracking.product.ProductEventLogger
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import com.lorroza.android.tracking.product.commerce.TrackingTweakName
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * The presenter keeps all screen state in memory: the accumulator, the sub-screen stack, the
 * new-image set and the invalidity reasons. Every Rx subscription goes into productDisposables, so
 * stop() can cut all of them at once without losing that state.
 */
class ProductDetailsPresenter @Inject constructor(
    private val view: ProductDetailsContract.View,
    private val productImagesRepository: ProductImagesRepository,
    private val productRepository: ProductRepository,
    private val productImageUploadHandler: ProductImageUploadHandler,
    private val productImageReferenceHandler: ProductImageReferenceHandler,
    private val productImageUploadBridge: ProductImageUploadBridge,
    private val saveErrorFormatter: ProductDetailsSaveErrorFormatter,
    private val stringResolver: StringResolver,
    private val tracker: CommerceEventTracker,
    private val permissionBridge: ApplicationPermissionErrorBridge,
    @IoThreaded private val subscribeOnScheduler: Scheduler,
    @UiThreaded private val observeOnScheduler: Scheduler,
    private val commerceProductEventLogger: CommerceProductEventLogger,
    private val productEventLogger: ProductEventLogger,
    private val trackingProductTypeMapper: TrackingProductTypeMapper,
    private val sitesListRepository: SitesListRepository,
    private val authStore: AuthStore,
    private val refreshProductsRelay: RefreshProductsRelay
) : ProductDetailsContract.Presenter {

    /**
     * Only the two stock push types log an event. A null or any other push type falls through to
     * the empty branch and logs nothing.
     */
    override fun trackNotification(pushType: ProductDetailsActivityExtras.PushType?) {
        when(pushType) {
            ProductDetailsActivityExtras.PushType.LOW_STOCK -> productEventLogger.notifications().onLowStockNotification()
            ProductDetailsActivityExtras.PushType.STOCK_DEPLETED -> productEventLogger.notifications().onStockDepletedNotification()
            else -> {}
        }
    }

    // Initial state
    private var isNew: Boolean = false
    /**
     * Stays empty until onViewProduct runs or addProduct succeeds. Retrieval, image deletion and
     * delete events all read this field, so one of those must run before start loads anything.
     */
    private var productId: String = ""
    /**
     * Holds an empty string when no SKU was passed. After loading, a variant whose sku equals this
     * value and that has attributes is opened directly.
     */
    private var variantSku: String = ""

    // State resulting from product retrievals
    private var productMutationAccumulator: ProductMutationAccumulator? = null

    // All product disposables
    private var productDisposables = CompositeDisposable()

    // Tracks newly uploaded images to clean up with the product image repository on potential discard
    private val newProductImages: MutableSet<ProductImage> = mutableSetOf()

    // The internal stack of events corresponding to sub-screen pushes, pops and replaces
    private val subScreenStack: Deque<ProductDetailsSubScreen> = LinkedList()

    // Updates for all sub-screen pushes, pops and replaces
    private val subScreenSubject: Subject<ProductDetailsSubScreen> = BehaviorSubject.create()

    // All current reasons why an product cannot be saved
    private var saveInvalidityReasons: Set<ProductDetailsSaveInvalidityReason> by Delegates.observable(
        emptySet()
    ) { _, _, newReasons -> saveValiditySubject.onNext(newReasons.isEmpty()) }

    // Updates to all valid/invalid state changes
    internal val saveValiditySubject: Subject<Boolean> = BehaviorSubject.createDefault(true)

    /**
     * Does nothing. All loading goes through the overload that takes a website id.
     */
    override fun start() {
        // NO-OP
    }

    /**
     * Picks one of three paths. It re-attaches to an existing accumulator, loads directly for the
     * current site, or switches the site first and then loads.
     */
    override fun start(websiteId: String?) {
        // The accumulator survives stop(), which only disposes subscriptions. On a restart, only
        // the product and menu streams are rebuilt, so edits in progress are kept and no reload
        // happens.
        productMutationAccumulator?.let { accumulator ->
            registerForProductUpdates(accumulator)
            registerForMenuActionUpdates(accumulator)
            return
        }

        // Loads directly when no site is given or the site is already the current one. The refresh
        // is skipped only for a product created in this session.
        if (websiteId == null || websiteId == authStore.currentAuthId.websiteId) {
            startRepositoryProductRetrieval(shouldRefresh = !isNew)
            return
        }

        // For another site, it fetches that site first and stores its id and identifier in
        // authStore before loading. If the lookup fails, only a warning is logged, so nothing
        // loads and no loading indicator appears.
        sitesListRepository.getSite(websiteId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { site ->
                            authStore.commerceWebsiteId = site?.id
                            authStore.commerceIdentifier = site?.identifier
                            // Always refreshes here, because the site was just switched.
                            startRepositoryProductRetrieval(true)
                        },
                        {
                            // The error is swallowed. The screen stays empty, with no message to
                            // the user.
                            LOG.warn { "Unable to find website for $websiteId" }
                        }
                )
                .addTo(productDisposables)
    }

    /**
     * Upload and reference handler subscriptions are cleared along with every product
     * subscription. A disposed CompositeDisposable disposes anything added to it later, so a fresh
     * one is created for the next start.
     */
    override fun stop() {
        productImageUploadHandler.clearSubscriptions()
        productImageReferenceHandler.clearSubscriptions()
        productDisposables.disposeSafely()
        productDisposables = CompositeDisposable()
    }

    /**
     * With a refresh, the refreshProduct Completable must finish before the first product emission
     * is taken. Without one, the first cached emission is used. firstOrError makes it a Single
     * that fails if the stream completes empty. The loading indicator shows on subscribe and hides
     * in doFinally, which runs on success, on error and on dispose.
     */
    private fun startRepositoryProductRetrieval(shouldRefresh: Boolean = false): Unit {
        (if (shouldRefresh)
        productRepository
            .refreshProduct(productId)
            .andThen(productRepository.observeProduct(productId).firstOrError())
        else
            productRepository.observeProduct(productId).firstOrError()
                ).subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(::onProductRetrievalSuccess, ::onProductRetrievalFailure)
            .addTo(productDisposables)
    }

    /**
     * Logs the detail view, then builds a new accumulator from the loaded product, replacing any
     * earlier one. Product and menu streams are registered before the root sub-screen is set, so
     * the emission that replaceSubScreen sends to subScreenSubject reaches the new combineLatest
     * streams.
     */
    private fun onProductRetrievalSuccess(product: Product) {
        onProductDetailView(product)

        val productMutationAccumulator = ProductMutationAccumulator(product).also {
            productMutationAccumulator = it
        }
        registerForProductUpdates(productMutationAccumulator)
        registerForMenuActionUpdates(productMutationAccumulator)
        // replaceSubScreen only swaps the top of the stack. On the first load the stack is empty,
        // so this is a plain push.
        replaceSubScreen(rootSubScreenFor(productMutationAccumulator.latestProduct))

        // The deep link to a variant only works for products with variants. Any other product
        // returns at the next line with just the root shown.
        val productWithVariants = product.takeIf {
            (variantSku != null) && it is ProductWithVariants
        }
        val variants = (productWithVariants as? ProductWithVariants)?.variants ?: return
        // A match needs the same SKU and at least one attribute. The first matching variant wins,
        // and no match ends the method with only the root shown.
        val matchingVariant = variants.firstOrNull { it is SupportsVariantAttributes
                && it.sku == variantSku
                && it.attributes.isNotEmpty()
        } ?: return
        // Pushing the list before the details means back navigation goes details, then list, then
        // root.
        pushSubScreen(variantsListSubScreenFor(product))
        pushSubScreen(variantDetailsSubScreenFor(matchingVariant, product))
    }

    /**
     * No accumulator is created on failure, so no menu or product streams get registered. The user
     * only sees the generic server error message.
     */
    private fun onProductRetrievalFailure(throwable: Throwable) {
        LOG.error("Repository product retrieval failed", throwable)

        view.notifyWithMessage(stringResolver.getString(R.string.sqsp_server_error_message))
    }

    /**
     * Each latest product emitted by the accumulator rebuilds the stacked sub-screens that are
     * derived from the product. An error here is only logged, and the updates stop.
     */
    private fun registerForProductUpdates(productMutationAccumulator: ProductMutationAccumulator) {
        productMutationAccumulator.latestProductSubject
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe(::updateCurrentSubScreens) { throwable ->
                LOG.error("Accumulator product retrieval failed", throwable)
            }
            .addTo(productDisposables)
    }

    /**
     * Registers four groups of menu streams. Every one of them is added to productDisposables, so
     * start() must call this again after a stop().
     */
    private fun registerForMenuActionUpdates(productMutationAccumulator: ProductMutationAccumulator): Unit {
        registerForUpActionUpdates(productMutationAccumulator)

        registerForSaveActionUpdates(productMutationAccumulator)

        registerForDeleteActionUpdates(productMutationAccumulator)

        registerForShareActionUpdates(productMutationAccumulator)
    }

    /**
     * subScreenSubject is a BehaviorSubject with no initial value. So this combineLatest emits
     * nothing until the first sub-screen is pushed.
     */
    private fun registerForUpActionUpdates(productMutationAccumulator: ProductMutationAccumulator) {
        Observables.combineLatest(
            productMutationAccumulator.hasPendingMutationsSubject,
            productImageUploadBridge.productImageUploadState,
            subScreenSubject
        ) { hasPendingMutations,
            imageUploadStates,
            currentSubScreen ->
            upActionViewStateFrom(hasPendingMutations, imageUploadStates, currentSubScreen)
        }.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ view.upActionState = it }) { throwable ->
                LOG.error("Up action state retrieval failed", throwable)
            }
            .addTo(productDisposables)
    }

    /**
     * Only the root screen can show DISCARD_CHANGES. For example, root with no pending edits but
     * one upload still in progress gives DISCARD_CHANGES. Any nested sub-screen gives DONE,
     * whatever the edits are.
     */
    private fun upActionViewStateFrom(
        hasPendingMutations: Boolean,
        imageUploadStates: Map<ProductImageUploadRequest, ProductImageUploadState>,
        currentSubScreen: ProductDetailsSubScreen
    ): ProductDetailsUpActionViewState = when {
        currentSubScreen is ProductDetailsSubScreen.Root && (hasPendingMutations
                || !areAllImagesSuccessfullyUploaded(imageUploadStates)) -> ProductDetailsUpActionViewState.DISCARD_CHANGES
        else -> ProductDetailsUpActionViewState.DONE
    }

    /**
     * Two separate streams control the save action: one decides whether it is visible and one
     * whether it is enabled.
     */
    private fun registerForSaveActionUpdates(productMutationAccumulator: ProductMutationAccumulator) {
        Observables.combineLatest(
            productMutationAccumulator.hasPendingMutationsSubject,
            productImageUploadBridge.productImageUploadState,
            subScreenSubject
        ) { hasPendingMutations,
            imageUploadStates,
            currentSubScreen ->
            isSaveVisibleFrom(hasPendingMutations, imageUploadStates, currentSubScreen)
        }.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ isSaveVisible ->
                view.isSaveVisible = isSaveVisible
            }) { throwable ->
                LOG.error(
                    "Save action visibility state retrieval failed",
                    throwable
                )
            }
            .addTo(productDisposables)

        // This stream uses saveValiditySubject instead of the sub-screen. It starts at true, so it
        // can emit before any sub-screen exists.
        Observables.combineLatest(
            productMutationAccumulator.hasPendingMutationsSubject,
            productImageUploadBridge.productImageUploadState,
            saveValiditySubject
        ) { hasPendingMutations,
            imageUploadStates,
            isSaveValid ->
            isSaveEnabledFrom(hasPendingMutations, imageUploadStates, isSaveValid)
        }.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ isSaveEnabled ->
                view.isSaveEnabled = isSaveEnabled
            }) { throwable ->
                LOG.error(
                    "Save action enabled state retrieval failed",
                    throwable
                )
            }
            .addTo(productDisposables)
    }

    /**
     * Save shows on the root whenever there is something unsaved, either pending edits or an
     * upload that has not reached Success.
     */
    private fun isSaveVisibleFrom(
        hasPendingMutations: Boolean,
        imageUploadStates: Map<ProductImageUploadRequest, ProductImageUploadState>,
        currentSubScreen: ProductDetailsSubScreen
    ): Boolean = currentSubScreen is ProductDetailsSubScreen.Root
            && (hasPendingMutations
            || !areAllImagesSuccessfullyUploaded(imageUploadStates))

    /**
     * All three conditions must hold. For example, pending edits with one upload still running
     * gives visible but disabled, and pending edits with one invalidity reason also gives
     * disabled.
     */
    private fun isSaveEnabledFrom(
        hasPendingMutations: Boolean,
        imageUploadStates: Map<ProductImageUploadRequest, ProductImageUploadState>,
        isSaveValid: Boolean
    ): Boolean = hasPendingMutations
            && isSaveValid
            && areAllImagesSuccessfullyUploaded(imageUploadStates)

    /**
     * Follows the same combineLatest pattern as the up and save streams, and writes the result to
     * view.isDeleteVisible.
     */
    private fun registerForDeleteActionUpdates(productMutationAccumulator: ProductMutationAccumulator) {
        Observables.combineLatest(
            productMutationAccumulator.hasPendingMutationsSubject,
            productImageUploadBridge.productImageUploadState,
            subScreenSubject
        ) { hasPendingMutations,
            imageUploadStates,
            currentSubScreen ->
            isDeleteVisibleFrom(hasPendingMutations, imageUploadStates, currentSubScreen)
        }.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ view.isDeleteVisible = it }) { throwable ->
                LOG.error("Delete action visibility state retrieval failed", throwable)
            }
            .addTo(productDisposables)
    }

    /**
     * On the root this is the exact complement of save visibility, so delete and save never show
     * together there.
     */
    private fun isDeleteVisibleFrom(
        hasPendingMutations: Boolean,
        imageUploadStates: Map<ProductImageUploadRequest, ProductImageUploadState>,
        currentSubScreen: ProductDetailsSubScreen
    ): Boolean = currentSubScreen is ProductDetailsSubScreen.Root
            && !hasPendingMutations
            && areAllImagesSuccessfullyUploaded(imageUploadStates)

    /**
     * Uses !! and throws if no product has loaded. The share action only becomes visible through a
     * stream registered with an accumulator.
     */
    override fun onShareClicked() {
        view.showProductShareChooser(productMutationAccumulator!!.latestProduct.id)
    }

    /**
     * The latest product is part of this combine, so changing the visibility field toggles the
     * share action while editing.
     */
    private fun registerForShareActionUpdates(productMutationAccumulator: ProductMutationAccumulator) {
        Observables.combineLatest(
            productMutationAccumulator.hasPendingMutationsSubject,
            productImageUploadBridge.productImageUploadState,
            subScreenSubject,
            productMutationAccumulator.latestProductSubject
        ) { hasPendingMutations,
            imageUploadStates,
            currentSubScreen,
            latestProduct ->
            isShareVisibleFrom(hasPendingMutations, imageUploadStates, currentSubScreen, latestProduct)
        }.subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ view.isShareVisible = it }) { throwable ->
                LOG.error("Share action visibility state retrieval failed", throwable)
            }
            .addTo(productDisposables)
    }

    /**
     * Same gates as delete, plus the product must be Visible. A hidden product, even one fully
     * saved, shows no share action.
     */
    private fun isShareVisibleFrom(
        hasPendingMutations: Boolean,
        imageUploadStates: Map<ProductImageUploadRequest, ProductImageUploadState>,
        currentSubScreen: ProductDetailsSubScreen,
        latestProduct: Product
    ): Boolean = currentSubScreen is ProductDetailsSubScreen.Root
            && !hasPendingMutations
            && areAllImagesSuccessfullyUploaded(imageUploadStates)
            && latestProduct.visibility == ProductVisibility.Visible

    /**
     * An empty map returns true, so a product with no uploads counts as fully uploaded.
     */
    private fun areAllImagesSuccessfullyUploaded(
        imageUploadStates: Map<ProductImageUploadRequest, ProductImageUploadState>
    ): Boolean = imageUploadStates.values.all { it is ProductImageUploadState.Success }

    override fun onAddImageClicked() {
        view.showImagePicker()
    }

    /**
     * Ignored until a product has loaded. Images in the new list that were not in the current one
     * are added to newProductImages. For example, current [A, B] and new [A, B, C] adds C.
     * Removing an image later does not take it out of the set, so save and discard can still
     * delete it on the server.
     */
    override fun onImagesUpdated(images: List<ProductImage>) {
        val currentImages = productMutationAccumulator?.images ?: return

        // Track newly uploaded images to clean up with the product image repository on potential discard
        val uploadedImagesSinceLastAdd = images.toMutableList().apply {
            // removeAll matches by equality, so only images that are not already held count as
            // newly uploaded.
            removeAll(currentImages)
        }
        newProductImages += uploadedImagesSinceLastAdd

        productMutationAccumulator!!.images = images
    }

    /**
     * Logs the add-image event with the mapped source, then passes the URIs to the sub-screens
     * that handle the upload.
     */
    override fun onImagesPicked(imageUris: List<Uri>, source: LocalImageSource) {
        logOnAddImageEvent(source.toTrackedSource())
        view.notifySubScreensOfPickedImages(imageUris)
    }

    /**
     * Uses the fixed asset picker source name, because asset library picks have no
     * LocalImageSource.
     */
    override fun onAssetLibraryImagesPicked(imageList: List<AssetLibraryPickerResponse>) {
        logOnAddImageEvent(EVENT_ADD_IMAGE_SOURCE_ASSET_PICKER)
        view.notifySubScreensOfAssetLibraryImages(imageList)
    }

    /**
     * The event needs the product type, so it is only sent once an accumulator exists. Otherwise a
     * warning is logged.
     */
    private fun logOnAddImageEvent(source: String) {
        productMutationAccumulator?.also {
            commerceProductEventLogger.inventory().onAddImage(
                source,
                productId,
                trackingProductTypeMapper.mapProductTypeToTrackingType(it.latestProduct.getType()),
                isNew
            )
        } ?: LOG.warn { "Failed to log product add image event to tracker" }
    }

    /**
     * Like the other field setters below, this records the edit on the accumulator and does
     * nothing before a product has loaded.
     */
    override fun onNameUpdated(name: String) {
        productMutationAccumulator?.apply {
            this.name = name
        }
    }

    /**
     * The description sub-screen gets the latest description, with null shown as an empty string.
     */
    override fun onDescriptionClicked() {
        productMutationAccumulator?.apply {
            pushSubScreen(descriptionSubScreenFor(latestProduct))
        }
    }

    /**
     * Stores the description, records the click, and returns to the previous sub-screen. The pop
     * is skipped with a warning when only the root is on the stack.
     */
    override fun onDescriptionUpdated(description: String) {
        productMutationAccumulator?.apply {
            this.description = description
        }
        tracker.recordInteract(CommerceEventTracker.Interaction.CLICK,
                "mobile_product_edit_description")
        popSubScreenIfPossible()
    }

    /**
     * Writes to the same price field as onValueUpdated.
     */
    override fun onRegularPriceUpdated(regularPrice: Money) {
        productMutationAccumulator?.apply {
            this.price = regularPrice
        }
    }

    override fun onSalePriceUpdated(salePrice: Money) {
        productMutationAccumulator?.apply {
            this.salePrice = salePrice
        }
    }

    override fun onSaleStatusUpdated(isOnSale: Boolean) {
        productMutationAccumulator?.apply {
            this.isOnSale = isOnSale
        }
    }

    /**
     * Also sets price, so a value edit and a regular price edit overwrite each other.
     */
    override fun onValueUpdated(value: Money) {
        productMutationAccumulator?.apply {
            this.price = value
        }
    }

    override fun onStockUpdated(stock: ProductStock) {
        productMutationAccumulator?.apply {
            this.stock = stock
        }
    }

    override fun onSkuUpdated(sku: String) {
        productMutationAccumulator?.apply {
            this.sku = sku
        }
    }

    /**
     * Throws IllegalArgumentException through variantsListSubScreenFor if the latest product has
     * no variants.
     */
    override fun onVariantsClicked() {
        productMutationAccumulator?.apply {
            pushSubScreen(variantsListSubScreenFor(latestProduct))
        }
    }

    /**
     * The variant is looked up by id in originalProduct, not latestProduct, and the details screen
     * is built from originalProduct. A product without variants or an unknown id throws
     * IllegalStateException.
     */
    override fun onVariantClicked(variant: ProductVariant) {
        productMutationAccumulator?.apply {
            val variants = (originalProduct as? ProductWithVariants)?.variants
            val originalVariant = variants?.find { it.id == variant.id }
                    ?: throw IllegalStateException("Accumulator must be holding a ${ProductWithVariants::class.getName()}")
            pushSubScreen(
                variantDetailsSubScreenFor(
                    originalVariant,
                    originalProduct
                )
            )
        }
    }

    /**
     * Replaces the variant at its index in originalProduct's list and writes that same list into
     * both originalProduct and latestProduct. For example, with variants [v0, v1, v2] and
     * originalVariant matching v1's id, both get [v0, updated, v2]. latestProduct's own variant
     * list is discarded in favor of the list derived from the original.
     */
    override fun onVariantUpdated(originalVariant: ProductVariant, updatedVariant: ProductVariant) {
        productMutationAccumulator?.apply {
            val originalProductWithVariants = (originalProduct as? ProductWithVariants)
                ?: throw IllegalStateException("Accumulator must be holding a ${ProductWithVariants::class.getName()}")

            val latestProductWithVariants = (latestProduct as? ProductWithVariants)
                ?: throw IllegalStateException("Accumulator must be holding a ${ProductWithVariants::class.getName()}")

            // indexOfFirst returns -1 when there is no match. takeIf turns that into null, so
            // requireNotNull throws IllegalArgumentException.
            val variantIndex: Int? = originalProductWithVariants.variants.indexOfFirst { currentVariant ->
                currentVariant.id == originalVariant.id
            }.takeIf { it >= 0 }
            requireNotNull(variantIndex) { "Accumulator original product must contain $originalVariant" }

            val updatedVariants = originalProductWithVariants.variants.toMutableList().apply {
                this[variantIndex] = updatedVariant
            }

            originalProduct = originalProductWithVariants.copyUntyped(variants = updatedVariants)

            latestProduct = latestProductWithVariants.copyUntyped(variants = updatedVariants)
        }

        // Runs even when no accumulator exists, and closes the variant details screen after the
        // update.
        popSubScreenIfPossible()
    }

    /**
     * Pushes a sub-screen that shows the latest product's organization.
     */
    override fun onOrganizationClicked() {
        productMutationAccumulator?.apply {
            pushSubScreen(organizationSubScreenFor(latestProduct))
        }
    }

    /**
     * Pushes a tags sub-screen built from a copy of the latest tags.
     */
    override fun onOrganizationTagsClicked() {
        productMutationAccumulator?.apply {
            pushSubScreen(organizationTagsSubScreenFor(latestProduct))
        }
    }

    /**
     * copy keeps the existing categories and replaces only the tags.
     */
    override fun onOrganizationTagsUpdated(tags: List<String>) {
        productMutationAccumulator?.apply {
            organization = organization.copy(tags = tags)
        }
    }

    /**
     * Pushes a categories sub-screen built from a copy of the latest categories.
     */
    override fun onOrganizationCategoriesClicked() {
        productMutationAccumulator?.apply {
            pushSubScreen(organizationCategoriesSubScreenFor(latestProduct))
        }
    }

    /**
     * copy keeps the existing tags and replaces only the categories.
     */
    override fun onOrganizationCategoriesUpdated(categories: List<String>) {
        productMutationAccumulator?.apply {
            organization = organization.copy(categories = categories)
        }
    }

    /**
     * Pushes a visibility sub-screen holding the latest visibility.
     */
    override fun onVisibilityClicked() {
        productMutationAccumulator?.apply {
            pushSubScreen(visibilitySubScreenFor(latestProduct))
        }
    }

    /**
     * A change here also affects share visibility, because the share stream combines the latest
     * product.
     */
    override fun onVisibilityUpdated(visibility: ProductVisibility) {
        productMutationAccumulator?.apply {
            this.visibility = visibility
        }
    }

    /**
     * isNew is set before anything else, so later loading skips the refresh and discard deletes
     * the product. A missing website id throws NullWebsiteIdException right away, before any
     * request is made.
     */
    override fun onCreateProduct(collectionId: String, productType: ProductType) {
        isNew = true

        val websiteId = authStore.currentAuthId.websiteId ?: throw NullWebsiteIdException()
        productRepository.addProduct(collectionId, websiteId, productType)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { newProductId ->
                    productId = newProductId
                    // Loads without a refresh, the default, once the new id is stored.
                    startRepositoryProductRetrieval()
                },
                { error ->
                    view.notifyWithMessage(stringResolver.getString(R.string.product_details_add_product_creation_failed))
                    // Logs with an empty string when the error has no message.
                    LOG.error(error.message.orEmpty(), error)
                }
            )
            .addTo(productDisposables)
    }

    /**
     * Only stores the ids. Loading starts later, in start(websiteId).
     */
    override fun onViewProduct(productId: String, variantSku: String?) {
        this.productId = productId
        this.variantSku = variantSku ?: ""
    }

    /**
     * A new product is deleted first, then uploaded images are cleaned up and the screen closes.
     */
    override fun onDiscardChangesConfirmed() {
        // New products should be deleted upon confirmed discard
        if (isNew) deleteEmptyProduct()

        discardReconsideredImageUploadsAndClose()
    }

    /**
     * Tweak events are logged before the save request, so they are sent even if the save fails.
     * Nothing is saved when no product has loaded.
     */
    override fun onSaveClicked() {
        trackTweaks()
        productMutationAccumulator?.run {
            // Determine the difference between the original list of images compared to the current state
            // in hopes to minimize the number of calls made to the product image repository with diffed images
            val originalImages = originalProduct.images
            val currentImages = latestProduct.images

            commerceProductEventLogger.inventory().onProductSave(
                latestProduct.id,
                trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                isNew
            )

            // For example, original [A, B], new uploads {C, D} and current [B, C] gives [A, B, C,
            // D] minus [B, C] = [A, D]. Both are deleted.
            val imagesRemovedDuringEdit = originalImages.toMutableList().apply {
                // Include newly uploaded images so ones removed again before saving are deleted too
                addAll(newProductImages)
            }.minus(currentImages)

            val productImageIdsToDelete = imagesRemovedDuringEdit.map { image -> image.id }
            // andThen runs the update only after the image deletion completes. A deletion error
            // skips the update and goes to onProductSaveFailure.
            productImagesRepository.deleteProductImages(productId, productImageIdsToDelete)
                .andThen(productRepository.updateProduct(originalProduct, latestProduct))
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                    {
                        // Image add and remove events are sent only after a successful save.
                        trackImageChanges(originalProduct, latestProduct)
                        onProductSaveSuccess()
                    },
                    ::onProductSaveFailure
                )
                .addTo(productDisposables)
        }
    }

    // Given an product, determine what differences there are inside what the user has changed for
    // the purposes of tracking.
    private fun trackTweaks() {
        // Compares the edited product with the original and logs one tweak event for each field
        // that differs. Nothing is logged before a product has loaded.
        productMutationAccumulator?.run {
            if (latestProduct.getType() != originalProduct.getType()) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.PRODUCT_TYPE,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            if (latestProduct.visibility != originalProduct.visibility) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.VISIBILITY,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            if (latestProduct.name != originalProduct.name) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.NAME,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            // The optional getters let price, sale price, on-sale and stock be compared on product
            // types that may not have them.
            if (latestProduct.getOptionalPrice() != originalProduct.getOptionalPrice()) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.PRICE,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            if (latestProduct.getOptionalSalePrice() != originalProduct.getOptionalSalePrice()) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.SALE_PRICE,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            if (latestProduct.getOptionalIsOnSale() != originalProduct.getOptionalIsOnSale()) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.ON_SALE,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            if (latestProduct.description != originalProduct.description) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.DESCRIPTION,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            if (latestProduct.organization.tags != originalProduct.organization.tags) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.TAGS,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            if (latestProduct.organization.categories != originalProduct.organization.categories) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.CATEGORIES,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            // Only a switch between Untracked and Tracked is logged. A change in a tracked
            // quantity logs no stock tweak.
            if (latestProduct.getOptionalStock() is ProductStock.Tracked
                && originalProduct.getOptionalStock() is ProductStock.Untracked
            ) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.TRACK_STOCK_ON,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
            if (latestProduct.getOptionalStock() is ProductStock.Untracked
                && originalProduct.getOptionalStock() is ProductStock.Tracked
            ) {
                commerceProductEventLogger.inventory().onProductTweak(
                    TrackingTweakName.TRACK_STOCK_OFF,
                    latestProduct.id,
                    trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType()),
                    isNew
                )
            }
        }
    }

    /**
     * List minus drops every element found in the other list. For example, original [A, B, C] and
     * latest [B, C, D, E] gives 2 added and 1 removed.
     */
    private fun trackImageChanges(originalProduct: Product, latestProduct: Product) {
        val orginalImages = originalProduct.images
        val latestImages = latestProduct.images
        val numAddedImages = latestImages.minus(orginalImages).size
        val numRemovedImages = orginalImages.minus(latestImages).size
        if (numAddedImages > 0) {
            trackAddedImages(numAddedImages, latestProduct)
        }
        if (numRemovedImages > 0) {
            trackRemovedImages(numRemovedImages, latestProduct)
        }
    }

    /**
     * Uses isNew as it is at load time, so a created product logs its first view as new.
     */
    private fun onProductDetailView(product: Product) {
        commerceProductEventLogger.inventory().onProductDetailView(
            product.id,
            trackingProductTypeMapper.mapProductTypeToTrackingType(product.getType()),
            isNew
        )
    }

    /**
     * After the saved notice, it shows the create or edit toast, signals the product list to
     * refresh through the relay, and closes the screen.
     */
    private fun onProductSaveSuccess() {
        view.notifyProductSaved()

        val toastMessageResId =
            if (isNew) R.string.product_details_add_success else R.string.product_details_edit_success
        view.notifyWithMessage(stringResolver.getString(toastMessageResId))

        refreshProductsRelay.refreshProductsBridge.accept(Any())
        view.close()
    }

    /**
     * Auth and API permission errors go to the app-wide permission bridge with no save dialog. A
     * ProductUpdateException gets a formatted message, and any other error gets the fallback
     * message.
     */
    private fun onProductSaveFailure(throwable: Throwable) {
        when (throwable) {
            is SquarespaceAuthException -> permissionBridge.sendPermissionError(AuthExceptionPermissionError)
            is ApiPermissionException -> permissionBridge.sendPermissionError(ApiExceptionPermissionError)
            is ProductUpdateException -> showSaveError(saveErrorFormatter.displayableErrorForUpdateException(throwable))
            else -> showSaveError(saveErrorFormatter.displayableErrorForUpdateExceptionFallback())
        }
    }

    /**
     * Shows a dialog with the title and message from the formatted error.
     */
    private fun showSaveError(displayableError: ProductDetailsDisplayableSaveError) {
        view.showSaveError(displayableError.errorTitle, displayableError.errorMessage)
    }

    override fun onSaveErrorConfirmed() {
        view.hideSaveError()
    }

    /**
     * Builds a new set instead of mutating the old one, so the observable delegate fires and
     * pushes the new validity to saveValiditySubject. Adding a reason that is already there still
     * emits, with an unchanged value.
     */
    override fun onSaveInvalidityReasonAdded(reason: ProductDetailsSaveInvalidityReason) {
        saveInvalidityReasons = saveInvalidityReasons.toMutableSet().apply {
            add(reason)
        }
    }

    /**
     * Removing a reason that is not present still reassigns the set and emits. Validity turns true
     * only when the set is empty.
     */
    override fun onSaveInvalidityReasonFixed(reason: ProductDetailsSaveInvalidityReason) {
        saveInvalidityReasons = saveInvalidityReasons.toMutableSet().apply {
            remove(reason)
        }
    }

    /**
     * The confirmation dialog receives the latest product. Nothing happens before a product has
     * loaded.
     */
    override fun onDeleteClicked() {
        productMutationAccumulator?.apply {
            view.showDeleteConfirmation(latestProduct)
        }
    }

    /**
     * The delete event uses the productId field, while the request uses the id taken from
     * originalProduct. The yes-button interaction is recorded even when no product has loaded.
     */
    override fun onDeleteConfirmed() {
        productMutationAccumulator?.let {
            commerceProductEventLogger.inventory().onProductDelete(
                productId,
                trackingProductTypeMapper.mapProductTypeToTrackingType(it.latestProduct.getType()),
                isNew
            )

            // This local shadows the string field for the request below.
            val productId = it.originalProduct.productId
            productDisposables.add(
                productRepository.deleteProduct(productId)
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .doOnSubscribe { view.showLoading() }
                    .doFinally { view.hideLoading() }
                    .subscribe({ onDeletionSuccess() }, { onDeletionFailure(it) })
            )
        }

        tracker.recordInteract(
            CommerceEventTracker.Interaction.CLICK,
            "DeleteInventory_yesButton"
        )
    }

    /**
     * Shows the success toast, signals the product list to refresh, then closes.
     */
    private fun onDeletionSuccess() {
        view.notifyWithMessage(
            stringResolver.getString(R.string.product_details_delete_success_notification)
        )

        refreshProductsRelay.refreshProductsBridge.accept(Any())

        view.close()
    }

    /**
     * Uses the same permission routing as a failed save. Every other error shows the generic
     * server message, and the screen stays open.
     */
    private fun onDeletionFailure(throwable: Throwable) {
        when (throwable) {
            is SquarespaceAuthException -> permissionBridge.sendPermissionError(AuthExceptionPermissionError)
            is ApiPermissionException -> permissionBridge.sendPermissionError(ApiExceptionPermissionError)
            else -> view.notifyWithMessage(stringResolver.getString(R.string.sqsp_server_error_message))
        }
    }

    /**
     * Only records the no-button click. No screen state changes.
     */
    override fun onDeleteDeclined() {
        tracker.recordInteract(
                CommerceEventTracker.Interaction.CLICK,
                "DeleteInventory_noButton"
        )
    }

    private fun visibilitySubScreenFor(product: Product) =
        ProductDetailsSubScreen.Visibility(product.visibility)

    /**
     * Root carries isNew as it is at build time, and updateCurrentSubScreens rebuilds it on each
     * product change.
     */
    private fun rootSubScreenFor(product: Product) = ProductDetailsSubScreen.Root(product, isNew)

    /**
     * A null description becomes an empty string.
     */
    private fun descriptionSubScreenFor(product: Product) =
        ProductDetailsSubScreen.Description(product.description ?: "")

    /**
     * Requires a product with variants and throws IllegalArgumentException otherwise. The same
     * holds when updateCurrentSubScreens rebuilds this screen.
     */
    private fun variantsListSubScreenFor(product: Product): ProductDetailsSubScreen.VariantsList {
        val productWithVariants = product as? ProductWithVariants
            ?: throw IllegalArgumentException(
                "Variants list sub-screen can only be created for a ${ProductWithVariants::class.getName()}"
            )
        return ProductDetailsSubScreen.VariantsList(productWithVariants)
    }

    private fun variantDetailsSubScreenFor(
        variant: ProductVariant,
        owningProduct: Product
    ): ProductDetailsSubScreen.VariantDetails {
        val productWithVariants = owningProduct as? ProductWithVariants
            ?: throw IllegalArgumentException(
                "Variant details sub-screen can only be created for a ${ProductWithVariants::class.getName()}"
            )
        return ProductDetailsSubScreen.VariantDetails(variant, productWithVariants)
    }

    private fun organizationSubScreenFor(product: Product) =
        ProductDetailsSubScreen.Organization(product.organization)

    /**
     * toList gives the sub-screen its own copy of the tags.
     */
    private fun organizationTagsSubScreenFor(product: Product) =
        ProductDetailsSubScreen.OrganizationTags(product.organization.tags.toList())

    private fun organizationCategoriesSubScreenFor(product: Product) =
        ProductDetailsSubScreen.OrganizationCategories(
            product.organization.categories.toList()
        )

    /**
     * With one screen or none on the stack, back means leaving. That either prompts to discard or
     * closes.
     */
    override fun onBackNavigationRequested() {
        val hasNoPreviousSubScreen = subScreenStack.size <= 1
        if (hasNoPreviousSubScreen) {
            promptToDiscardChangesOrClose()
            return
        }

        popSubScreen()
    }

    /**
     * The subject is updated last, after the stack and the view, so menu streams see the screen
     * the view already shows.
     */
    private fun pushSubScreen(subScreen: ProductDetailsSubScreen) {
        subScreenStack.push(subScreen)
        view.pushSubScreen(subScreen)

        subScreenSubject.onNext(subScreen)
    }

    /**
     * After the pop, peek gives the new top. Callers check that more than one entry exists, so
     * neither pop nor peek runs on an empty stack.
     */
    private fun popSubScreen() {
        val removedSubScreen = subScreenStack.pop()
        val currentSubScreen = subScreenStack.peek()
        view.popSubScreen(removedSubScreen, currentSubScreen)

        subScreenSubject.onNext(currentSubScreen)
    }

    /**
     * The view is told that the incoming screen is the new current one, then it is pushed. With an
     * empty stack, this is a plain push.
     */
    private fun replaceSubScreen(subScreen: ProductDetailsSubScreen) {
        if (subScreenStack.isNotEmpty()) {
            view.popSubScreen(subScreenStack.pop(), subScreen)
        }

        pushSubScreen(subScreen)
    }

    /**
     * Unlike back navigation, an unneeded pop here is only logged. It never closes the screen.
     */
    private fun popSubScreenIfPossible() {
        val hasNoPreviousSubScreen = subScreenStack.size <= 1
        if (hasNoPreviousSubScreen) {
            LOG.warn(
                "Ignoring request to pop sub-screen. " +
                        "Current stack: [${subScreenStack.joinToString()}]"
            )
            return
        }

        popSubScreen()
    }

    /**
     * Description and VariantDetails fall into the else branch and are not rebuilt, so they keep
     * what they were created with.
     */
    private fun updateCurrentSubScreens(product: Product) {
        // Refresh every stacked sub-screen that is built from the product
        subScreenStack.asSequence()
            .mapNotNull { subScreen ->
                when (subScreen) {
                    is ProductDetailsSubScreen.Root -> rootSubScreenFor(product)
                    is ProductDetailsSubScreen.VariantsList -> variantsListSubScreenFor(product)
                    is ProductDetailsSubScreen.Organization -> organizationSubScreenFor(product)
                    is ProductDetailsSubScreen.OrganizationTags -> organizationTagsSubScreenFor(
                        product
                    )
                    is ProductDetailsSubScreen.OrganizationCategories -> organizationCategoriesSubScreenFor(
                        product
                    )
                    is ProductDetailsSubScreen.Visibility -> visibilitySubScreenFor(product)
                    else -> null
                }
            }
            .forEach { view.updateSubScreen(it) }
    }

    /**
     * Prompts when a new product's root is on top, since LinkedList push adds at the head that
     * peekFirst reads, or when edits are pending. Otherwise it cleans up uploads and closes with
     * no prompt.
     */
    private fun promptToDiscardChangesOrClose() {
        val shouldPromptUserForDiscard = ((isNew
                && subScreenStack.peekFirst() is ProductDetailsSubScreen.Root)
                || (productMutationAccumulator?.hasPendingMutations ?: false))
        // Turns the flag into a nullable value, so the prompt branch returns before the close
        // path.
        shouldPromptUserForDiscard.takeIf { it }?.let {
            view.showDiscardChangesConfirmation()
            return
        }
        // Reached only when no prompt was shown.
        discardReconsideredImageUploadsAndClose()
    }

    /**
     * Upload subscriptions are cleared first, so no new uploads finish during cleanup. With no new
     * images it closes at once. Otherwise it closes only after their deletion succeeds.
     */
    private fun discardReconsideredImageUploadsAndClose() {
        productImageUploadHandler.clearSubscriptions()
        productImageReferenceHandler.clearSubscriptions()

        // Set null list for easier null safe implementation
        newProductImages.takeIf { it.isNotEmpty() }?.let {
            // Copies the set into a list, so the request holds a snapshot of the new images.
            deleteProductImagesAndClose(productId, it.toList())
        } ?: view.close()
    }

    /**
     * On success the screen closes. On failure the error is only logged, and the screen stays
     * open.
     */
    private fun deleteProductImagesAndClose(productId: String, images: List<ProductImage>) {
        val deletedImageIds = images.map { image -> image.id }

        productImagesRepository.deleteProductImages(productId, deletedImageIds)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.close() },
                { error ->
                    LOG.error("Failed to delete uploaded images on discard", error)
                }
            )
            .addTo(productDisposables)
    }

    /**
     * Sends the delete without a loading indicator, and its result is only logged.
     */
    private fun deleteEmptyProduct() {
        if (isNew) {
            productId?.let {
                productDisposables.add(
                    productRepository.deleteProduct(ProductId(it))
                        .observeOn(observeOnScheduler)
                        .subscribeOn(subscribeOnScheduler)
                        .subscribe(
                            { LOG.info { "delete empty product" } },
                            { e -> LOG.error(e) { "error deleting empty product" } }
                        )
                )
            }
        }
    }

    /**
     * Logs one add event per added image. For example, 3 added images give three events.
     */
    private fun trackAddedImages(numAddedImages: Int, latestProduct: Product) {
        repeat(numAddedImages) {
            commerceProductEventLogger.inventory().onProductImageAdd(
                latestProduct.id,
                trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType())
            )
        }
    }

    /**
     * Logs one remove event per removed image. Zero is never passed, because trackImageChanges
     * checks the count first.
     */
    private fun trackRemovedImages(numRemovedImages: Int, latestProduct: Product) {
        repeat(numRemovedImages) {
            commerceProductEventLogger.inventory().onProductImageRemove(
                latestProduct.id,
                trackingProductTypeMapper.mapProductTypeToTrackingType(latestProduct.getType())
            )
        }
    }

    /**
     * Holds the class logger and the fixed source name used for asset picker add-image events.
     */
    companion object {
        private val LOG = Logger(ProductDetailsPresenter::class)
        private const val EVENT_ADD_IMAGE_SOURCE_ASSET_PICKER = "asset-picker"
    }
}
