package com.lorroza.android.analytics.ui.compose.product

import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.repositoryrelay.FilteredPurchaseFunnelRepositoryRelay
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.inventory.product.ProductsListAdapterItemFormatter
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.lorroza.android.money.di.LocalizationModule

/** The purchase funnel's product filter: the store's products listed, one chosen, the funnel reloaded for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductFilterViewModelTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)
    private val products = ProductsStandIn(server)

    @After
    fun tearDown() = products.close()

    @Test
    fun choosingAProductReloadsTheFunnelForIt() {
        server.seed(analytics.host, "/api/3/commerce/products", """{"results":[${physicalProduct("p1", "Blue mug")},${physicalProduct("p2", "Tote bag")}],"nextPageCursor":null}""")
        // The funnel answer is keyed to productId=p2, so its four orders can only arrive if the
        // selection reaches the request's query.
        server.seed(analytics.host, analytics.rangeQuery("/api/2/census/GetPurchaseFunnel?devices=200&productId=p2"),
            """{"totals":{"visits":100,"productViews":50,"addToCarts":10,"orders":4}}""")
        val localization = LocalizationModule()
        val locale = localization.provideLocale(analytics.application.resources)
        val funnel = FilteredPurchaseFunnelRepositoryRelay(analytics.filteredPurchaseFunnelRepository, analytics.authExpiredRelay)
        val viewModel = ProductFilterViewModel(
            ConsoleLogger.Factory(), products.productRepository, analytics.filteredPurchaseFunnelCache, funnel,
            ProductConverter(
                ProductsListAdapterItemFormatter(MoneyNewFormatter(locale, localization.provideCurrencyNumberFormat(locale), localization.provideCurrencyFactory(locale))),
                analytics.application.resources
            ),
            analytics.productEventLogger
        )

        viewModel.refresh()
        // Waits on the main looper until both seeded products have been converted into items.
        runMainLooperUntil { viewModel.state.value.items.size == 2 }
        // The names come back in the seeded order.
        assertEquals(listOf("Blue mug", "Tote bag"), viewModel.state.value.items.map { it.name })

        viewModel.dispatchAction(ProductFilterAction.SelectProduct("p2", "Tote bag"))
        // The data model stays null until the funnel response for p2 has arrived.
        runMainLooperUntil { funnel.relay.value?.dataModel != null }
        assertEquals(4, funnel.relay.value!!.dataModel!!.totals.orders)
        assertEquals("p2", viewModel.state.value.data.selectedProduct)
        // The cache keeps the name exactly as the action gave it.
        assertEquals("Tote bag", analytics.filteredPurchaseFunnelCache.selectedProductName)
    }
}
