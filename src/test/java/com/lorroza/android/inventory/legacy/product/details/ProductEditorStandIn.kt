/*
 * Assembles a ProductDetailsPresenter over a ProductsStandIn. Its repositories, image handlers,
 * formatters, trackers and schedulers are all built from the stand's client depot, application and
 * auth store, and it reports to the recording EditorView. The view turns each call into
 * inspectable state: event names in calls, title and message pairs in saveErrors, pushed
 * sub-screens in screens, and the product of the latest Root sub-screen in root. The presenter's
 * work runs on schedulers from ThreadingModule, so await repeatedly runs the main looper's queue
 * until a condition on that state holds or ten seconds pass. open and save bundle the
 * seed-start-wait and answer-click-wait sequences that the sub-screen tests share.
 */
package com.lorroza.android.inventory.legacy.product.details

import android.content.Context
import android.net.Uri
import android.os.Looper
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
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsSaveErrorFormatter
import com.lorroza.android.inventory.legacy.product.legacy.ProductApiClient
import com.lorroza.android.inventory.legacy.product.legacy.ProductImagesRepository
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.inventory.tracking.TrackingProductTypeMapper
import com.lorroza.android.products.model.Product
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapp.appProductEventLogger
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.stub.server.silentTracker
import org.robolectric.Shadows.shadowOf
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.state.ProductDetailsUpActionViewState
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct

/**
 * The product editor of one signed-in site against the stand-in, its presenter built as the editor's module builds it
 * and its screen recorded; the sub-screen tests open a product in it and save their edits through it.
 */
class ProductEditorStandIn(val stand: ProductsStandIn) {
    /**
     * Exposed so tests can seed answers and read stored bodies on the same server the presenter
     * talks to.
     */
    val server = stand.server
    private val application = stand.application
    val view = EditorView()
    val permissionErrors = ApplicationPermissionErrorBridge()
    val refreshRelay = RefreshProductsRelay()
    /**
     * Both schedulers come from ThreadingModule; any work they post to the main looper runs only
     * when await idles it.
     */
    private val io = ThreadingModule().provideSubscribeOnIoScheduler()
    private val ui = ThreadingModule().provideObserveOnScheduler()
    /**
     * This single images repository serves the upload handler, the reference handler and the
     * presenter.
     */
    private val images = ProductImagesRepository(ProductApiClient(SquarespaceClient(stand.clientDepot.retrofitter)), StorageAccessor(application), stand.authStore)
    /** The image upload bridge and handlers the editor shares with its root sub-screen (the activity's scope). */
    val bridge = ProductImageUploadBridge()
    /**
     * The upload and reference handlers take the same bridge the presenter receives, so image
     * events pass between them through that one object.
     */
    val uploadHandler = ProductImageUploadHandler(images, StorageAccessor(application), bridge, io, ui)
    val referenceHandler = ProductImageReferenceHandler(images, bridge, io, ui, stand.loggerFactory)
    /**
     * Built inside run so the tracker and database module stay local; the arguments follow the
     * order of the ProductDetailsPresenter constructor.
     */
    val presenter = run {
        val tracker = stand.productEventTracker
        val databases = DatabaseModule()
        // The sites list repository gets the auth client, the cache database's sites list DAO and
        // a UserStore on the "user_store" preferences. The other-site push test depends on it to
        // find w2.
        ProductDetailsPresenter(
            view, images, stand.productRepository, uploadHandler, referenceHandler, bridge,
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

    fun await(what: String, done: () -> Boolean) {
        // The deadline is ten seconds after the first check; on timeout an AssertionError names
        // what was awaited and lists the view's calls so far.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; view saw ${view.calls}")
            // Each pass runs whatever is queued on the main looper, then sleeps 20 ms so work on
            // other threads can advance; a reply taking 300 ms needs about 15 passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the seeded product [id] ([json] as the product endpoint answers it) as the lists open it. */
    fun open(id: String, json: String = physicalProduct(id, "Red mug")) {
        // The default json is physicalProduct(id, "Red mug"), which the sub-screen tests take as
        // the product's starting state.
        server.seed(stand.host, "/api/2/commerce/products/$id", json)
        presenter.onViewProduct(id, null)
        presenter.start(null)
        // root becomes non-null only once the presenter pushes or updates a Root sub-screen
        // carrying the product.
        await("the product") { view.root != null }
    }

    /** Saves the edits, the site answering with [answer]; waits for the editor to close. */
    fun save(answer: String) {
        // The answer is always a 200; tests of refused saves set putAnswer themselves instead of
        // calling this.
        stand.putAnswer = 200 to answer
        presenter.onSaveClicked()
        // This waits for close, so a save that ends in an error instead would time out here after
        // ten seconds.
        await("the save") { "close" in view.calls }
    }

    /** The editor screen as the presenter drives it: what it was told to show. */
    class EditorView : ProductDetailsContract.View {
        override lateinit var presenter: ProductDetailsContract.Presenter
        override var upActionState: ProductDetailsUpActionViewState = ProductDetailsUpActionViewState.DONE
        override var isShareVisible = false
        override var isDeleteVisible = false
        override var isSaveVisible = false
        override var isSaveEnabled = false
        /**
         * Event names are appended in order and duplicates are kept, so "close" in calls is true
         * once any close has happened.
         */
        val calls = mutableListOf<String>()
        val saveErrors = mutableListOf<Pair<String, String>>()
        val screens = mutableListOf<ProductDetailsSubScreen>()
        var root: Product? = null

        private fun screen(screen: ProductDetailsSubScreen) {
            // Only Root sub-screens change root; any other sub-screen leaves it as it was.
            if (screen is ProductDetailsSubScreen.Root) root = screen.product
        }
        /**
         * Updates reach root but are not appended to screens, so screens.last() is always the last
         * pushed sub-screen.
         */
        override fun updateSubScreen(screen: ProductDetailsSubScreen) = screen(screen)
        override fun pushSubScreen(screen: ProductDetailsSubScreen) { screens += screen; screen(screen) }
        /**
         * Only the fact of a pop is recorded; neither screen is kept.
         */
        override fun popSubScreen(poppedScreen: ProductDetailsSubScreen, previousScreen: ProductDetailsSubScreen) { calls += "pop" }
        override fun notifySubScreensOfPickedImages(imageUris: List<Uri>) = Unit
        override fun notifySubScreensOfAssetLibraryImages(imageList: List<AssetLibraryPickerResponse>) = Unit
        override fun showProductShareChooser(productId: String) { calls += "share" }
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showSaveError(errorTitle: String, errorMessage: String) { calls += "saveError"; saveErrors += errorTitle to errorMessage }
        override fun hideSaveError() = Unit
        override fun showDeleteConfirmation(product: Product) { calls += "deleteConfirmation" }
        override fun hideDeleteConfirmation() = Unit
        override fun showDiscardChangesConfirmation() = Unit
        override fun hideDiscardChangesConfirmation() = Unit
        override fun notifyProductSaved() { calls += "saved" }
        override fun notifyWithMessage(message: String) = Unit
        override fun showImagePicker() = Unit
        override fun close() { calls += "close" }
    }
}
