/*
 * Checks DisplaySettingsViewModel both on its own and through its effect on the inventory. Every
 * view model comes from viewModel(), which builds a new one on the same settings repository, so a
 * later instance reads what an earlier one saved. The first test walks the three controls one at a
 * time, each on the renderable that showed the previous change, and then reopens to find the
 * choices kept. The second test seeds two products, one sold out, and watches a real
 * InventoryViewModel change its rows after the display settings change.
 */
package com.lorroza.android.commerce.pos.settings.display

import android.app.Application
import android.os.Looper
import android.content.Context
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.common.ProductPriceFormatter
import com.lorroza.android.commerce.pos.inventory.list.InventoryConverter
import com.lorroza.android.commerce.pos.inventory.list.InventoryItem
import com.lorroza.android.commerce.pos.inventory.list.InventoryViewModel
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.inventory.di.module.AppPreferencesModule
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.stub.server.appMoneyFormatter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** POS display settings: the defaults shown first; each control changes its one setting, kept for the next visit and followed by the POS inventory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplaySettingsViewModelTest {

    /**
     * The store and its server are shared by every view model a test creates.
     */
    private val pos = PosStoreStandIn(BackendStandIn().start())

    private fun viewModel() = DisplaySettingsViewModel(pos.settingsRepository, DisplaySettingsConverter(), PosRoutePublisher(), DefaultSchedulerProvider())

    @After
    fun tearDown() = pos.close()

    /**
     * Polls the latest renderable against the predicate, idling the main looper between 20 ms
     * sleeps, and returns the matching one so the test can act on it. It fails after 10 seconds.
     */
    private fun TestObserver<DisplaySettingsRenderable>.await(what: String, done: (DisplaySettingsRenderable) -> Boolean): DisplaySettingsRenderable {
        val deadline = System.currentTimeMillis() + 10_000
        while (values().lastOrNull()?.let(done) != true) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return values().last()
    }

    /**
     * Flags in the order grid, list, sold-out, stock counts; the defaults read [true, false,
     * false, false].
     */
    private fun DisplaySettingsRenderable.state() = listOf(isGridSelected, isListSelected, showSoldOutProducts, showStockCounts)

    @Test
    fun eachControlChangesItsSettingAndTheChoiceIsKept() {
        val shown = viewModel().also { it.start() }.displaySettingsRenderableObservable.test()
        // Passing { true } accepts the first renderable emitted.
        val first = shown.await("the defaults") { true }
        assertEquals(listOf(true, false, false, false), first.state())

        first.onListButtonClicked()
        // Each control is used on the renderable that already shows the previous change, so the
        // changes apply one at a time.
        shown.await("the list layout") { it.isListSelected }.onShowStockCountsChecked(true)
        shown.await("the stock counts") { it.showStockCounts }.onShowSoldOutProductsChecked(true)
        assertEquals(listOf(false, true, true, true), shown.await("sold-out products") { it.showSoldOutProducts }.state())

        // A new view model on the same repository must start from the saved choices and not from
        // the defaults.
        val again = viewModel().also { it.start() }.displaySettingsRenderableObservable.test()
        assertEquals(listOf(false, true, true, true), again.await("the kept settings") { true }.state())
    }

    @Test
    fun theInventoryFollowsTheSettings() {
        val application = pos.application
        val products = "/api/3/commerce/products?includeAdditionalInfo=false&includeDescription=false&pageSize=30&publishingState=PUBLISHED"
        // Mug has a variant with 3 in stock and Tote one with 0, seeded on the name-sorted product
        // path.
        pos.products.server.seed(pos.host, "$products&sortDirection=ASCENDING&sortField=NAME",
            """{"results":[${physicalProduct("mug", "Mug", variants = variant("m", 3))},${physicalProduct("tote", "Tote", variants = variant("t", 0))}]}""")
        // The inventory is built from real parts over the same settings repository, which is its
        // only link to the display settings.
        val inventory = run {
            val strings = StringResolver(application.resources)
            val schedulers = DefaultSchedulerProvider()
            val databases = DatabaseModule()
            val routes = PosRoutePublisher()
            InventoryViewModel(
                pos.products.productRepository, InventoryConverter(ProductPriceFormatter(appMoneyFormatter(application.resources), strings), strings),
                schedulers, CartRepositoryImpl(),
                SitesListRepository(ExternalModule().providesAuthClient(pos.products.clientDepot), databases.providesSitesListDao(databases.providesCacheDatabase(application)),
                    SitesListEntityConverter(), pos.authStore, UserStore(PreferenceAccessor(application.getSharedPreferences("user_store", Context.MODE_PRIVATE)))),
                pos.authStore, routes, PosErrorHandler(pos.alerts, routes, schedulers, pos.settingsRepository, pos.eventTracker),
                pos.settingsRepository, pos.eventTracker, NetworkConnector(application),
                AppPreferencesModule().providesProductsPreferenceAccessor(application)
            )
        }.also { it.start() }.inventoryObservable.test()
        // Looks only at product rows, ignoring other inventory item kinds, and polls the same way
        // as await above.
        fun listed(what: String, done: (List<InventoryItem.ProductRenderable>) -> Boolean): List<InventoryItem.ProductRenderable> {
            val deadline = System.currentTimeMillis() + 10_000
            while (inventory.values().lastOrNull()?.inventoryItems?.filterIsInstance<InventoryItem.ProductRenderable>()?.let(done) != true) {
                if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${inventory.values().lastOrNull()}")
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return inventory.values().last().inventoryItems.filterIsInstance<InventoryItem.ProductRenderable>()
        }
        // the defaults: a grid of what is in stock, without counts
        assertEquals(listOf(Triple("Mug", null, true)), listed("the products") { it.isNotEmpty() }.map { Triple(it.name, it.stock, it.isGrid) })

        val settings = viewModel().also { it.start() }.displaySettingsRenderableObservable.test()
        settings.await("the defaults") { true }.onListButtonClicked()
        settings.await("the list layout") { it.isListSelected }.onShowSoldOutProductsChecked(true)
        settings.await("sold-out products") { it.showSoldOutProducts }.onShowStockCountsChecked(true)

        // The three changes can arrive in separate emissions, so it waits until both products are
        // listed and Mug has a count.
        val shown = listed("the sold-out product, with counts") { it.size == 2 && it[0].stock != null }
        // Mug's count is the plural resource for 3, Tote shows the sold-out text, and neither row
        // is in grid layout.
        assertEquals(listOf(Triple("Mug", application.resources.getQuantityString(R.plurals.inventory_list_unit_count, 3, 3), false), Triple("Tote", application.getString(R.string.inventory_sold_out), false)),
            shown.map { Triple(it.name, it.stock, it.isGrid) })
    }
}
