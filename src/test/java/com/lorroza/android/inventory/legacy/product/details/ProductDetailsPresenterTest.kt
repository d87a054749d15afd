package com.lorroza.android.inventory.legacy.product.details

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.app.Application
import com.lorroza.android.commerce.di.module.commerceProductEventLogger
import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.inventory.di.module.ThreadingModule
import com.lorroza.android.inventory.internal.RefreshProductsRelay
import com.lorroza.android.inventory.internal.StorageAccessor
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageReferenceHandler
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadBridge
import com.lorroza.android.inventory.legacy.product.details.image.upload.ProductImageUploadHandler
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsUpActionViewState
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsSaveErrorFormatter
import com.lorroza.android.inventory.legacy.product.legacy.ProductApiClient
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker
import com.lorroza.android.inventory.tracking.TrackingProductTypeMapper
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.model.Product
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapp.appProductEventLogger
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.silentTracker
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product editor, opened from a low-stock push: the product loaded, renamed and saved; deleted; a refused save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsPresenterTest {

    private val server = BackendStandIn().start()
    private val stand = ProductsStandIn(server)
    private val application = stand.application
    private val view = RecordingView()
    private val permissionErrors = ApplicationPermissionErrorBridge()
    private val refreshRelay = RefreshProductsRelay()
    private val refreshes = refreshRelay.refreshProductsBridge.test()
    private val presenter = run {
        val threading = ThreadingModule()
        val io = threading.provideSubscribeOnIoScheduler()
        val ui = threading.provideObserveOnScheduler()
        val images = ProductImagesRepository(ProductApiClient(SquarespaceClient(stand.clientDepot.retrofitter)), StorageAccessor(application), stand.authStore)
        val bridge = ProductImageUploadBridge()
        val tracker = stand.productEventTracker
        val databases = DatabaseModule()
        ProductDetailsPresenter(
            view, images, stand.productRepository,
            ProductImageUploadHandler(images, StorageAccessor(application), bridge, io, ui),
            ProductImageReferenceHandler(images, bridge, io, ui, stand.loggerFactory), bridge,
            ProductDetailsSaveErrorFormatter(StringResolver(application.resources)), StringResolver(application.resources),
            CommerceEventTracker(silentTracker(application)), permissionErrors, io, ui,
            commerceProductEventLogger(tracker),
            appProductEventLogger(tracker),
            TrackingProductTypeMapper(),
            SitesListRepository(ExternalModule().providesAuthClient(stand.clientDepot), databases.providesSitesListDao(databases.providesCacheDatabase(application)),
                SitesListEntityConverter(), stand.authStore, UserStore(PreferenceAccessor(application.getSharedPreferences("user_store", Context.MODE_PRIVATE)))),
            stand.authStore, refreshRelay
        )
    }

    @After
    fun tearDown() = stand.close()

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; view saw ${view.calls}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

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

        stand.putAnswer = 200 to physicalProduct("p1", "Blue mug")
        presenter.onNameUpdated("Blue mug")
        presenter.onSaveClicked()
        await("the save") { "close" in view.calls }

        assertTrue(view.calls.toString(), "saved" in view.calls)
        assertTrue(server.stored(stand.host, "/api/2/commerce/products/p1")!!.contains("\"name\":\"Blue mug\""))
        assertEquals("Blue mug", stand.productRepository.getProduct("p1").subscribeOn(Schedulers.io()).blockingGet().name)
        assertEquals(1, refreshes.valueCount())
    }

    @Test
    fun aConfirmedDeleteRemovesTheProductAndClosesTheEditor() {
        openFromLowStockPush()

        presenter.onDeleteClicked()
        assertTrue("deleteConfirmation" in view.calls)
        presenter.onDeleteConfirmed()
        await("the delete") { "close" in view.calls }

        assertNull(server.stored(stand.host, "/api/2/commerce/products/p1"))
        assertEquals(1, refreshes.valueCount())
    }

    @Test
    fun aSaveTheServerRefusesShowsItsReasonAndKeepsTheEditorOpen() {
        openFromLowStockPush()

        stand.putAnswer = 400 to """{"errorType":"NEGATIVE_STOCK_LEVEL","details":"Stock can't be negative"}"""
        presenter.onNameUpdated("Blue mug")
        presenter.onSaveClicked()
        await("the save error") { view.saveErrors.isNotEmpty() }

        assertTrue("close" !in view.calls)
        assertEquals(0, refreshes.valueCount())
    }

    @Test
    fun aNewProductIsCreatedOnTheChosenStorePageAndOpened() {
        server.seedPostAnswer(stand.host, "/api/2/commerce/products/c1", physicalProduct("p5", "", collectionId = "c1"))

        presenter.onCreateProduct("c1", ProductType.PHYSICAL)
        presenter.start(null)
        await("the new product") { view.root != null }

        assertEquals("p5", view.root!!.id)
        assertEquals("c1", view.root!!.collectionId)
    }

    @Test
    fun aPushForAnotherOfTheMembersSitesOpensTheProductOnThatSite() {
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

    /** The editor screen as the presenter drives it: what it was told to show. */
    private class RecordingView : ProductDetailsContract.View {
        override lateinit var presenter: ProductDetailsContract.Presenter
        override var upActionState: ProductDetailsUpActionViewState = ProductDetailsUpActionViewState.DONE
        override var isShareVisible = false
        override var isDeleteVisible = false
        override var isSaveVisible = false
        override var isSaveEnabled = false
        val calls = mutableListOf<String>()
        val saveErrors = mutableListOf<Pair<String, String>>()
        var root: Product? = null

        private fun screen(screen: ProductDetailsSubScreen) {
            if (screen is ProductDetailsSubScreen.Root) root = screen.product
        }
        override fun updateSubScreen(screen: ProductDetailsSubScreen) = screen(screen)
        override fun pushSubScreen(screen: ProductDetailsSubScreen) = screen(screen)
        override fun popSubScreen(poppedScreen: ProductDetailsSubScreen, previousScreen: ProductDetailsSubScreen) = Unit
        override fun notifySubScreensOfPickedImages(imageUris: List<Uri>) = Unit
        override fun notifySubScreensOfAssetLibraryImages(imageList: List<AssetLibraryPickerResponse>) = Unit
        override fun showProductShareChooser(productId: String) { calls += "share" }
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showSaveError(errorTitle: String, errorMessage: String) { saveErrors += errorTitle to errorMessage }
        override fun hideSaveError() = Unit
        override fun showDeleteConfirmation(product: Product) { calls += "deleteConfirmation" }
        override fun hideDeleteConfirmation() = Unit
        override fun showDiscardChangesConfirmation() { calls += "discard" }
        override fun hideDiscardChangesConfirmation() = Unit
        override fun notifyProductSaved() { calls += "saved" }
        override fun notifyWithMessage(message: String) { calls += "message" }
        override fun showImagePicker() = Unit
        override fun close() { calls += "close" }
    }
}
