/*
 * Drives PosErrorHandler against a BackendStandIn server and a PosStoreStandIn store, and watches
 * the alerts it publishes through a TestObserver subscribed before any test runs. The first test
 * seeds POS settings and selects a location. It then has the handler react to a Square account
 * claimed elsewhere, and polls the settings repository until the selection empties. The second
 * test feeds the handler two OAuth errors in turn on the same observer, so its single-value check
 * holds only if the cancellation published nothing.
 */
package com.lorroza.android.commerce.pos.settings.square

import android.app.Application
import android.os.Looper
import com.lorroza.android.api.connectedaccounts.ConnectedAccountsCancelledException
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.alerting.PosAlertConverter
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/** POS error handling: a Square account taken over by another site is disconnected here and its location forgotten; a cancelled Square sign-in shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PosErrorHandlerTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own started server,
     * store and handler, and tearDown closes the store.
     */
    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val strings = StringResolver(pos.application.resources)
    private val alerts = PosAlertPublisher(PosAlertConverter(strings))
    /**
     * Subscribed at construction, so every alert the handler publishes in a test is captured in
     * order.
     */
    private val shown = alerts.alertObservable.test()
    private val handler = PosErrorHandler(alerts, PosRoutePublisher(), DefaultSchedulerProvider(), pos.settingsRepository, pos.eventTracker)

    @After
    fun tearDown() = pos.close()

    /**
     * Each call blocks on the io scheduler and takes only the first emission of the settings
     * stream, giving the selection as it is right now.
     */
    private fun selectedLocations() =
        pos.settingsRepository.observeSquareSettings().subscribeOn(Schedulers.io()).blockingFirst().selectedLocation

    @Test
    fun anAccountTakenByAnotherSiteIsDisconnectedAndItsLocationForgotten() {
        server.seed(pos.host, "/api/1/commerce/pos/settings", posSettings())
        // andThen subscribes to selectLocation only after the refresh completes, so the location
        // is chosen from settings already loaded; the test then expects exactly one selected
        // location.
        pos.settingsRepository.refreshPosSettings(false).andThen(pos.settingsRepository.selectLocation("L1")).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(1, selectedLocations().size)
        // An answer for the disconnect path, seeded before the handler is called.
        server.seed(pos.host, "/api/1/commerce/pos/disconnect/SQUARE", "\"ok\"")

        // The alert is checked right after this call, while the forgotten location is waited for
        // in the loop below, so the clearing may finish later than the alert.
        handler.handleSquareAccountDisconnectedFromOtherSiteError()
        assertEquals(strings.getString(R.string.square_disconnected_title), shown.values().single().title)
        // Polls for up to ten seconds, idling the Robolectric main looper each round so work
        // posted to the main thread runs, and sleeping 20 ms so background threads can progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (selectedLocations().isNotEmpty()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the location was not forgotten")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(server.stored(pos.host, "/api/1/commerce/pos/disconnect/SQUARE"))
    }

    @Test
    fun aCancelledSquareSignInShowsNothingAndAFailedOneTheSquareAlert() {
        // If the cancellation had published an alert, the single() call below would fail on two
        // values.
        handler.handleSquareOAuthError(ConnectedAccountsCancelledException())
        shown.assertNoValues()

        handler.handleSquareOAuthError(IOException("no network"))
        assertEquals(strings.getString(R.string.square_generic_error_title), shown.values().single().title)
    }
}
