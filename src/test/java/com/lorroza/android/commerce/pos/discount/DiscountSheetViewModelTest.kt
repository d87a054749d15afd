/*
 * Drives the discount sheet view model with a real cart and price repository. Test observers on
 * its action button, its percent tab and the route publisher collect renderables, and the tests
 * act by invoking the callbacks those renderables carry. Results are checked on the cart's
 * discount, read as a blocking first emission, and on a published route, which the tests treat as
 * the sheet closing. Each test calls start first, passing null for a new discount or the cart's
 * current discount to edit it.
 */
package com.lorroza.android.commerce.pos.discount

import android.app.Application
import android.content.Context
import android.os.Looper
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderErrorMapper
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.discount.amount.AmountDiscountTabConverter
import com.lorroza.android.commerce.pos.discount.percent.PercentDiscountTabConverter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.price.PriceRepoConverter
import com.lorroza.android.commerce.pos.price.PriceRepositoryImpl
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.money.Money
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The POS discount sheet: a percent typed in and applied to the cart; an open discount changed or removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountSheetViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val application = pos.application
    private val cart = CartRepositoryImpl()
    private val routes = PosRoutePublisher()
    private val closed = routes.routeObservable.test()
    private val viewModel = DiscountSheetViewModel(
        cart, DiscountSheetConverter(StringResolver(application.resources)), PercentDiscountTabConverter(), AmountDiscountTabConverter(),
        routes, DefaultSchedulerProvider(),
        PreferenceAccessor(application.getSharedPreferences("AppPreferencesModule_default_shared", Context.MODE_PRIVATE), pos.authStore),
        PriceRepositoryImpl(cart, pos.settingsRepository, pos.authStore, PosRequestGenerator(), pos.posClient, PriceRepoConverter(),
            SubmitOrderErrorMapper(pos.products.gson)),
        pos.eventTracker
    )
    /**
     * Both observers subscribe at construction, before start, so no emission is missed.
     */
    private val button = viewModel.actionButtonObservable.test()
    private val percentTab = viewModel.percentTabObservable.test()

    @After
    fun tearDown() = pos.close()

    /**
     * Polls the last value seen, pumping the main looper every 20 ms, and throws with that value
     * after 10 seconds. A predicate that ignores its argument, as in the cart checks, is simply
     * rechecked each round once any value exists.
     */
    private fun <T : Any> io.reactivex.observers.TestObserver<T>.await(what: String, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (values().lastOrNull()?.let(done) != true) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${values().lastOrNull()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return values().last()
    }

    private fun discount() = cart.observeCart().blockingFirst().discount

    @Test
    fun aTypedPercentIsAppliedToTheCartAndTheSheetCloses() {
        viewModel.start(null)
        // The first button renderable is disabled because nothing has been typed yet.
        assertFalse(button.await("the sheet") { true }.actionButtonEnabled)

        // onInputChanged takes the percent as an Int; the button is then awaited until a later
        // renderable enables it.
        percentTab.await("the percent tab") { true }.onInputChanged(15)
        button.await("a valid percent") { it.actionButtonEnabled }.onActionButtonClicked()

        button.await("the cart") { discount() != null }
        assertEquals(Discount.Ephemeral.Percent(15), discount())
        closed.await("the sheet to close") { true }
    }

    @Test
    fun anOpenDiscountCanBeChangedOrRemoved() {
        cart.addDiscount(Discount.Ephemeral.Amount(Money("USD", BigDecimal("5.00")))).blockingAwait()
        // Passing the cart's Amount discount opens the sheet for editing, where the button starts
        // enabled and the remove button shows.
        viewModel.start(discount())
        val editing = button.await("the sheet") { it.actionButtonEnabled }
        assertTrue(editing.removeButtonVisible)

        editing.onRemoveButtonClicked()
        button.await("the removal") { discount() == null }
        closed.await("the sheet to close") { true }
    }
}
