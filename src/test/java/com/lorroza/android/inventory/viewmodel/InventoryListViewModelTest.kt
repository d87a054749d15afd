/*
 * Drives InventoryListViewModel against product pages seeded on a BackendStandIn server and checks
 * the rows it emits. The view model is built from ProductsStandIn parts plus a
 * ProductListFactoryImpl and a fresh RefreshProductsRelay, and its dataObservable is recorded by a
 * TestObserver from construction on. Each test seeds request paths keyed by publishingState and
 * cursor, calls start or fetchProducts or changes the filter row, then polls with awaitData while
 * idling the main looper. The tests cover sorting, paging, an empty page, an empty filter and a
 * filter that fails to load.
 */
package com.lorroza.android.inventory.viewmodel

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.di.module.commerceProductEventLogger
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.inventory.internal.RefreshProductsRelay
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.inventory.product.ProductListItemRenderable
import com.lorroza.android.inventory.ui.renderables.ProductEmptyStateItemRenderable
import com.lorroza.android.inventory.ui.renderables.ProductFilterItemRenderable
import com.lorroza.android.inventory.ui.renderables.ProductListFactoryImpl
import com.lorroza.android.inventory.ui.router.FragmentRouter
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.android.renderables.ErrorItemRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.ProgressFooter
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The commerce tab's inventory list: first page, visibility filter, next page, opening a product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InventoryListViewModelTest {

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own started server and
     * stand.
     */
    private val server = BackendStandIn().start()
    private val stand = ProductsStandIn(server)
    private val application = stand.application
    private val viewModel = run {
        InventoryListViewModel(
            stand.productRepository,
            stand.inventoryListConverter,
            DefaultSchedulerProvider(), stand.loggerFactory,
            commerceProductEventLogger(stand.productEventTracker),
            stand.prefs, ProductListFactoryImpl(), RefreshProductsRelay()
        )
    }
    /**
     * Subscribed before start, so every list the view model emits is recorded.
     */
    private val data = viewModel.dataObservable.test()
    /**
     * Tests append cursor and publishingState to this path to form each request they seed.
     */
    private val products = "/api/3/commerce/products?includeAdditionalInfo=false&includeDescription=false&pageSize=30"

    @After
    fun tearDown() = stand.close()

    /**
     * Polls for up to 10 seconds until done accepts the latest emission, idling the main looper
     * and sleeping 20 ms per round. Unlike a throwing wait it returns the last list even on
     * timeout, so the caller's assertion reports the mismatch; with no emission at all, last()
     * throws NoSuchElementException.
     */
    private fun awaitData(done: (List<ListItemRenderable>) -> Boolean): List<ListItemRenderable> {
        val deadline = System.currentTimeMillis() + 10_000
        // A null result (nothing emitted yet) counts as not done.
        while (data.values().lastOrNull()?.let(done) != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.values().last()
    }

    /**
     * Skips the filter, empty-state, error and footer rows, keeping product names only.
     */
    private fun names(items: List<ListItemRenderable>) = items.filterIsInstance<ProductListItemRenderable>().map { it.name }

    @Test
    fun listsTheVisibleProductsFiltersByVisibilityPagesOnAndOpensAProduct() {
        // The server answers Tote then Mug, while the test expects Mug then Tote, so the list does
        // not keep the response order.
        server.seed(stand.host, "$products&publishingState=PUBLISHED",
            """{"results":[${physicalProduct("p2", "Tote")},${physicalProduct("p1", "Mug")}],"nextPageCursor":"c2"}""")
        server.seed(stand.host, "$products&cursor=c2&publishingState=PUBLISHED", """{"results":[${physicalProduct("p3", "Vase")}]}""")
        // This DRAFT page is seeded empty, and choosing HIDDEN later yields an empty state rather
        // than an error, so HIDDEN requests publishingState=DRAFT.
        server.seed(stand.host, "$products&publishingState=DRAFT", """{"results":[]}""")

        viewModel.start()
        // More than one row means the filter row and at least one product have arrived.
        val first = awaitData { it.size > 1 }
        assertTrue(first.first() is ProductFilterItemRenderable)
        assertEquals(listOf("Mug", "Tote"), names(first))

        // Expected to send cursor c2 from the first page and append its product.
        viewModel.fetchProducts(nextPageRequested = true)
        assertEquals(listOf("Mug", "Tote", "Vase"), names(awaitData { names(it).size == 3 }))

        // a filter with no products of its own keeps the filter and says the state is empty
        (first.first() as ProductFilterItemRenderable).onChanged(ProductVisibilityState.HIDDEN)
        // Waits until no product rows remain for the new filter.
        val hidden = awaitData { names(it).isEmpty() }
        assertEquals(ProductVisibilityState.HIDDEN, viewModel.visibilityState)
        assertEquals(listOf(ProductFilterItemRenderable::class, ProductEmptyStateItemRenderable::class), hidden.map { it::class })

        // tapping a product opens its details
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        viewModel.routeObservable.subscribe { it.dispatchWith(Router(activity, FragmentRouter())) }
        (first[1] as ProductListItemRenderable).onClick()
        assertEquals(ProductDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyNextPageKeepsTheProductsShown() {
        server.seed(stand.host, "$products&publishingState=PUBLISHED",
            """{"results":[${physicalProduct("p2", "Tote")},${physicalProduct("p1", "Mug")}],"nextPageCursor":"c2"}""")
        server.seed(stand.host, "$products&cursor=c2&publishingState=PUBLISHED", """{"results":[]}""")

        viewModel.start()
        assertEquals(listOf("Mug", "Tote"), names(awaitData { it.size > 1 }))

        viewModel.fetchProducts(nextPageRequested = true)
        // The progress footer is in the list while a page loads, so waiting for it to go waits
        // until the empty page has been handled.
        assertEquals(listOf("Mug", "Tote"), names(awaitData { ProgressFooter !in it }))
    }

    @Test
    fun anotherFilterAfterAFailedOneLoadsItsProducts() {
        // No nextPageCursor here, so this list has no further page.
        server.seed(stand.host, "$products&publishingState=PUBLISHED",
            """{"results":[${physicalProduct("p2", "Tote")},${physicalProduct("p1", "Mug")}]}""")

        viewModel.start()
        val first = awaitData { it.size > 1 }

        // the hidden products fail to load (nothing seeded): the filter stays, with an error below it
        (first.first() as ProductFilterItemRenderable).onChanged(ProductVisibilityState.HIDDEN)
        // Nothing is seeded for DRAFT in this test, so the request fails and an error row ends the
        // list.
        val failed = awaitData { it.lastOrNull() == ErrorItemRenderable }

        (failed.first() as ProductFilterItemRenderable).onChanged(ProductVisibilityState.VISIBLE)
        // VISIBLE asks for PUBLISHED again, which is seeded, so both products return.
        assertEquals(listOf("Mug", "Tote"), names(awaitData { names(it).size == 2 }))
    }
}
