/*
 * Exercises the root sub-screen's image handling with a ProductDetailsRootPresenter joined to the
 * editor from ProductEditorStandIn. The Section view relays each image list change to the editor
 * presenter, and each test then saves and inspects the product body the server stored. opened
 * seeds p1, builds the presenter's converter stack and starts it. Uploads and references finish
 * off the main thread, so awaitUploaded polls the view until each image has an id differing from
 * its temporary one. A picked file is posted to the product's images endpoint, an asset-library
 * pick goes to a content-service reference endpoint instead, and a move only reorders ids.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.root

import android.app.Application
import android.content.Context
import android.net.Uri
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.inventory.di.module.ThreadingModule
import com.lorroza.android.inventory.legacy.product.details.LocalImageSource
import com.lorroza.android.inventory.legacy.product.details.ProductEditorStandIn
import com.lorroza.android.inventory.legacy.product.details.conversion.*
import com.lorroza.android.inventory.legacy.product.details.image.ProductDetailsImageTooltipStatePersister
import com.lorroza.android.inventory.legacy.product.details.state.*
import com.lorroza.android.inventory.legacy.tracking.CommerceEventTracker
import com.lorroza.android.inventory.picker.AssetLibraryPickerResponse
import com.lorroza.android.money.Money
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import com.lorroza.stub.server.silentTracker
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The editor's images: a picked image uploaded, an asset-library image referenced, a reorder; each saved with the product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsRootImagesTest {

    /**
     * The editor, the server checks and the stand all share this one ProductsStandIn, so the
     * bodies read in saved are the ones the editor's save wrote.
     */
    private val stand = ProductsStandIn(BackendStandIn().start())
    private val server = stand.server
    private val editor = ProductEditorStandIn(stand)
    /**
     * Section is an inner class so its callbacks can reach editor; opened assigns its presenter.
     */
    private val section = Section()
    /**
     * Path of p1 on the server; the upload path used in the tests appends /images to it.
     */
    private val product = "/api/2/commerce/products/p1"

    @After
    fun tearDown() = stand.close()

    /** The root sub-screen as its fragment joins it: image edits go to the editor as the activity passes them. */
    private inner class Section : ProductDetailsRootContract.View {
        override lateinit var presenter: ProductDetailsRootContract.Presenter
        override var description: ProductDescriptionViewState? = null
        override var visibility: ProductVisibilityViewState? = null
        override var images: ProductImagesViewState? = null
        override var isImageHelpTooltipVisible = false
        override var isImageEditOverlayVisible = false
        override var name: ProductNameViewState? = null
        override var price: ProductPriceViewState? = null
        override var value: ProductValueViewState? = null
        override var stock: StockViewState? = null
        override var subscription: ProductSubscriptionViewState? = null
        override var variants: ProductVariantsViewState? = null
        override var sku: ProductSkuViewState? = null
        // This is the only callback with an effect; without the forwarding, the editor's save
        // would not include added or moved images.
        override fun notifyOfImageUpdate(images: List<ProductImage>) = editor.presenter.onImagesUpdated(images)
        override fun notifyOfNameUpdate(name: String) = Unit
        override fun notifyOfSaveInvalidityFix(reason: ProductDetailsSaveInvalidityReason) = Unit
        override fun notifyOfSaveInvalidityAddition(reason: ProductDetailsSaveInvalidityReason) = Unit
        override fun scrollImagesToPosition(position: Int) = Unit
        override fun showImagePicker() = Unit
        override fun notifyOfRegularPriceUpdate(price: Money) = Unit
        override fun notifyOfSalePriceUpdate(salePrice: Money) = Unit
        override fun notifyOfSaleStatusUpdate(isOnSale: Boolean) = Unit
        override fun notifyOfValueUpdate(value: Money) = Unit
        override fun notifyOfStockUpdate(stock: ProductStock) = Unit
        override fun notifyOfSkuUpdate(sku: String) = Unit
    }

    /**
     * images is spliced raw into the JSON array, so callers pass already formatted image objects
     * joined by commas; the empty default leaves the array empty.
     */
    private fun opened(images: String = ""): ProductDetailsRootPresenter {
        editor.open("p1", physicalProduct("p1", "Red mug").replace("\"images\":[]", "\"images\":[$images]"))
        val app = stand.application
        val strings = StringResolver(app.resources)
        val imageModels = ProductModelImageConverter()
        // editor.view.root must already be set by open, and the assertion fails at once if it is
        // not; section gets the presenter in apply before start runs.
        return ProductDetailsRootPresenter(section, editor.view.root!!,
            ProductDetailsConverter(ProductDetailsNameConverter(), ProductDetailsDescriptionConverter(),
                ProductDetailsImagesConverter(ProductDetailsImageConverter()), ProductDetailsPriceConverter(), ProductDetailsStockConverter(5),
                ProductDetailsSkuConverter(), ProductDetailsSubscriptionConverter(strings),
                ProductDetailsVariantsConverter(5, appMoneyFormatter(app.resources), strings), ProductDetailsValueConverter(), ProductDetailsVisibilityConverter()),
            ProductImageRequestConverter(imageModels, ProductDetailsImageErrorConverter()), imageModels,
            editor.uploadHandler, editor.referenceHandler, editor.bridge,
            ProductDetailsImageTooltipStatePersister(PreferenceAccessor(app.getSharedPreferences("ProductDetailsImageTooltipStatePrefs", Context.MODE_PRIVATE))),
            strings, CommerceEventTracker(silentTracker(app)),
            ThreadingModule().provideSubscribeOnIoScheduler(), ThreadingModule().provideObserveOnScheduler()
        ).apply { section.presenter = this; start() }
    }

    /**
     * This is true only when exactly count images are shown and each is Uploaded with an id
     * differing from its tempId; a null images state counts as not done.
     */
    private fun awaitUploaded(count: Int) = editor.await("the images") {
        section.images?.images?.let { it.size == count && it.all { image -> image is ProductImageViewState.Uploaded && image.id != image.tempId } } == true
    }

    /**
     * Fails with an assertion error if nothing was stored for p1, so a missing save shows up right
     * at the check that needs it.
     */
    private fun saved() = server.stored(stand.host, product)!!

    @Test
    fun aPickedImageIsUploadedAndSavedWithTheProduct() {
        val root = opened()
        // The upload answer is seeded before the pick so the POST finds it; img9 is the id the
        // save must then list.
        server.seedPostAnswer(stand.host, "$product/images", """{"contentItem":{"id":"img9","mediaFocalPoint":{"x":0.5,"y":0.5}}}""")
        val picked = File(stand.application.cacheDir, "picked.png").apply { writeBytes(PNG) }
        // The editor presenter is told of the pick, as the activity would do, before the root
        // presenter is asked to add the same file.
        editor.presenter.onImagesPicked(listOf(Uri.fromFile(picked)), LocalImageSource.FILES)
        root.onImagesPickedForAddition(listOf(Uri.fromFile(picked)))
        // The test saves only after the image carries a server id, since the order sent must name
        // img9.
        awaitUploaded(1)
        editor.save(physicalProduct("p1", "Red mug"))
        assertTrue(saved(), saved().contains("\"newImageOrder\":[\"img9\"]"))
    }

    @Test
    fun aLibraryImageIsReferencedNotUploaded() {
        // The account is stored before opened, so the presenter starts with it already in the auth
        // store.
        stand.authStore.setAccount(MemberAccount("m1", "ann@example.com", "Ann", null))
        val root = opened()
        // The reference endpoint answers with img7, the id the saved order must list.
        server.seedPostAnswer(stand.host, "/api/content-service/product/1.1/websites/w1/products/c1/product-items/p1/child-images/image-reference",
            """{"id":"img7","websiteId":"w1"}""")
        root.onAssetLibraryImagesPickedForAddition(listOf(AssetLibraryPickerResponse("a7", "https://assets.test/a7.png")))
        awaitUploaded(1)
        editor.save(physicalProduct("p1", "Red mug"))
        assertTrue(saved(), saved().contains("\"newImageOrder\":[\"img7\"]"))
        // Nothing was stored under the product's upload path, so the library image was referenced
        // and not uploaded.
        assertNull(server.stored(stand.host, "$product/images"))
    }

    @Test
    fun aReorderIsSaved() {
        // Three existing images, i1, i2 and i3, come with the product, so no upload or await is
        // involved.
        val root = opened(listOf("i1", "i2", "i3").joinToString(",") { """{"id":"$it","url":"https://assets.test/$it.png"}""" })
        // Moving index 0 to index 2 takes i1 out and puts it last, so i1, i2, i3 becomes i2, i3,
        // i1, the order asserted below.
        root.onImageMoved(0, 2)
        editor.save(physicalProduct("p1", "Red mug"))
        assertTrue(saved(), saved().contains("\"newImageOrder\":[\"i2\",\"i3\",\"i1\"]"))
    }

    /**
     * PNG is written to the picked file so the upload sends real image bytes; 0 is the DEFAULT
     * flag of android.util.Base64.
     */
    private companion object {
        /** A 1×1 PNG. */
        val PNG: ByteArray = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)
    }
}
