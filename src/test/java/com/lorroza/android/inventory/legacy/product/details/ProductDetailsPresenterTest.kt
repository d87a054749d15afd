/*
 * Drives the product editor's presenter end to end under Robolectric. Each test starts a
 * BackendStandIn, builds a ProductsStandIn on it and a ProductEditorStandIn that holds the
 * presenter and a recording view. It then calls presenter methods in the order the screen would
 * and polls the view until the awaited effect appears. Assertions check three places: what the
 * view was told, what the server stored at the product path, and what the repository reads back.
 * The refresh relay's test observer counts reload signals for the product lists. The tests expect
 * one signal after a successful save or delete, and none after a refused save.
 */
package com.lorroza.android.inventory.legacy.product.details

import android.app.Application
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product editor, opened from a low-stock push: the product loaded, renamed and saved; deleted; a refused save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsPresenterTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own started
     * server, stand and presenter; tearDown closes the stand after each one.
     */
    private val server = BackendStandIn().start()
    private val stand = ProductsStandIn(server)
    private val editor = ProductEditorStandIn(stand)
    private val view = editor.view
    private val presenter = editor.presenter
    /**
     * The test observer subscribes before any step runs, so valueCount() counts every reload
     * signal sent during the test.
     */
    private val refreshes = editor.refreshRelay.refreshProductsBridge.test()

    @After
    fun tearDown() = stand.close()

    private fun await(what: String, done: () -> Boolean) = editor.await(what, done)

    /**
     * The product is seeded before the presenter is told which product to view, and start is
     * called last, after the view and notification calls. start takes null here, whereas the
     * other-site test passes a site id.
     */
    private fun openFromLowStockPush() {
        server.seed(stand.host, "/api/2/commerce/products/p1", physicalProduct("p1", "Red mug"))
        presenter.onViewProduct("p1", null)
        presenter.trackNotification(ProductDetailsActivityExtras.PushType.LOW_STOCK)
        presenter.start(null)
        await("the product") { view.root != null }
        assertEquals("Red mug", view.root!!.name)
    }

    @Test
    fun aRenamedProductIsSavedAndTheListsAreToldToReload() {
        openFromLowStockPush()

        // The answer to the next PUT is set before the save as a status and body pair: 200 and the
        // product renamed to "Blue mug".
        stand.putAnswer = 200 to physicalProduct("p1", "Blue mug")
        presenter.onNameUpdated("Blue mug")
        presenter.onSaveClicked()
        await("the save") { "close" in view.calls }

        assertTrue(view.calls.toString(), "saved" in view.calls)
        // The stored value is the JSON body the presenter sent, so finding the serialized name
        // pair shows that the rename reached the request.
        assertTrue(server.stored(stand.host, "/api/2/commerce/products/p1")!!.contains("\"name\":\"Blue mug\""))
        // subscribeOn(Schedulers.io()) runs the repository read on an IO thread while the test
        // thread blocks in blockingGet for the product.
        assertEquals("Blue mug", stand.productRepository.getProduct("p1").subscribeOn(Schedulers.io()).blockingGet().name)
        assertEquals(1, refreshes.valueCount())
    }

    @Test
    fun aConfirmedDeleteRemovesTheProductAndClosesTheEditor() {
        openFromLowStockPush()

        // Deleting takes two steps: the click only makes the view show a confirmation, and
        // onDeleteConfirmed is what is expected to remove the product.
        presenter.onDeleteClicked()
        assertTrue("deleteConfirmation" in view.calls)
        presenter.onDeleteConfirmed()
        await("the delete") { "close" in view.calls }

        // After the delete the server is expected to hold nothing at the product path, which is
        // why the result is checked for null.
        assertNull(server.stored(stand.host, "/api/2/commerce/products/p1"))
        assertEquals(1, refreshes.valueCount())
    }

    @Test
    fun aSaveTheServerRefusesShowsItsReasonAndKeepsTheEditorOpen() {
        openFromLowStockPush()

        // The answer is a 400 with an error body. The test waits until showSaveError has recorded
        // an entry, then expects neither a close nor a reload signal.
        stand.putAnswer = 400 to """{"errorType":"NEGATIVE_STOCK_LEVEL","details":"Stock can't be negative"}"""
        presenter.onNameUpdated("Blue mug")
        presenter.onSaveClicked()
        await("the save error") { view.saveErrors.isNotEmpty() }

        assertTrue("close" !in view.calls)
        assertEquals(0, refreshes.valueCount())
    }

    @Test
    fun aNewProductIsCreatedOnTheChosenStorePageAndOpened() {
        // seedPostAnswer sets what a POST to the c1 path returns: product p5 in collection c1. The
        // test expects the opened root to be that product.
        server.seedPostAnswer(stand.host, "/api/2/commerce/products/c1", physicalProduct("p5", "", collectionId = "c1"))

        presenter.onCreateProduct("c1", ProductType.PHYSICAL)
        presenter.start(null)
        await("the new product") { view.root != null }

        assertEquals("p5", view.root!!.id)
        assertEquals("c1", view.root!!.collectionId)
    }

    @Test
    fun aPushForAnotherOfTheMembersSitesOpensTheProductOnThatSite() {
        // Two sites are seeded for the account and the push names w2. start("w2") is expected to
        // switch the auth store to the "shop" identifier and load p9 from shop's host.
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[
            {"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"},
            {"id":"w2","identifier":"shop","title":"Shop","authenticUrl":"http://shop.sqsp.test","createdOn":1,"lastLogin":1,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"4"}]}""")
        server.seed("shop.sqsp.test", "/api/2/commerce/products/p9", physicalProduct("p9", "Shop mug"))

        presenter.onViewProduct("p9", null)
        presenter.trackNotification(ProductDetailsActivityExtras.PushType.STOCK_DEPLETED)
        presenter.start("w2")
        await("the product") { view.root != null }

        assertEquals("Shop mug", view.root!!.name)
        assertEquals("shop", stand.authStore.getCommerceIdentifier())
    }
}
