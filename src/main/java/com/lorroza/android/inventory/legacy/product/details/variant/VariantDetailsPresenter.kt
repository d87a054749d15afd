/*
 * Presenter for editing one product variant: field edits flow into a VariantMutationAccumulator, a
 * stack of sub-screens tracks navigation, and Rx streams derive the view's up action, save
 * visibility and save enabled state from pending changes, the current sub-screen and the set of
 * save invalidity reasons. start pushes the root screen on first use and subscribes; stop disposes
 * those subscriptions, so each start needs a matching stop. Saving sends the accumulator's
 * original and latest variant to the repository, reads the product back, and makes the saved
 * variant, found by SKU, the new baseline.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.commerce.common.permissions.AuthExceptionPermissionError
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.di.qualifier.IoThreaded
import com.lorroza.android.inventory.di.qualifier.UiThreaded
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsDisplayableSaveError
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsSaveErrorFormatter
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsUpActionViewState
import com.lorroza.android.inventory.legacy.product.tracking.InventoryAction
import com.lorroza.android.inventory.legacy.product.tracking.InventoryMode
import com.lorroza.android.inventory.legacy.product.tracking.InventoryObjectIdentifier
import com.lorroza.android.inventory.legacy.product.tracking.InventoryObjectType
import com.lorroza.android.inventory.legacy.product.tracking.InventoryProductPage
import com.lorroza.android.inventory.legacy.product.tracking.trackerContentType
import com.lorroza.android.inventory.legacy.tracking.EventTracker
import com.lorroza.android.inventory.legacy.tracking.ProductArea
import com.lorroza.android.money.Money
import com.lorroza.android.products.api.exception.ProductUpdateException
import com.lorroza.android.products.extensions.getOptionalStock
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.squarespaceapi.ApiPermissionException
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Named
import kotlin.properties.Delegates

class VariantDetailsPresenter @Inject constructor(
    private val view: VariantDetailsContract.View,
    @Named("VariantDetailsActivity_variant") private val originalVariant: ProductVariant,
    @Named("VariantDetailsActivity_owning_product") private var owningProduct: ProductWithVariants,
    private val productRepository: ProductRepository,
    private val saveErrorFormatter: ProductDetailsSaveErrorFormatter,
    private val stringResolver: StringResolver,
    private val permissionBridge: ApplicationPermissionErrorBridge,
    private val eventTracker: EventTracker,
    @IoThreaded private val subscribeOnScheduler: Scheduler,
    @UiThreaded private val observeOnScheduler: Scheduler
) : VariantDetailsContract.Presenter {

    /**
     * Begins from the variant the screen opened with; its originalVariant is replaced after each
     * successful save, while the constructor's originalVariant stays fixed, and close hands both
     * to the view.
     */
    private var variantMutationAccumulator = VariantMutationAccumulator(originalVariant)
    /**
     * Replaced in stop because a disposed CompositeDisposable immediately disposes anything added
     * later. The save request is added here too, so stop also cancels a save in flight.
     */
    private var variantDisposables = CompositeDisposable()

    /**
     * push and peek both work on the head of the deque, so the head is always the current
     * sub-screen.
     */
    private val subScreenStack: Deque<VariantDetailsSubScreen> = LinkedList()

    /**
     * A BehaviorSubject replays the current screen to the streams a later start subscribes, which
     * lets their combineLatest emit without waiting for new navigation.
     */
    private val subScreenSubject: Subject<VariantDetailsSubScreen> = BehaviorSubject.create()

    // when the set of invalidity reasons changes, notify that validity state has changed
    private var saveInvalidityReasons: Set<VariantDetailsSaveInvalidityReason> by Delegates.observable(emptySet()) { _, _, newValue ->
        saveValiditySubject.onNext(newValue.isEmpty())
    }

    /**
     * Starts true to match the empty reason set, since the delegate above only emits on
     * assignment.
     */
    private val saveValiditySubject: Subject<Boolean> = BehaviorSubject.createDefault(true)

    override fun start() {
        // Guard keeps a start after stop from pushing a second root above the screens already on
        // the stack.
        if (subScreenStack.isEmpty()) {
            pushSubScreen(VariantDetailsSubScreen.Root(variantMutationAccumulator.latestVariant, owningProduct))
        }

        registerForVariantUpdates(variantMutationAccumulator)
    }

    override fun stop() {
        variantDisposables.disposeSafely()
        variantDisposables = CompositeDisposable()
    }

    private fun registerForVariantUpdates(variantMutationAccumulator: VariantMutationAccumulator) {
        // combineLatest emits only once both sources have a value, then again on every change of
        // either.
        Observables
            .combineLatest(
                variantMutationAccumulator.hasPendingMutationsSubject,
                subScreenSubject,
                ::upActionViewStateFrom
            )
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ view.upActionState = it },
                { LOG.error("Up action state retrieval failed", it) })
            .addTo(variantDisposables)

        Observables
            .combineLatest(
                variantMutationAccumulator.hasPendingMutationsSubject,
                subScreenSubject,
                ::isSaveVisibleFrom
            )
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ view.isSaveVisible = it },
                { LOG.error("Save action visibility state retrieval failed", it) })
            .addTo(variantDisposables)

        // For example, pending changes with one invalidity reason present give true && false, so
        // save stays disabled.
        Observables
            .combineLatest(
                variantMutationAccumulator.hasPendingMutationsSubject,
                saveValiditySubject,
                ::isSaveEnabledFrom
            )
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribe({ view.isSaveEnabled = it },
                { LOG.error("Save action enabled state retrieval failed", it) })
            .addTo(variantDisposables)
    }

    /**
     * DISCARD_CHANGES appears only on the root screen with pending changes; nested screens always
     * show DONE, since backing out of them keeps the edits.
     */
    private fun upActionViewStateFrom(
        hasPendingMutations: Boolean,
        currentSubScreen: VariantDetailsSubScreen
    ) =
        if (currentSubScreen is VariantDetailsSubScreen.Root && hasPendingMutations) {
            VariantDetailsUpActionViewState.DISCARD_CHANGES
        } else {
            VariantDetailsUpActionViewState.DONE
        }

    private fun isSaveVisibleFrom(
        hasPendingMutations: Boolean,
        currentSubScreen: VariantDetailsSubScreen
    ) =
        (currentSubScreen is VariantDetailsSubScreen.Root) && hasPendingMutations

    override fun onRegularPriceUpdated(regularPrice: Money?) {
        variantMutationAccumulator.price = regularPrice
    }

    override fun onSalePriceUpdated(salePrice: Money?) {
        variantMutationAccumulator.salePrice = salePrice
    }

    override fun onSaleStatusUpdated(isOnSale: Boolean) {
        variantMutationAccumulator.isOnSale = isOnSale
    }

    /**
     * Writes the same price field as onRegularPriceUpdated.
     */
    override fun onValueUpdated(value: Money?) {
        variantMutationAccumulator.price = value
    }

    override fun onStockUpdated(stock: ProductStock) {
        variantMutationAccumulator.stock = stock
    }

    override fun onSkuUpdated(sku: String) {
        variantMutationAccumulator.sku = sku
    }

    override fun onDiscardChangesConfirmed() {
        close()
    }

    override fun onSaveClicked() {
        val productId = owningProduct.id
        // Captured before saving so the variant can be found again in the product read back
        // afterwards.
        val variantSku = variantMutationAccumulator.latestVariant.sku

        // The update Completable runs first, then the first emission of the product is taken.
        // Loading shows on subscribe, and doFinally hides it on success, error or disposal.
        productRepository
            .updateProductVariant(variantMutationAccumulator.originalVariant,
                variantMutationAccumulator.latestVariant,
                owningProduct)
            .subscribeOn(subscribeOnScheduler)
            .andThen(productRepository.observeProduct(productId).firstOrError())
            .map { it as ProductWithVariants }
            .observeOn(observeOnScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { updatedProduct ->
                    track(variantMutationAccumulator.originalVariant, variantMutationAccumulator.latestVariant)
                    // Runs after track, because it overwrites the original and latest variant,
                    // after which the stock comparison in track would see no difference.
                    onVariantSaveSuccess(updatedProduct, variantSku)
                },
                { throwable -> onVariantSaveFailure(throwable) }
            )
            .addTo(variantDisposables)
    }

    private fun track(originalVariant: ProductVariant, latestVariant: ProductVariant) {
        trackVariantUpdate(latestVariant)
        // The stock event fires only when the save changed the optional stock, for example from
        // Untracked to Tracked.
        if (originalVariant.getOptionalStock() != latestVariant.getOptionalStock()) {
            trackVariantStock(latestVariant)
        }
    }

    private fun onVariantSaveSuccess(product: ProductWithVariants, variantSku: String) {
        owningProduct = product
        // Both fields get the saved variant, so later edits and close measure against what was
        // stored, not what the screen opened with.
        variantMutationAccumulator.originalVariant = product.variants.first { it.sku == variantSku }
        variantMutationAccumulator.latestVariant = product.variants.first { it.sku == variantSku }
        view.hideKeyboardInput()
        view.notifyWithMessage(stringResolver.getString(R.string.variant_details_save_success))
    }

    private fun onVariantSaveFailure(throwable: Throwable) {
        // Auth and API permission failures go to the app-wide permission bridge instead of the
        // save error dialog; other failures get a formatted title and message.
        when (throwable) {
            is SquarespaceAuthException -> permissionBridge.sendPermissionError(AuthExceptionPermissionError)
            is ApiPermissionException -> permissionBridge.sendPermissionError(ApiExceptionPermissionError)
            is ProductUpdateException -> showSaveError(saveErrorFormatter.displayableErrorForUpdateException(throwable))
            else -> showSaveError(saveErrorFormatter.displayableErrorForUpdateExceptionFallback())
        }
    }

    private fun showSaveError(displayableError: ProductDetailsDisplayableSaveError) {
        view.showSaveError(displayableError.errorTitle, displayableError.errorMessage)
    }

    override fun onSaveErrorConfirmed() {
        view.hideSaveError()
    }

    override fun onSaveInvalidityReasonAdded(reason: VariantDetailsSaveInvalidityReason) {
        // Copies into a new set and reassigns so the observable delegate fires; adding in place
        // would never notify. Adding a reason already present still reassigns and re-emits the
        // same validity.
        saveInvalidityReasons = saveInvalidityReasons.toMutableSet().apply { add(reason) }
    }

    override fun onSaveInvalidityReasonFixed(reason: VariantDetailsSaveInvalidityReason) {
        // Same copy and reassign as above; removing an absent reason emits the unchanged validity
        // again.
        saveInvalidityReasons = saveInvalidityReasons.toMutableSet().apply { remove(reason) }
    }

    override fun onBackNavigationRequested() {
        // at the end of the stack, check for unfinished changes before exiting
        if (subScreenStack.size <= 1) {
            promptToDiscardChangesOrClose()
        } else {
            popSubScreen()
        }
    }

    // region subscreen management

    private fun pushSubScreen(screen: VariantDetailsSubScreen) {
        subScreenStack.push(screen)
        view.pushSubScreen(screen)

        // Emitted after the view has pushed, so the up action and save visibility follow the
        // screen now shown.
        subScreenSubject.onNext(screen)
    }

    private fun popSubScreen() {
        // Reached only with two or more entries, so peek after pop returns a screen, not null.
        val poppedScreen = subScreenStack.pop()
        val newCurrentScreen = subScreenStack.peek()

        view.popSubScreen(poppedScreen, newCurrentScreen)

        subScreenSubject.onNext(newCurrentScreen)
    }

    // endregion

    // region exit

    private fun promptToDiscardChangesOrClose() {
        // Leaving with unsaved edits asks for confirmation; onDiscardChangesConfirmed then closes.
        if (variantMutationAccumulator.hasPendingMutations) {
            view.showDiscardChangesConfirmation()
        } else {
            close()
        }
    }

    private fun close() {
        // Passes the variant the screen opened with and the last saved one, which are equal when
        // nothing was saved.
        view.closeWithResult(originalVariant, variantMutationAccumulator.originalVariant)
    }

    private fun trackVariantUpdate(latestVariant: ProductVariant) {
        eventTracker.interact(ProductArea.INVENTORY,
            InventoryProductPage.PRODUCT_DETAIL_VARIANT_DETAIL,
            InventoryAction.UPDATE,
            InventoryObjectType.VARIANT,
            InventoryMode.EDIT,
            contentType = latestVariant.trackerContentType)
    }

    private fun trackVariantStock(latestVariant: ProductVariant) {
        // A null optional stock falls to else and skips the event, since there is no on or off
        // state to report.
        val trackerObject = when (latestVariant.getOptionalStock()) {
            is ProductStock.Untracked -> InventoryObjectIdentifier.TRACK_STOCK_OFF
            is ProductStock.Tracked -> InventoryObjectIdentifier.TRACK_STOCK_ON
            else -> {
                LOG.debug { "Variant stock is null" }
                return
            }
        }

        eventTracker.interact(
            ProductArea.INVENTORY,
            InventoryProductPage.PRODUCT_DETAIL,
            InventoryAction.TOGGLE,
            InventoryObjectType.TRACK_STOCK_SETTING,
            InventoryMode.EDIT,
            trackerObject,
            latestVariant.trackerContentType
        )
    }

    // endregion

    private fun isSaveEnabledFrom(
        hasPendingMutations: Boolean,
        isSaveValid: Boolean
    ) = hasPendingMutations && isSaveValid

    /**
     * One logger shared by every instance for stream errors and the null stock case.
     */
    companion object {
        private val LOG = Logger(VariantDetailsPresenter::class)
    }
}
