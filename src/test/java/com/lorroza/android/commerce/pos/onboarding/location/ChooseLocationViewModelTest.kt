/*
 * Drives ChooseLocationViewModel against a server seeded with two locations, with the first one
 * already chosen through the settings repository. The route and row observers are fields, and
 * fields are built in declaration order, so both subscribe before start() is called. The test then
 * waits for rows, clicks the second row and checks the new selection twice: in the latest
 * emission, and for a subscriber that arrives late. After the next step it waits for routes and
 * reads the stored settings back, to confirm the second location was kept.
 */
package com.lorroza.android.commerce.pos.onboarding.location

import android.app.Application
import android.os.Looper
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.location
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.onboarding.OnboardingProgressIndicatorFactory
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** POS onboarding, choose location: the Square account's locations offered, another one chosen and kept, on to the reader step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseLocationViewModelTest {

    /**
     * Started first because every other field is built on top of this server.
     */
    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val routes = PosRoutePublisher()
    /**
     * Subscribes before the view model exists, so every route the view model publishes is counted,
     * including those from start().
     */
    private val published = routes.routeObservable.test()
    private val viewModel = run {
        val schedulers = DefaultSchedulerProvider()
        val alerts = pos.alerts
        ChooseLocationViewModel(pos.settingsRepository, schedulers, SquareLocationListFactoryImpl(), routes,
            PosErrorHandler(alerts, routes, schedulers, pos.settingsRepository, pos.eventTracker), pos.eventTracker, alerts,
            OnboardingProgressIndicatorFactory())
    }
    /**
     * Subscribed at construction so the first rows emitted after start() are not lost.
     */
    private val rows = viewModel.dataObservable.test()

    @After
    fun tearDown() = pos.close()

    /**
     * Each pass idles the main looper so work the view model posted there runs, then sleeps 20 ms.
     * After 10 seconds it fails and quotes the last rows seen.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${rows.values().lastOrNull()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anotherLocationIsChosenAndKeptBeforeTheReaderStep() {
        // the account as the connect step left it: its locations, the first one in use
        server.seed(pos.host, "/api/1/commerce/pos/settings", posSettings(locations = location("L1", "Main street") + "," + location("L2", "Market stall", "MOBILE")))
        // Refresh and selection run in that order on the io scheduler and block, so L1 is stored
        // as chosen before the view model first reads the settings.
        pos.settingsRepository.refreshPosSettings(false).andThen(pos.settingsRepository.selectLocation("L1")).subscribeOn(Schedulers.io()).blockingAwait()

        viewModel.start()
        await("the locations") { rows.valueCount() > 0 }
        val offered = rows.values().last()
        // Rows must follow the seeded order, with only L1 marked.
        assertEquals(listOf("L1" to true, "L2" to false), offered.map { it.locationId to it.isLocationSelected })

        offered[1].onClick("L2")
        // Checked with no await, so the click is expected to emit the new rows synchronously.
        assertEquals(listOf(false, true), rows.values().last().map { it.isLocationSelected })
        // the screen turned: the new view, subscribing after the load, is given the rows with L2 chosen
        assertEquals(listOf(false, true), viewModel.dataObservable.test().values().single().map { it.isLocationSelected })
        viewModel.onNextStepSelected()

        // Waiting for a second route is taken as the sign that next-step handling finished.
        await("the next step") { published.valueCount() == 2 }
        // single() also fails if more than one location ends up selected.
        assertEquals("L2", pos.settingsRepository.observeSquareSettings().subscribeOn(Schedulers.io()).blockingFirst().selectedLocation.single().locationId)
    }
}
