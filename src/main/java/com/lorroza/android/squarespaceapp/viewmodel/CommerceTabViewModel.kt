/*
 * Drives the commerce tab screen. start() copies each tab emitted by the tab router into the
 * tabRoute subject. An add-product tap loads the store's collections and keeps those of type
 * PRODUCTS. It then fires a one-shot navigation event: straight to the product type picker when
 * exactly one product collection exists, or to the product page picker otherwise. Subscriptions
 * are registered with the view model through addTo, and results are handled on the main scheduler
 * before LiveData is written.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorroza.android.commerce.common.ui.renderable.MenuItemRenderable
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.tracking.ProductEventLogger
import com.lorroza.android.commerce.tracking.SearchTab
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.core.extensions.addTo
import com.lorroza.android.lifecycle.SingleLiveEvent
import com.lorroza.android.products.model.collections.Collection
import com.lorroza.android.products.model.collections.CollectionType
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.CommerceTab
import com.lorroza.android.squarespaceapp.ui.router.CommerceTabRouter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.util.ExtendedDelegates
import com.lorroza.android.tracking.product.commerce.CommerceProductEventLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@HiltViewModel
class CommerceTabViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val commerceProductEventLogger: CommerceProductEventLogger,
    private val productRepository: ProductRepository,
    private val productEventLogger: ProductEventLogger,
    private val tabRouter: CommerceTabRouter,
    private val settingsRepository: SettingsRepository
) : BaseRoutingViewModel<Router>() {

    @VisibleForTesting
    internal var log = Logger(CommerceTabViewModel::class)

    /**
     * Carries no payload and is fired whenever the number of product collections is anything other
     * than one.
     */
    private val _navigateToSelectProductPage = SingleLiveEvent<Unit>()
    val navigateToSelectProductPage: LiveData<Unit> = _navigateToSelectProductPage

    private val _navigateToSelectProductTypeForCollection = SingleLiveEvent<String>()
    val navigateToSelectProductTypeForCollection: LiveData<String> =
        _navigateToSelectProductTypeForCollection

    private val _menuItems = MutableLiveData<List<MenuItemRenderable>>()
    val menuItems: LiveData<List<MenuItemRenderable>> = _menuItems

    /**
     * Being a BehaviorSubject, it replays the most recent tab to each new subscriber, so a late
     * observer still sees the current tab.
     */
    val tabRoute: Subject<CommerceTab> = BehaviorSubject.create()
    private var _tabRoute by ExtendedDelegates.optionalSubject(tabRoute)

    /**
     * The router subscription runs inside initialize; each emitted tab is assigned to _tabRoute,
     * which is delegated to tabRoute.
     */
    fun start() = initialize {
        tabRouter.observe().subscribe {
            _tabRoute = it
        }.addTo(this)
    }

    fun onAddProductTap() {
        commerceProductEventLogger.inventory().onAddProductTap()
        // Collections are read on the io scheduler and handled on main, because the navigation
        // events are set through LiveData's value setter, which must run on the main thread.
        productRepository.observeCollections()
            .map { it.collections.values }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { collections -> onCollectionsLookupSuccess(collections.filter { it.type == CollectionType.PRODUCTS }) },
                { error -> log.error(error) { "Failed fetching product pages" } }
            ).addTo(this)
    }

    fun initMenuItems() {
        // Fixed order of search, then discounts; it is rebuilt each time this is called.
        _menuItems.value = listOf(MenuItemRenderable(R.id.search), MenuItemRenderable(R.id.discounts))
    }

    fun onFabClick() {
        route { startSellSheetView() }
    }

    fun onSearchButtonClicked(searchTab: SearchTab) {
        productEventLogger.order().onSearchClicked(searchTab)
    }

    private fun onCollectionsLookupSuccess(productCollections: List<Collection>) {
        // Example: a single PRODUCTS collection with id "c1" emits "c1" to the product type
        // screen, while zero or three collections open the page picker instead.
        when (productCollections.size) {
            1 -> navigateToSelectProductTypeScreen(productCollections.first().id)
            else -> navigateToSelectProductPageScreen()
        }
    }

    private fun navigateToSelectProductPageScreen() {
        _navigateToSelectProductPage.value = Unit
    }

    private fun navigateToSelectProductTypeScreen(collectionId: String) {
        _navigateToSelectProductTypeForCollection.value = collectionId
    }

    /**
     * A failed refresh is only logged; nothing is rethrown or passed to the UI.
     */
    fun refreshPosSettings() {
        settingsRepository.refreshPosSettings()
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.main)
            .subscribe(
                { log.info { "Updated pos settings" } },
                { error -> log.error(error) { "Error refreshing POS settings. Will use cached values." } }
            )
            .addTo(this)
    }
}
