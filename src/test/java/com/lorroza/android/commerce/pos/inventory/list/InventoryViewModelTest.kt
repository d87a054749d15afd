/*
 * Drives the POS inventory view model over a local server whose product list answers are seeded
 * per query string: one for the name-sorted list and one for a search. The view model gets a real
 * cart, route publisher and repositories, and start() loads the list. The inventoryObservable test
 * observer is then polled until its latest items match. Taps go through the onClick of rendered
 * product items, and their effect is read from the cart or from routes published for a variant
 * sheet. The cart is also filled directly to check how sold-out products render.
 */
package com.lorroza.android.commerce.pos.inventory.list

import android.app.Application
import android.content.Context
import android.os.Looper
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.common.ProductPriceFormatter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.inventory.di.module.AppPreferencesModule
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The POS inventory: the visible products by name with the custom-sale tile, a tap adding to the cart, a search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InventoryViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val application = pos.application
    private val cart = CartRepositoryImpl()
    private val routes = PosRoutePublisher()
    /**
     * SitesListRepository is assembled from the products client depot's auth client, a cache
     * database DAO and a user store on its own shared preferences file.
     */
    private val viewModel = run {
        val money = appMoneyFormatter(application.resources)
        val strings = StringResolver(application.resources)
        val schedulers = DefaultSchedulerProvider()
        val databases = DatabaseModule()
        InventoryViewModel(
            pos.products.productRepository, InventoryConverter(ProductPriceFormatter(money, strings), strings), schedulers, cart,
            SitesListRepository(ExternalModule().providesAuthClient(pos.products.clientDepot), databases.providesSitesListDao(databases.providesCacheDatabase(application)),
                SitesListEntityConverter(), pos.authStore, UserStore(PreferenceAccessor(application.getSharedPreferences("user_store", Context.MODE_PRIVATE)))),
            pos.authStore, routes, PosErrorHandler(pos.alerts, routes, schedulers, pos.settingsRepository, pos.eventTracker),
            pos.settingsRepository, pos.eventTracker, NetworkConnector(application),
            AppPreferencesModule().providesProductsPreferenceAccessor(application)
        )
    }
    private val inventory = viewModel.inventoryObservable.test()
    /**
     * The query every list request shares; each seed appends either the name sort or searchQuery
     * to it.
     */
    private val products = "/api/3/commerce/products?includeAdditionalInfo=false&includeDescription=false&pageSize=30&publishingState=PUBLISHED"

    @After
    fun tearDown() = pos.close()

    /**
     * Polls the latest inventory renderable every 20 ms while pumping the main looper, and fails
     * after 10 seconds with the last one seen. Older emissions are never tested, only the newest.
     */
    private fun await(what: String, done: (List<InventoryItem>) -> Boolean): List<InventoryItem> {
        val deadline = System.currentTimeMillis() + 10_000
        while (inventory.values().lastOrNull()?.inventoryItems?.let(done) != true) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${inventory.values().lastOrNull()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return inventory.values().last().inventoryItems
    }

    /**
     * Only product items have names and the custom sale tile is filtered out, so a size of 2 means
     * both products have loaded.
     */
    private fun names(items: List<InventoryItem>) = items.filterIsInstance<InventoryItem.ProductRenderable>().map { it.name }

    @Test
    fun aTappedProductGoesIntoTheCartOrOpensItsVariantsAndASearchNarrowsTheList() {
        server.seed(pos.host, "$products&sortDirection=ASCENDING&sortField=NAME", """{"results":[${physicalProduct("mug", "Mug")},
            ${physicalProduct("tote", "Tote", variants = variant("t-red", 4, "Red") + "," + variant("t-blue", 4, "Blue"))}]}""")
        server.seed(pos.host, "$products&searchQuery=tote", """{"results":[${physicalProduct("tote", "Tote",
            variants = variant("t-red", 4, "Red") + "," + variant("t-blue", 4, "Blue"))}]}""")
        val sheets = routes.routeObservable.test()

        viewModel.start()
        val listed = await("the products") { names(it).size == 2 }
        // In the unsearched list, the custom sale tile comes first.
        assertTrue(listed.first() is InventoryItem.CustomSaleRenderable)
        assertEquals(listOf("Mug", "Tote"), names(listed))

        // Mug is built without variants, so its tap adds it straight to the cart as mug-sku with
        // quantity 1. Tote's two variants make its tap publish one route instead.
        listed.filterIsInstance<InventoryItem.ProductRenderable>().first().onClick()
        await("the cart") { cart.observeCart().blockingFirst().products.isNotEmpty() }
        assertEquals(mapOf(CartItem.Product("mug", "mug-sku") to 1), cart.observeCart().blockingFirst().products)
        listed.filterIsInstance<InventoryItem.ProductRenderable>().last().onClick()
        assertEquals(1, sheets.valueCount())

        viewModel.onSearchQueryChanged("tote")
        val found = await("the search") { names(it) == listOf("Tote") }
        // With a search query the tile is left out, so found holds only Tote.
        assertTrue(found.none { it is InventoryItem.CustomSaleRenderable })
    }

    @Test
    fun aProductIsSoldOutOnceTheCartHoldsAllTheStockOfEachVariant() {
        server.seed(pos.host, "$products&sortDirection=ASCENDING&sortField=NAME", """{"results":[${physicalProduct("tote", "Tote",
            variants = variant("t-red", 1, "Red") + "," + variant("t-blue", 1, "Blue"))}]}""")
        viewModel.start()
        await("the tote") { names(it) == listOf("Tote") }

        // Each variant has stock 1, so one of each in the cart uses up all of the stock. The
        // disabled state is awaited because the list re-renders from the cart after these adds.
        cart.addProduct("tote", "t-red").blockingAwait()
        cart.addProduct("tote", "t-blue").blockingAwait()
        val tote = await("the tote sold out") { items ->
            items.filterIsInstance<InventoryItem.ProductRenderable>().singleOrNull()?.isEnabled == false
        }.filterIsInstance<InventoryItem.ProductRenderable>().single()
        assertEquals(application.getString(R.string.inventory_sold_out), tote.stock)
    }
}
