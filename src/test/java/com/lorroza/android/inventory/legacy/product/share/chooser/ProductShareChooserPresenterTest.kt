/*
 * Builds ProductShareChooserPresenter with real helpers and an inline view that records notices
 * and whether it closed. After p1 is seeded and refreshed, start loads the share options off the
 * test thread, so the test waits until some are shown. It checks which ways are offered, clicks
 * the first one, copy link, and then reads the product page link from the system clipboard.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.inventory.legacy.common.util.Clipboard
import com.lorroza.android.inventory.legacy.common.util.navigation.Router
import com.lorroza.android.inventory.legacy.product.share.ProductShareImageCacher
import com.lorroza.android.inventory.legacy.product.share.ProductShareable
import com.lorroza.android.inventory.util.DomainHelper
import com.lorroza.android.inventory.util.SiteHelper
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.await
import com.lorroza.android.resourcesresolver.StringResolver
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sharing a product: the ways offered, and its page's link copied for pasting elsewhere. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductShareChooserPresenterTest {

    private val server = BackendStandIn().start()
    private val stand = ProductsStandIn(server)
    private val application = stand.application
    /**
     * notes and closed are extra members of the anonymous object; the test can reach them because
     * view is a private property and keeps the object's own type.
     */
    private val view = object : ProductShareChooserContract.View {
        override lateinit var presenter: ProductShareChooserContract.Presenter
        override var shareOptions: List<ProductShareOptionViewModel> = emptyList()
        val notes = mutableListOf<String>()
        var closed = false
        override fun notify(text: String) { notes += text }
        override fun close() { closed = true }
    }
    /**
     * Router needs a real activity, so Robolectric builds one and takes it through setup.
     */
    private val presenter = run {
        val strings = StringResolver(application.resources)
        // The same system clipboard is read back in the test, so the copy can be checked there.
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ProductShareChooserPresenter(view, "p1", DefaultSchedulerProvider(), stand.authStore, stand.productRepository,
            SiteHelper(DomainHelper(stand.clientDepot)), strings, ProductShareOptionViewModelMapper(application.packageManager, strings),
            ProductShareable.Creator(strings, ProductShareImageCacher(application), Clipboard(clipboard),
                Router(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())))
    }

    @After
    fun tearDown() = stand.close()

    @Test
    fun theProductPagesLinkIsCopied() {
        server.seed(stand.host, "/api/2/commerce/products/p1", physicalProduct("p1", "Mug"))
        // The refresh must finish first, so the repository already holds p1 when the presenter
        // asks for it by id.
        stand.productRepository.refreshProduct("p1").subscribeOn(Schedulers.io()).blockingAwait()

        presenter.start()
        // await here is the shared helper imported from the products test package.
        await("the share options") { view.shareOptions.isNotEmpty() }
        // no image to post, and no Instagram on the device: only the link and the system's share sheet
        assertEquals(listOf(ShareIcon.COPY_LINK, ShareIcon.SYSTEM_CHOOSER), view.shareOptions.map { it.icon })

        // The first option is copy link, as the order asserted above shows.
        view.shareOptions.first().onClick()
        // Copying closes the chooser, so the clipboard is read only after the view reports closed.
        await("the chooser to close") { view.closed }
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("http://my-site.sqsp.test/shop/p/p1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The copy gives exactly one notice to the user.
        assertTrue(view.notes.size == 1)
    }
}
