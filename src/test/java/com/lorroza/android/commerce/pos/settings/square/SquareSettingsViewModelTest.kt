/*
 * Builds a SquareSettingsViewModel from real converters and helpers over the PosStoreStandIn
 * repositories. One PosRoutePublisher is shared by the view model and its PosErrorHandler, so a
 * close route from either reaches the closed observer. Before each test, the server holds settings
 * with two locations and L1 is selected. Each test starts the view model, polls its settings
 * stream with await, and calls the callbacks on the emitted renderables the way the screen would.
 * One test switches location and checks the reader-initialization request and the authorization;
 * the other disconnects and checks that the stored settings are emptied.
 */
package com.lorroza.android.commerce.pos.settings.square

import android.app.Application
import android.os.Looper
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.location
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.common.ProgressRenderableConverter
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.stub.server.BackendStandIn
import com.squareup.sdk.reader.ReaderSdk
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The POS Square account settings: another location chosen and the reader authorized for it; the account disconnected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SquareSettingsViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val application = pos.application
    private val routes = PosRoutePublisher()
    private val closed = routes.routeObservable.test()
    /**
     * The same authorization manager goes to the view model and to SquareAuthorizationHelper, so
     * the isAuthorized checks see what either of them did.
     */
    private val authorizationManager = pos.freshAuthorizationManager()
    private val viewModel = run {
        val strings = StringResolver(application.resources)
        val schedulers = DefaultSchedulerProvider()
        val alerts = pos.alerts
        SquareSettingsViewModel(
            pos.settingsRepository, schedulers, SquareSettingsConverter(strings), authorizationManager, routes,
            PosErrorHandler(alerts, routes, schedulers, pos.settingsRepository, pos.eventTracker), pos.eventTracker, alerts,
            SquareAuthorizationHelper(authorizationManager, pos.settingsRepository, schedulers), ProgressRenderableConverter(strings)
        )
    }
    /**
     * Field initializers run before setUp and before start, so no emission from the view model is
     * missed.
     */
    private val settings = viewModel.squareSettingsObservable.test()

    @Before
    fun setUp() {
        // Two locations in this order; the dialog later lists their names in the same order.
        server.seed(pos.host, "/api/1/commerce/pos/settings", posSettings(locations = location("L1", "Main street") + "," + location("L2", "Market stall", "MOBILE")))
        pos.settingsRepository.refreshPosSettings(false).andThen(pos.settingsRepository.selectLocation("L1")).subscribeOn(Schedulers.io()).blockingAwait()
    }

    @After
    fun tearDown() = pos.close()

    /**
     * Polls until the latest value satisfies done, idling the main looper and sleeping 20 ms each
     * round. After ten seconds it fails, naming what it waited for and the last value seen. Only
     * the newest value is tested, so an earlier match that was since replaced does not count, and
     * a predicate of true just waits for any value.
     */
    private fun <T : Any> TestObserver<T>.await(what: String, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (values().lastOrNull()?.let(done) != true) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${values().lastOrNull()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return values().last()
    }

    @Test
    fun anotherLocationIsChosenAndTheReaderAuthorizedForIt() {
        val dialogs = viewModel.locationDialogObservable.test()
        viewModel.start()
        // onLocationClicked is taken from the renderable that already shows L1's name, and it
        // opens the dialog awaited next.
        settings.await("the account") { it.selectedLocationName == "Main street" }.onLocationClicked()
        val dialog = dialogs.await("the locations") { true }
        assertEquals(listOf("Main street", "Market stall"), dialog.items.map { it.title })
        // Position 0 is Main street, the location selected in setUp.
        assertEquals(0, dialog.selectedPosition)

        // the site's back end answers with a code for the location, which the Reader SDK takes
        pos.products.putAnswer = 200 to """{"locationId":"L2","authCode":"L2","expiresAt":"2030-01-01T00:00:00Z"}"""
        dialog.items[1].onLocationSelected()

        settings.await("the new location") { it.selectedLocationName == "Market stall" }
        // The body sent to reader-initialization must name L2, which shows that the chosen
        // location is the one sent.
        assertTrue(server.stored(pos.host, "/api/1/commerce/pos/reader-initialization")!!.contains("\"locationId\":\"L2\""))
        assertTrue(authorizationManager.isAuthorized)
    }

    @Test
    fun aDisconnectedAccountIsForgottenAndTheSettingsClose() {
        server.seed(pos.host, "/api/1/commerce/pos/disconnect/SQUARE", "\"ok\"")
        // The reader is authorized up front, so the final isAuthorized check can only pass if
        // disconnecting clears the authorization.
        ReaderSdk.authorizationManager().authorize("L1")
        viewModel.start()
        settings.await("the account") { it.selectedLocationName == "Main street" }

        // Reseeded only after the view model has shown the account, so later reads of the settings
        // see a disconnected account with no locations.
        server.seed(pos.host, "/api/1/commerce/pos/settings", posSettings(connected = false, locations = ""))
        viewModel.disconnectAccount()
        closed.await("the settings to close") { true }

        assertNull(server.stored(pos.host, "/api/1/commerce/pos/disconnect/SQUARE"))
        assertFalse(authorizationManager.isAuthorized)
        // Read straight from the repository after the route fired, so this checks what was kept
        // rather than what the screen showed.
        val stored = pos.settingsRepository.observeSquareSettings().subscribeOn(Schedulers.io()).blockingFirst()
        assertFalse(stored.settingsEntity.isConnected)
        assertEquals(emptyList<Any>(), stored.selectedLocation)
    }
}
