/*
 * Walks through adding a product by driving the view models directly, with plain AppCompatActivity
 * screens behind their routers. SelectProductPageViewModel lists the store pages from the seeded
 * GetCollections answer. A click on a page starts SelectProductTypeActivity and finishes the page
 * screen. SelectProductTypeViewModel is started with the page id from that intent, and it routes
 * the physical type to ProductDetailsActivity with a CreateProduct action. Each routeObservable is
 * subscribed before anything is clicked. stand supplies the application, repository, tracker and
 * logger factory, and tearDown closes it.
 */
package com.lorroza.android.inventory.legacy.product.create

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.di.module.commerceProductEventLogger
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.inventory.legacy.product.create.selectpage.ProductPageRenderable
import com.lorroza.android.inventory.legacy.product.create.selectpage.SelectProductPageViewModel
import com.lorroza.android.inventory.legacy.product.create.selecttype.ProductTypeRenderable
import com.lorroza.android.inventory.legacy.product.create.selecttype.SelectProductTypeActivity
import com.lorroza.android.inventory.legacy.product.create.selecttype.SelectProductTypeViewModel
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsAction
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.inventory.tracking.TrackingProductTypeMapper
import com.lorroza.android.inventory.ui.router.FragmentRouter
import com.lorroza.android.inventory.ui.router.Router
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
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

/** Adding a product: the store pages offered, the page chosen, the type chosen, the editor opened for a new product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddProductFlowTest {

    private val server = BackendStandIn().start()
    /**
     * stand.close() in tearDown ends the test; server is not stopped separately here.
     */
    private val stand = ProductsStandIn(server)
    private val application = stand.application
    private val logger = commerceProductEventLogger(stand.productEventTracker)

    @After
    fun tearDown() = stand.close()

    @Test
    fun theChosenStorePageAndTypeOpenTheEditorForANewProduct() {
        // There are three collections: c2 and c1 have type "13", and c9 has type "1". Only Shop
        // and Gifts are expected, ordered by title, so Gifts (c1) comes before Shop (c2).
        server.seed(stand.host, "/api/2/commondata/GetCollections", """{"collections":{
            "c2":{"id":"c2","websiteId":"w1","enabled":true,"type":"13","title":"Shop"},
            "c9":{"id":"c9","websiteId":"w1","enabled":true,"type":"1","title":"Blog"},
            "c1":{"id":"c1","websiteId":"w1","enabled":true,"type":"13","title":"Gifts"}}}""")

        // the store pages, by title, without the other pages
        val pages = SelectProductPageViewModel(DefaultSchedulerProvider(), stand.productRepository, logger, stand.loggerFactory)
        // test() subscribes before start(), so the first list pushed is recorded.
        val pageList = pages.dataObservable.test()
        val pageScreen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each route is dispatched through a Router on pageScreen, so the activities it starts
        // show up in its shadow.
        pages.routeObservable.subscribe { it.dispatchWith(Router(pageScreen, FragmentRouter())) }
        pages.start()
        val deadline = System.currentTimeMillis() + 10_000
        // The list arrives from background work. The main looper is idled every 20 ms until a
        // value comes or 10 seconds pass; if no value comes, values().last() below throws on the
        // empty list.
        while (pageList.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Each item is cast to ProductPageRenderable, and any other renderable would throw here.
        val offered = pageList.values().last().map { it as ProductPageRenderable }
        assertEquals(listOf("c1", "c2"), offered.map { it.collectionId })

        // The first offered page is Gifts, with id c1.
        offered.first().onClick()
        val typeIntent = shadowOf(pageScreen).nextStartedActivity
        assertEquals(SelectProductTypeActivity::class.java.name, typeIntent.component!!.className)
        assertTrue(pageScreen.isFinishing)

        // the type screen, started as the page screen asked
        val types = SelectProductTypeViewModel(logger, TrackingProductTypeMapper())
        val typeList = types.dataObservable.test()
        // The type screen is built from typeIntent, as the page screen asked.
        val typeScreen = Robolectric.buildActivity(AppCompatActivity::class.java, typeIntent).setup().get()
        types.routeObservable.subscribe { it.dispatchWith(Router(typeScreen, FragmentRouter())) }
        // productPageId is the extra the page screen wrote, here c1, and !! fails if it is
        // missing.
        types.start(typeIntent.getStringExtra("productPageId")!!)
        // first throws if no renderable has the PHYSICAL type.
        val physical = typeList.values().last().map { it as ProductTypeRenderable }.first { it.type == ProductType.PHYSICAL }

        physical.onClick()
        val editorIntent = shadowOf(typeScreen).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, editorIntent.component!!.className)
        // The action carries the page chosen first, c1, and the type chosen second.
        assertEquals(ProductDetailsAction.CreateProduct("c1", ProductType.PHYSICAL),
            editorIntent.getParcelableExtra<ProductDetailsAction>("ProductDetailsActivity_productAction"))
        assertTrue(typeScreen.isFinishing)
    }
}
