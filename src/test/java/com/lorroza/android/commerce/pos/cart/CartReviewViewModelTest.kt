/*
 * Drives the cart review's checkout click through a view model wired from real repositories over a
 * local server. Settings are seeded on the server and pulled into the settings repository, the
 * reader authorization answer is set as the products client's PUT answer, and then
 * onCheckoutClicked is called. Its outcome is read from two test observers, one on checkout
 * requests and one on alerts. Every collaborator is built in field initializers, so each test
 * method gets its own server, cart and view model.
 */
package com.lorroza.android.commerce.pos.cart

import android.app.Application
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.aftersale.processing.CheckoutErrorHandler
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderErrorMapper
import com.lorroza.android.commerce.pos.checkout.CheckoutManager
import com.lorroza.android.commerce.pos.common.ProgressRenderableConverter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.price.PriceRepoConverter
import com.lorroza.android.commerce.pos.price.PriceRepositoryImpl
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.settings.square.SquareAuthorizationHelper
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.money.Money
import com.lorroza.android.products.await
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Charging from the cart review: the reader authorized first when it is not, then the checkout asked for; no Square account, no checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartReviewViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val application = pos.application
    private val alerts = pos.alerts
    /**
     * Subscribed at construction, so every alert raised during a test is counted.
     */
    private val shownAlerts = alerts.alertObservable.test()
    private val authorizationManager = pos.freshAuthorizationManager()
    /**
     * The same CartRepositoryImpl feeds both PriceRepositoryImpl and the view model. The same
     * authorizationManager goes to the view model and to SquareAuthorizationHelper, so an
     * authorization made through the helper shows up in authorizationManager.isAuthorized.
     */
    private val viewModel = run {
        val strings = StringResolver(application.resources)
        val money = appMoneyFormatter(application.resources)
        val schedulers = DefaultSchedulerProvider()
        val routes = PosRoutePublisher()
        val cart = CartRepositoryImpl()
        val prices = PriceRepositoryImpl(cart, pos.settingsRepository, pos.authStore, PosRequestGenerator(), pos.posClient, PriceRepoConverter(),
            SubmitOrderErrorMapper(pos.products.gson))
        CartReviewViewModel(cart, pos.products.productRepository, CartReviewConverter(money, strings), routes, schedulers, pos.settingsRepository,
            CheckoutManager(), prices, authorizationManager, SquareAuthorizationHelper(authorizationManager, pos.settingsRepository, schedulers),
            PosErrorHandler(alerts, routes, schedulers, pos.settingsRepository, pos.eventTracker),
            CheckoutErrorHandler(alerts, routes, pos.settingsRepository, prices, schedulers, pos.eventTracker), pos.eventTracker,
            ProgressRenderableConverter(strings))
    }
    /**
     * Subscribed before any click, so the count starts at zero in each test.
     */
    private val checkouts = viewModel.checkoutRequestObservable.test()
    private val amount = Money("USD", BigDecimal("22.50"))

    @After
    fun tearDown() = pos.close()

    /**
     * Seeds the settings answer, refreshes the repository on an IO thread and returns the first
     * Square settings it then emits. blockingAwait on the refresh makes sure the seeded connection
     * state is stored before the settings are read.
     */
    private fun squareSettings(connected: Boolean) = run {
        server.seed(pos.host, "/api/1/commerce/pos/settings", posSettings(connected = connected))
        pos.settingsRepository.refreshPosSettings(false).subscribeOn(Schedulers.io()).blockingAwait()
        pos.settingsRepository.observeSquareSettings().subscribeOn(Schedulers.io()).blockingFirst()
    }

    @Test
    fun anUnauthorizedReaderIsAuthorizedAndThenTheCheckoutAskedFor() {
        val settings = squareSettings(connected = true)
        pos.products.putAnswer = 200 to """{"locationId":"L1","authCode":"L1","expiresAt":"2030-01-01T00:00:00Z"}"""

        viewModel.onCheckoutClicked(amount, false, settings)
        // The first click goes through reader authorization, which calls the server, so the test
        // polls until one checkout request has arrived.
        await("the checkout request") { checkouts.valueCount() == 1 }
        assertTrue(authorizationManager.isAuthorized)
        assertTrue(server.stored(pos.host, "/api/1/commerce/pos/reader-initialization")!!.contains("\"locationId\":\"L1\""))

        // once authorized, the next charge goes straight to the checkout
        viewModel.onCheckoutClicked(amount, false, settings)
        // There is no wait here: with the manager already authorized, the second click emits its
        // request before the assertion runs, so the count is 2 at once.
        assertEquals(2, checkouts.valueCount())
        assertEquals(0, shownAlerts.valueCount())
    }

    @Test
    fun withoutAConnectedSquareAccountTheChargeOnlyExplains() {
        viewModel.onCheckoutClicked(amount, false, squareSettings(connected = false))

        // Both counts are read right after the click with no waiting, so on this path the alert is
        // raised synchronously.
        assertEquals(1, shownAlerts.valueCount())
        assertEquals(0, checkouts.valueCount())
    }
}
