/*
 * Drives VariantSheetViewModel with the product repository and settings of a PosStoreStandIn
 * store, a CartRepositoryImpl, and a route publisher whose emissions mean the sheet closed. setUp
 * seeds a mug with Red, Blue and Green variants, then loads the settings and the product before
 * any test starts the view model. Each test starts the sheet on a product and an optional cart
 * SKU, acts only through callbacks on the renderables it awaits, and reads the cart directly to
 * check the outcome. The last test seeds its own service product and two cart lines to check the
 * single-quantity rule.
 */
package com.lorroza.android.commerce.pos.variant

import android.app.Application
import android.os.Looper
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.common.ProductPriceFormatter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The POS variant sheet: a variant and quantity chosen and put in the cart; a sold-out one refused; a cart line changed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariantSheetViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val application = pos.application
    /**
     * The view model and the tests share this cart, so whatever the bag button adds can be read
     * back with observeCart.
     */
    private val cart = CartRepositoryImpl()
    private val routes = PosRoutePublisher()
    /**
     * Any emitted route means the sheet asked to close; the first test only counts them.
     */
    private val closed = routes.routeObservable.test()
    private val viewModel = run {
        val money = appMoneyFormatter(application.resources)
        val strings = StringResolver(application.resources)
        VariantSheetViewModel(pos.products.productRepository, pos.settingsRepository,
            VariantSheetConverter(strings, ProductPriceFormatter(money, strings)), DefaultSchedulerProvider(), cart, routes, pos.eventTracker)
    }
    private val sheets = viewModel.sheetObservable.test()

    @Before
    fun setUp() {
        server.seed(pos.host, "/api/1/commerce/pos/settings", posSettings())
        server.seed(pos.host, "/api/2/commerce/products/mug", physicalProduct("mug", "Mug",
            variants = variant("red", 3, "Red") + "," + variant("blue", 0, "Blue") + "," + variant("green", null, "Green")))
        // Both loads are awaited on io before any test starts the view model.
        pos.settingsRepository.refreshPosSettings(false).andThen(pos.products.productRepository.refreshProduct("mug"))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    @After
    fun tearDown() = pos.close()

    /**
     * Same polling as the other tests: only the newest sheet is tested, and on timeout the message
     * lists every sheet seen.
     */
    private fun await(what: String, done: (VariantSheetRenderable) -> Boolean): VariantSheetRenderable {
        val deadline = System.currentTimeMillis() + 10_000
        while (sheets.values().lastOrNull()?.let(done) != true) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; sheets: ${sheets.values()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return sheets.values().last()
    }

    /**
     * single throws unless exactly one Color attribute and exactly one value with that display
     * name exist, so a renamed attribute or value fails here.
     */
    private fun VariantSheetRenderable.pick(value: String) =
        attributes.single { it.attributeName == "Color" }.values.single { it.displayName == value }.onClick(true)

    @Test
    fun aChosenVariantAndQuantityGoIntoTheCartAndTheSheetCloses() {
        viewModel.start("mug", null)
        // No variant is chosen yet, so the bag button starts disabled.
        val first = await("the sheet") { true }
        assertFalse(first.bagButtonRenderable.actionButtonEnabled)

        first.pick("Red")
        // Quantity is raised on the sheet that shows red chosen, and the next await expects it to
        // read 2.
        await("red chosen") { it.bagButtonRenderable.actionButtonEnabled }.quantityRenderable.plusOnClick()
        val chosen = await("two of them") { it.quantityRenderable.text == "2" }
        chosen.bagButtonRenderable.onActionButtonClicked()

        // The await predicate ignores the sheet and reads the cart, so this simply polls until the
        // add lands.
        await("the cart") { cart.observeCart().blockingFirst().products.isNotEmpty() }
        // The cart maps each product-and-SKU pair to a quantity: here the red mug, two of them.
        assertEquals(mapOf(CartItem.Product("mug", "red") to 2), cart.observeCart().blockingFirst().products)
        assertTrue(closed.valueCount() > 0)
    }

    @Test
    fun aSoldOutVariantCannotBeAddedAndSaysSo() {
        viewModel.start("mug", null)
        await("the sheet") { true }.pick("Blue")

        val soldOut = await("blue chosen") { it.bagButtonRenderable.errorTextEnabled }
        assertFalse(soldOut.bagButtonRenderable.actionButtonEnabled)
        // The callback is called directly even though the button is disabled, so the empty cart
        // shows that the view model itself refuses the add.
        soldOut.bagButtonRenderable.onActionButtonClicked()
        // Read without waiting, so this checks the cart right after the click.
        assertEquals(emptyMap<CartItem.Product, Int>(), cart.observeCart().blockingFirst().products)
    }

    @Test
    fun aCartLineOpensOnItsVariantAndQuantityAndTakesTheNewChoice() {
        // The line exists before start, and start gets its SKU, so the sheet opens on red with
        // quantity 2.
        cart.addProduct("mug", "red", 2).blockingAwait()
        viewModel.start("mug", "red")
        val editing = await("the cart line") { it.quantityRenderable.text == "2" && it.bagButtonRenderable.actionButtonEnabled }
        assertTrue(editing.bagButtonRenderable.removeButtonVisible)

        editing.pick("Green")
        // attributes.single() requires the mug to have exactly one attribute.
        await("green chosen") { sel -> sel.attributes.single().values.single { it.displayName == "Green" }.isSelected && sel.bagButtonRenderable.actionButtonEnabled }
            .bagButtonRenderable.onActionButtonClicked()

        // keys.single() holds only if the red line was replaced rather than a green line added
        // beside it; the map check below also requires that quantity 2 was kept.
        await("the cart") { cart.observeCart().blockingFirst().products.keys.single().sku == "green" }
        assertEquals(mapOf(CartItem.Product("mug", "green") to 2), cart.observeCart().blockingFirst().products)
    }

    @Test
    fun aSingleServiceLineCanBeUpdatedButNotOntoAnotherLinesVariant() {
        server.seed(pos.host, "/api/2/commerce/products/lesson", physicalProduct("lesson", "Lesson",
            variants = variant("morning", null, "Morning") + "," + variant("evening", null, "Evening")).replace("\"PHYSICAL\"", "\"SERVICE\""))
        pos.products.productRepository.refreshProduct("lesson").subscribeOn(Schedulers.io()).blockingAwait()
        // Two lines of one service, one per variant, each with quantity 1.
        cart.addProduct("lesson", "morning", 1).andThen(cart.addProduct("lesson", "evening", 1)).blockingAwait()

        viewModel.start("lesson", "morning")
        // Opened on the morning line, the unchanged choice can be added and shows no error.
        val editing = await("the cart line") { it.bagButtonRenderable.actionButtonEnabled }
        assertFalse(editing.bagButtonRenderable.errorTextEnabled)

        // the other line's variant would make two of a single-quantity service
        editing.pick("Evening")
        val other = await("evening chosen") { sel -> sel.attributes.single().values.single { it.displayName == "Evening" }.isSelected }
        // Rather than merge the two lines, choosing evening disables the button and shows error
        // text.
        assertFalse(other.bagButtonRenderable.actionButtonEnabled)
        assertTrue(other.bagButtonRenderable.errorTextEnabled)
    }
}
