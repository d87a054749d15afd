/*
 * Drives InventorySearchViewModel against responses seeded on a BackendStandIn server and checks
 * the rows it emits. The fields build the view model from the ProductsStandIn repository,
 * converter, prefs and logger factory, then subscribe a TestObserver to dataObservable at
 * construction so every emission is recorded. The test seeds the request paths, calls start and
 * then onFetchProducts, and polls with awaitNames while idling the Robolectric main looper so
 * queued work can run. tearDown closes the stand after each test.
 */
package com.lorroza.android.inventory.product.search

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.di.module.commerceProductEventLogger
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.inventory.product.ProductListItemRenderable
import com.lorroza.android.inventory.ui.router.FragmentRouter
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The inventory tab of universal search: matching products, the next page of the same query, a result opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InventorySearchViewModelTest {

    /**
     * JUnit 4 builds a fresh instance for each test, so each test gets its own started server, and
     * the stand is built on it.
     */
    private val server = BackendStandIn().start()
    private val stand = ProductsStandIn(server)
    private val application = stand.application
    private val viewModel = run {
        InventorySearchViewModel(
            stand.productRepository,
            stand.inventoryListConverter,
            DefaultSchedulerProvider(),
            commerceProductEventLogger(stand.productEventTracker),
            stand.prefs, stand.loggerFactory
        )
    }
    /**
     * The subscription exists before start is called, so no emission is missed; awaitNames only
     * ever reads the latest one.
     */
    private val data = viewModel.dataObservable.test()
    /**
     * The tests append cursor and searchQuery to this path to form each request they seed.
     */
    private val search = "/api/3/commerce/products?includeAdditionalInfo=false&includeDescription=false&pageSize=30"

    @After
    fun tearDown() = stand.close()

    /**
     * Polls for up to 10 seconds until the product names of the latest emission equal names in
     * order, idling the main looper and sleeping 20 ms each round. On timeout it throws and
     * reports the names last seen, for example [Blue mug, Tote] if the filtering never happened.
     */
    private fun awaitNames(names: List<String>): List<ListItemRenderable> {
        val deadline = System.currentTimeMillis() + 10_000
        // With no emission yet the left side is null, which never equals names, so polling goes
        // on.
        while (data.values().lastOrNull()?.let(::names) != names) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $names; saw ${data.values().lastOrNull()?.let(::names)}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.values().last()
    }

    /**
     * Rows of any other type are dropped, so only product names are compared.
     */
    private fun names(items: List<ListItemRenderable>) = items.filterIsInstance<ProductListItemRenderable>().map { it.name }

    @Test
    fun findsMatchingProductsPagesOnAndOpensOne() {
        // the server's search may match on more than the app shows: only names and descriptions that hold the query are kept
        server.seed(stand.host, "$search&searchQuery=mug", """{"results":[${physicalProduct("p1", "Blue mug")},${physicalProduct("p2", "Tote")}],"nextPageCursor":"c2"}""")
        // "Mug rack" is expected to be kept, so the match does not depend on case.
        server.seed(stand.host, "$search&cursor=c2&searchQuery=mug", """{"results":[${physicalProduct("p3", "Mug rack")}]}""")

        viewModel.start()
        viewModel.onFetchProducts("mug")
        val first = awaitNames(listOf("Blue mug"))

        // A second call with the same query is expected to fetch the c2 page and append it rather
        // than replace the list.
        viewModel.onFetchProducts("mug")
        awaitNames(listOf("Blue mug", "Mug rack"))

        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Routes reach the activity only once subscribed, so this must come before the click.
        viewModel.routeObservable.subscribe { it.dispatchWith(Router(screen, FragmentRouter())) }
        (first.single() as ProductListItemRenderable).onClick()
        assertEquals(ProductDetailsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
