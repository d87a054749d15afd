/*
 * Checks the variant editor against the server. openVariant seeds p1 with one variant, refreshes
 * it and reads it through the repository, then starts a VariantDetailsPresenter over that variant
 * with a RecordingView. Edits are made through presenter calls, and the save's results come back
 * through the observe scheduler, so await keeps running the main looper until the view shows the
 * expected state. One test checks the stored request and the product read back; the other answers
 * the PUT with 403 and checks that the error reaches the permission bridge and not the view's save
 * error.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import android.app.Application
import android.os.Looper
import com.lorroza.android.commerce.common.permissions.ApiExceptionPermissionError
import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import com.lorroza.android.inventory.di.module.ThreadingModule
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsSaveErrorFormatter
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsUpActionViewState
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSubScreen
import com.lorroza.android.inventory.legacy.tracking.EventTracker
import com.lorroza.android.money.Money
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The variant editor: a new price and stock saved to the site and read back; a save the site forbids goes to the permission bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariantDetailsPresenterTest {

    /**
     * The server is started on construction and shared with stand, which builds the repository on
     * it.
     */
    private val server = BackendStandIn().start()
    private val stand = ProductsStandIn(server)
    private val view = RecordingView()
    /**
     * This one bridge is both given to the presenter and observed by the forbidden-save test.
     */
    private val permissionErrors = ApplicationPermissionErrorBridge()

    @After
    fun tearDown() = stand.close()

    /**
     * Polls done for up to 10 000 ms, running queued main-looper tasks and sleeping 20 ms between
     * checks; on timeout the error lists the view's calls to show how far the flow got.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; view saw ${view.calls}")
            // Under Robolectric, results posted to the main looper stay queued until it is idled,
            // so without this done could never turn true.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openVariant(): VariantDetailsPresenter {
        // The variant opens with stock 4, the base from which the sent quantity change is
        // measured.
        server.seed(stand.host, "/api/2/commerce/products/p1", physicalProduct("p1", "Red mug", variants = variant("p1-sku", 4)))
        // The refresh must finish first, so the repository holds p1 when getProduct reads it; the
        // cast fails at once if the product has no variants.
        stand.productRepository.refreshProduct("p1").subscribeOn(Schedulers.io()).blockingAwait()
        val product = stand.productRepository.getProduct("p1").subscribeOn(Schedulers.io()).blockingGet() as ProductWithVariants
        val threading = ThreadingModule()
        val strings = StringResolver(stand.application.resources)
        // view.presenter is set in also before start, so the view is fully joined when the
        // presenter begins.
        return VariantDetailsPresenter(
            view, product.variants.single(), product, stand.productRepository, ProductDetailsSaveErrorFormatter(strings), strings,
            permissionErrors, EventTracker(stand.productEventTracker),
            threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler()
        ).also { view.presenter = it; it.start() }
    }

    @Test
    fun aNewPriceAndStockAreSavedAndReadBack() {
        val presenter = openVariant()
        presenter.onRegularPriceUpdated(Money("USD", BigDecimal("15.00")))
        presenter.onStockUpdated(ProductStock.Tracked(9))
        // Both edits differ from the opened variant, so the test waits for save to show and for up
        // to mean discarding changes.
        await("the save button") { view.isSaveVisible && view.upActionState == VariantDetailsUpActionViewState.DISCARD_CHANGES }

        // The server's answer to the PUT already holds stock 9 and price 15.00, which the
        // repository then holds and the checks below read.
        stand.putAnswer = 200 to physicalProduct("p1", "Red mug", variants = variant("p1-sku", 9, price = "15.00"))
        presenter.onSaveClicked()
        // notifyWithMessage is the signal that the save finished.
        await("the save") { "message" in view.calls }

        val sent = server.stored(stand.host, "/api/2/commerce/products/p1")!!
        // the stock goes as the change from what the editor opened with (4 to 9)
        assertTrue(sent, sent.contains("\"value\":\"15.00\"") && sent.contains("\"quantityChange\":5"))
        // The cast fails if the saved variant comes back as anything other than a physical
        // variant.
        val saved = (stand.productRepository.getProduct("p1").subscribeOn(Schedulers.io()).blockingGet() as ProductWithVariants).variants.single() as com.lorroza.android.products.model.PhysicalProductVariant
        assertEquals(ProductStock.Tracked(9), saved.stock)
        assertEquals(BigDecimal("15.00"), saved.price.value)
        // Once the save is applied, the edits are no longer pending and save hides again.
        await("no pending edits") { !view.isSaveVisible }
    }

    @Test
    fun aForbiddenSaveGoesToThePermissionBridge() {
        // Subscribing before the save means the emission is recorded, whatever thread it arrives
        // on.
        val errors = permissionErrors.permissionErrorRelay.test()
        val presenter = openVariant()
        // A single edit is enough for there to be something to save.
        presenter.onStockUpdated(ProductStock.Untracked)

        // The PUT is answered with status 403 and an empty JSON object.
        stand.putAnswer = 403 to "{}"
        presenter.onSaveClicked()
        await("the permission error") { errors.valueCount() == 1 }

        assertEquals(ApiExceptionPermissionError, errors.values().single())
        // A forbidden save goes to the bridge alone and shows no save error on the view.
        assertTrue(view.saveErrors.isEmpty())
    }

    /** The variant screen as the presenter drives it. */
    private class RecordingView : VariantDetailsContract.View {
        override lateinit var presenter: VariantDetailsContract.Presenter
        /**
         * Volatile so the polling loop sees writes made from any thread.
         */
        @Volatile override var isSaveVisible = false
        @Volatile override var isSaveEnabled = false
        @Volatile override var upActionState = VariantDetailsUpActionViewState.DONE
        /**
         * Only notifyWithMessage and closeWithResult are recorded here; await's timeout message
         * prints this list.
         */
        val calls = mutableListOf<String>()
        val saveErrors = mutableListOf<String>()
        override fun hideKeyboardInput() = Unit
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        /**
         * Only the title is kept, which is enough to count save errors.
         */
        override fun showSaveError(errorTitle: String, errorMessage: String) { saveErrors += errorTitle }
        override fun hideSaveError() = Unit
        override fun notifyWithMessage(message: String) { calls += "message" }
        override fun showDiscardChangesConfirmation() = Unit
        override fun hideDiscardChangesConfirmation() = Unit
        override fun closeWithResult(originalVariant: ProductVariant, updatedVariant: ProductVariant) { calls += "close" }
        override fun pushSubScreen(screen: VariantDetailsSubScreen) = Unit
        override fun popSubScreen(poppedScreen: VariantDetailsSubScreen, previousScreen: VariantDetailsSubScreen) = Unit
    }
}
