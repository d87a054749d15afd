/*
 * Tests ProductRepositoryImpl through ProductsStandIn, checking both the requests the server
 * receives and the rows left in the local Room store. Each test seeds product JSON, then runs
 * repository calls blocking on the io scheduler. It checks the server's stored bodies, the DAO and
 * the preferences that hold paging state. Edits go out as PUTs whose answer the stand's putAnswer
 * supplies. Paging follows the cursor the repository saves in the preferences.
 */
package com.lorroza.android.products.repo

import android.app.Application
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.products.getHasNextPageProductsKey
import com.lorroza.android.products.getNextPageProductsStartKey
import com.lorroza.android.products.model.GiftCardProduct
import com.lorroza.android.products.model.PhysicalProduct
import com.lorroza.android.products.model.ProductId
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVisibilityState
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.io
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Optional

/** The product editor's data: a product loaded, edited, saved and read back, deleted; the inventory's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRepositoryImplTest {

    /**
     * A new server per test; tearDown closes the stand, which stops it and the database.
     */
    private val server = BackendStandIn().start()
    /**
     * The common query of the inventory list request, with no cursor; each test adds its own
     * publishingState and cursor.
     */
    private val products = "/api/3/commerce/products?includeAdditionalInfo=false&includeDescription=false&pageSize=30"
    private val stand = ProductsStandIn(server)
    private val repository = stand.productRepository

    @After
    fun tearDown() = stand.close()

    @Test
    fun anEditedProductIsSavedAndReadBack() {
        server.seed(stand.host, "/api/2/commerce/products/p1", physicalProduct("p1", "Red mug", variants = variant("r", 5)))
        // Refresh loads the product into the local store; getProduct then reads it from there.
        repository.refreshProduct("p1").subscribeOn(io()).blockingAwait()
        val original = repository.getProduct("p1").subscribeOn(io()).blockingGet() as PhysicalProduct
        // Quantity 5 with unlimited false reads as tracked stock of 5.
        assertEquals(ProductStock.Tracked(5), original.variants.single().stock)

        // The PUT's answer is the product as renamed, and the repository stores this answer.
        stand.putAnswer = 200 to physicalProduct("p1", "Blue mug")
        repository.updateProduct(original, original.copy(name = "Blue mug")).subscribeOn(io()).blockingAwait()

        // The stored body is what the repository sent. Tags it was never asked to change still
        // appear, so the update carries the whole product, not just the new name.
        val sent = server.stored(stand.host, "/api/2/commerce/products/p1")!!
        assertTrue(sent, sent.contains("\"name\":\"Blue mug\"") && sent.contains("\"tags\":[\"mugs\"]"))
        assertEquals("Blue mug", repository.observeProduct("p1").subscribeOn(io()).blockingFirst().name)
    }

    @Test
    fun aFeaturedGiftCardIsStoredAsFeatured() {
        // A gift card whose variant has only a price and featuredProduct set to true.
        server.seed(stand.host, "/api/2/commerce/products/g1", """{"id":"g1","productType":"GIFT_CARD","websiteId":"w1","collectionId":"c1",
            "name":"Gift card","description":"<p>Gift card</p>","url":{"fullPath":"/shop/p/g1"},"visibility":{"state":"VISIBLE"},"images":[],
            "featuredProduct":true,"tags":[],"categories":[],"variants":[{"sku":"g1-25","attributes":{},"price":{"currency":"USD","value":"25.00"}}]}""")
        repository.refreshProduct("g1").subscribeOn(io()).blockingAwait()
        assertTrue((repository.getProduct("g1").subscribeOn(io()).blockingGet() as GiftCardProduct).isFeatured)
    }

    @Test
    fun aDeletedProductLeavesTheServerAndTheLocalStore() {
        server.seed(stand.host, "/api/2/commerce/products/p1", physicalProduct("p1", "Red mug"))
        repository.refreshProduct("p1").subscribeOn(io()).blockingAwait()

        // Deleting removes the product on the server and its row in the DAO.
        repository.deleteProduct(ProductId("p1")).subscribeOn(io()).blockingAwait()
        assertNull(server.stored(stand.host, "/api/2/commerce/products/p1"))
        // RxJava 2 does not let a Single emit null, so the missing row is wrapped in an Optional.
        assertNull(Single.fromCallable { Optional.ofNullable(stand.productDao.getProductById("p1")) }.subscribeOn(io()).blockingGet().orElse(null))
    }

    @Test
    fun pagesAccumulateAndABlankCursorEndsThePaging() {
        // The VISIBLE filter is sent as publishingState=PUBLISHED. The first page names c2 as the
        // next cursor.
        server.seed(stand.host, "$products&publishingState=PUBLISHED",
            """{"results":[${physicalProduct("p1", "Mug")}],"nextPageCursor":"c2"}""")
        // This page's cursor is a single space, which the repository takes as the end of paging.
        server.seed(stand.host, "$products&cursor=c2&publishingState=PUBLISHED",
            """{"results":[${physicalProduct("p2", "Tote", variants = variant("t", 0) + "," + variant("t2", 1, "Blue"))}],"nextPageCursor":" "}""")

        // A null cursor asks for the first page and saves the next page's cursor and has-next flag
        // in the preferences.
        repository.fetchProducts(ProductVisibilityState.VISIBLE, null, null, null).subscribeOn(io()).blockingGet()
        assertTrue(stand.prefs.getBoolean(getHasNextPageProductsKey(ProductVisibilityState.VISIBLE)))
        val cursor = stand.prefs.getString(getNextPageProductsStartKey(ProductVisibilityState.VISIBLE))
        assertEquals("c2", cursor)

        // The saved cursor c2 is passed back to get the second page.
        val page2 = repository.fetchProducts(ProductVisibilityState.VISIBLE, cursor, null, null).subscribeOn(io()).blockingGet()
        // Both variants of the tote are kept: one with stock 0 and one with stock 1.
        assertEquals(2, (page2.single() as PhysicalProduct).variants.size)
        // The blank cursor turned the has-next flag off.
        assertFalse(stand.prefs.getBoolean(getHasNextPageProductsKey(ProductVisibilityState.VISIBLE)))
        // The local store now holds products from both pages; the names are sorted because the
        // store's order is not what is being tested.
        assertEquals(listOf("Mug", "Tote"), repository.observeProducts().subscribeOn(io()).blockingFirst().map { it.name }.sortedBy { it })
    }
}
