/*
 * Builds the list of actions shown on a commerce sell sheet and turns taps on those actions into
 * one-shot navigation events. start() runs several loaders at once inside a supervisor scope. The
 * discount, POS and product loaders begin at once, while the product header and the create-store
 * item are lazy and start only if the product result calls for them. A failing loader is logged
 * and becomes null, so the others still contribute, and the assembled list is published through
 * toData. Tapping the create-store item chains an Rx page creation and then a product refresh, and
 * isStoreCreationInProgress spans both steps before routing to inventory or to the products page.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroza.android.commerce.business.order.OrdersProductPage
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commerce.tracking.SellSheetItemType
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.inventory.business.CollectionId
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.routing.Route
import com.lorroza.android.products.repo.PageCategory
import com.lorroza.android.products.repo.PageCollectionRepository
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.siteconfig.datamodel.toSortedStoreCollectionList
import com.lorroza.android.siteconfig.repository.SiteConfigRepository
import com.lorroza.android.squarespaceapi.model.Permission
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.conversion.SellSheetConverter
import com.lorroza.android.squarespaceapp.ui.CommerceTab
import com.lorroza.android.squarespaceapp.ui.renderables.CompoundListItemRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.SellSheetHeaderRenderable
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ContentPermissionChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

@HiltViewModel
class CommerceSellSheetViewModel @Inject constructor(
        private val converter: SellSheetConverter,
        private val contentPermissionChecker: ContentPermissionChecker,
        private val siteConfigRepository: SiteConfigRepository,
        internal val productEventLogger: ProductEventLogger,
        private val pageCollectionRepository: PageCollectionRepository,
        private val schedulerProvider: SchedulerProvider,
        private val productRepository: ProductRepository,
        private val eventTracker: EventTracker,
        private val settingsRepository: SettingsRepository,
        private val mobileWebPagesChecker: MobileWebPagesChecker) : BaseRoutingViewModel<Router>() {

    internal val log = Logger(CommerceSellSheetViewModel::class)

    /**
     * True while start() is assembling the list, and set back to false just before the result is
     * handed to toData.
     */
    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _isStoreCreationInProgress = MutableLiveData<Boolean>()
    val isStoreCreationInProgress: LiveData<Boolean> get() = _isStoreCreationInProgress

    /**
     * Fired by a failure in either store-creation step, whether creating the page or refreshing
     * its products.
     */
    private val _isStoreCreationError = SingleLiveEvent<Unit>()
    val isStoreCreationError: LiveData<Unit> get() = _isStoreCreationError

    internal val _routeToAddDiscount = SingleLiveEvent<Unit>()
    val routeToAddDiscount: LiveData<Unit> get() = _routeToAddDiscount

    /**
     * Carries the id of the store collection the user picked, taken from the tapped product item.
     */
    private val _routeToAddProduct = SingleLiveEvent<CollectionId>()
    val routeToAddProduct: LiveData<CollectionId> get() = _routeToAddProduct

    internal val _routeToPos = SingleLiveEvent<Unit>()
    val routeToPos: LiveData<Unit> get() = _routeToPos

    /**
     * Emitted only after a successful store refresh when mobile web pages are disabled. Otherwise
     * routeToCommerceTab is used instead.
     */
    private val _route = SingleLiveEvent<Route<Router>>()
    val route: LiveData<Route<Router>> get() = _route

    private val _data = MutableLiveData<List<ListItemRenderable>>()
    val data: LiveData<List<ListItemRenderable>> get() = _data

    /**
     * Set only when the assembled list is empty. In that case data is left unchanged.
     */
    private val _emptyData = MutableLiveData<TextRenderable>()
    val emptyData: LiveData<TextRenderable> get() = _emptyData

    private val _routeToCommerceTab = SingleLiveEvent<CommerceTab>()
    val routeToCommerceTab: LiveData<CommerceTab> get() = _routeToCommerceTab

    /**
     * Logs failures that escape the coroutine launched in start(). Errors from individual loaders
     * are caught at their await calls instead.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            log.error(exception) { "There was an error creating data for the Sell Sheet" }
        }
    }

    fun start() {
        initialize {
            viewModelScope.launch(exceptionHandler) {
                _isLoading.value = true
                // Under supervisorScope a failing async child neither cancels its siblings nor
                // this scope. Its exception is rethrown at await, where each try block below turns
                // it into null.
                supervisorScope {
                    val discountItem = async { addDiscount() }
                    // The lazy items do no work until start() is called below, and that depends on
                    // the product result.
                    val storeItem = async(start = CoroutineStart.LAZY) { addStore() }
                    val productHeaderItem = async(start = CoroutineStart.LAZY) { addProductsHeader() }
                    val posOptionItem = async { addPosOption() }
                    val productItemList = async { addProducts() }
                    // The eager loaders are already running concurrently, so the order of these
                    // awaits only fixes when each result is read.
                    val discount = try {
                        discountItem.await()
                    } catch (e: Exception) {
                        log.error(e) { "There was an error getting discount item to add to the Sell Sheet" }
                        null
                    }
                    val products = try {
                        productItemList.await()
                    } catch (e: Exception) {
                        log.error(e) { "There was an error getting product items to add to the Sell Sheet" }
                        null
                    }
                    val productHeader = try {
                        // The header is shown only for two or more product items. With one store,
                        // addProducts returns a single item and gets no header; with three stores
                        // it returns three items plus the header.
                        if (products.isNullOrEmpty() || products.size <= 1) {
                            null
                        } else {
                            productHeaderItem.start()
                            productHeaderItem.await()
                        }
                    } catch (e: Exception) {
                        log.error(e) { "There was an error getting product header item to add to the Sell Sheet" }
                        null
                    }
                    val posOption = try {
                        posOptionItem.await()
                    } catch (e: Exception) {
                        log.error(e) { "There was an error getting pos option item to add to the Sell Sheet" }
                        null
                    }
                    // The 'Create Store' item is only offered when there are no products to add
                    val store = try {
                        // A null here, from a failed product load, is treated the same as an empty
                        // list, so the create-store item is also offered when loading the stores
                        // fails.
                        if (!products.isNullOrEmpty()) {
                            null
                        } else {
                            storeItem.start()
                            storeItem.await()
                        }
                    } catch (e: Exception) {
                        log.error(e) { "There was an error getting store item to add to the Sell Sheet" }
                        null
                    }
                    // The final list order is POS, discount, store, header, then one entry per
                    // product item, with null entries dropped.
                    _isLoading.value = false
                    // Only display the 'Add Product' header if there are multiple stores
                    toData(listOfNotNull(posOption, discount, store, productHeader) + (products ?: listOf()))
                }
            }
        }
    }

    /**
     * Only forwards the view event to the order logger.
     */
    fun onSellSheetView() = productEventLogger.order().onSellSheetView()

    /**
     * For example, if the user has no discount permission, POS is off and there are no stores,
     * then the store item alone is non-null and the list is not empty. Only when every entry is
     * null or empty does the no-connection message appear.
     */
    internal fun toData(items: List<ListItemRenderable>) {
        if (items.isEmpty()) {
            _emptyData.value = TextRenderable.StringRes(R.string.error_no_connection)
        } else {
            _data.value = items
        }
    }

    /**
     * Returns null without the discount permission. A tap logs the DISCOUNT click and then fires
     * routeToAddDiscount.
     */
    internal suspend fun addDiscount(): CompoundListItemRenderable? =
            if (contentPermissionChecker.hasPermission(Permission.CONFIG_COMMERCE_DISCOUNTS)) {
                converter.createDiscount {
                    productEventLogger.order().onSellSheetItemClicked(SellSheetItemType.DISCOUNT)
                    _routeToAddDiscount.value = Unit
                }
            } else {
                null
            }

    internal suspend fun addPosOption(): CompoundListItemRenderable? {
        // A failed fetch becomes null through getOrNull, which leaves out the POS item rather than
        // raising an error.
        val posSettings = settingsRepository.fetchPosSettings().getOrNull()
        // The item needs both posEnabled and posAvailable. If posEnabled is true but posAvailable
        // is false, the item is still omitted.
        return if (posSettings?.posEnabled == true && posSettings.posAvailable) {
            converter.usePos {
                productEventLogger.order().onSellSheetItemClicked(SellSheetItemType.POS)
                _routeToPos.value = Unit
            }
        } else {
            null
        }
    }

    /**
     * Always builds the item. Whether it is shown is decided in start().
     */
    internal fun addStore(): CompoundListItemRenderable =
            converter.createStore { onAddStoreClicked() }

    /**
     * Creates the store page on the io scheduler and handles the result on main. The in-progress
     * flag is set at subscription and cleared only by the refresh step that follows a successful
     * creation.
     */
    internal fun onAddStoreClicked() {
        pageCollectionRepository.createPage(PageCategory.STORE)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doOnSubscribe { _isStoreCreationInProgress.value = true }
                .subscribe({
                    log.info { "Created store page collection $it" }
                    // The new collection's id is passed on, so the refresh and the later route
                    // both target the store just created.
                    refreshProductsInCollection(collectionId = it.id)
                }, {
                    log.error(it) { "Error adding store from sell sheet" }
                    _isStoreCreationError.value = Unit
                }).addTo(this)
    }

    /**
     * doAfterTerminate clears the in-progress flag after either outcome of the refresh, so it ends
     * only once this second step finishes.
     */
    private fun refreshProductsInCollection(collectionId: String) {
        productRepository.refresh(collectionId)
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doAfterTerminate { _isStoreCreationInProgress.value = false }
                .subscribe({
                    // With mobile web pages enabled the user is sent to the inventory tab.
                    // Otherwise the user goes straight to the new store's products page.
                    if (mobileWebPagesChecker.mobileWebPagesEnabled()) {
                        _routeToCommerceTab.value = CommerceTab.INVENTORY
                    } else {
                        // The new store is named with the store category's default title, because
                        // the created page's own title is not carried here.
                        _route.value = Route { startProductsPage(collectionId = collectionId, collectionName = PageCategory.STORE.defaultTitle) }
                    }
                }, {
                    log.error(it) { "Error refreshing products for collection $collectionId" }
                    _isStoreCreationError.value = Unit
                }).addTo(this)
    }

    /**
     * A fixed label placed above the per-store product items.
     */
    internal fun addProductsHeader(): ListItemRenderable =
            SellSheetHeaderRenderable(TextRenderable.StringRes(R.string.action_sheet_add_product_label))

    /**
     * The number of stores picks the item shape. Zero stores gives an empty list. One store gives
     * a single item that needs no store choice. With two stores, for example, it gives two items,
     * each bound to its own collection.
     */
    internal suspend fun addProducts(): List<CompoundListItemRenderable> {
        val storeCollectionList = getStoreCollectionList()
        return when (storeCollectionList.size) {
            0 -> emptyList()
            1 -> listOf(converter.createProductInOnlyStore { onAddProductClicked(storeCollectionList[0]) })
            else -> storeCollectionList.map { collection ->
                converter.createProductInPickedStore(collection) { onAddProductClicked(collection) }
            }
        }
    }

    /**
     * A failed or null config becomes an empty list, which start() treats as having no products.
     */
    private suspend fun getStoreCollectionList(): List<SiteLayoutNode.Collection> =
            siteConfigRepository.getConfig().getOrNull()?.toSortedStoreCollectionList() ?: emptyList()

    /**
     * The click is logged with the collection id before the route event is emitted.
     */
    internal fun onAddProductClicked(collection: SiteLayoutNode.Collection) {
        productEventLogger.order().onSellSheetItemClicked(SellSheetItemType.PRODUCT, collection.collectionId)
        _routeToAddProduct.value = CollectionId(collection.collectionId)
    }

    /**
     * Records only the POS-open interaction. Navigation itself goes through routeToPos, so callers
     * trigger this separately.
     */
    fun trackEnterPos() {
        eventTracker.interact(ProductArea.POS, OrdersProductPage.ORDERS_LIST,
                PosAction.OPEN, PosObjectType.POINT_OF_SALE)
    }
}
