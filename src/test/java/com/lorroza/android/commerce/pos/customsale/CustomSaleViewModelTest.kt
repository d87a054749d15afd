/*
 * Drives the custom sale sheet's view model from start to its action button. The init renderable's
 * callbacks feed in an amount and a description, and the sheet renderable's button is awaited
 * until it is enabled and then clicked. The outcome is read from the cart repository, the route
 * publisher and a recording tracker. Each wait pumps the main looper so that the view model's
 * posted work runs before the condition is checked again.
 */
package com.lorroza.android.commerce.pos.customsale

import android.app.Application
import android.content.Context
import android.os.Looper
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.pos.PosStandIn
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.features.segmentation.OtherFeatureSegment
import com.lorroza.android.features.segmentation.UserFeatureSegment
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.money.Money
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.tracker.Tracker
import com.lorroza.android.tracker.TrackerApplicationInfo
import com.lorroza.android.tracker.model.Event
import com.lorroza.android.tracker.model.Schema
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** A custom sale typed into the sheet goes into the cart and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomSaleViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStandIn(server)
    private val app = pos.application
    private val cart = CartRepositoryImpl()
    private val routes = PosRoutePublisher()
    private val events = mutableListOf<String>()
    /**
     * A Tracker that records only the event name of the schema-based track call. The plain
     * track(Event) and clear calls do nothing, so events counts just the schema events that arrive
     * through EventTracker.
     */
    private val tracker = object : Tracker {
        override val trackerApplicationInfo = TrackerApplicationInfo(ApplicationInfo(app), "commerce")
        override fun track(event: Event) = Unit
        override fun track(eventSchema: Schema, actor: String, action: String, objectType: String?, eventName: String,
                           productArea: String, eventSpecificAttributes: Map<String, Any?>?) { events += eventName }
        override fun clearExistingEvents() = Unit
    }
    /**
     * Gives GleapTracker a feature client built over the local server's API client, with a segment
     * whose user and other parts are both null.
     */
    private val featureClient = FeatureClient.Builder.forDefaults(app, ApiClient(pos.clientDepot.retrofitter))
        .withSegment(object : FeatureSegment {
            override val user: UserFeatureSegment? = null
            override val other: OtherFeatureSegment? = null
        }).build()
    private val viewModel = CustomSaleViewModel(routes, CustomSaleConverter(StringResolver(app.resources)), DefaultSchedulerProvider(),
        PreferenceAccessor(app.getSharedPreferences("AppPreferencesModule_default_shared", Context.MODE_PRIVATE), pos.authStore), cart,
        EventTracker(ProductEventTracker(tracker, GleapTracker(featureClient, ConsoleLogger.Factory()))))

    @After
    fun tearDown() = server.stop()

    /**
     * Pumps the main looper every 5 ms until done() is true or 5 seconds pass. It returns quietly
     * on timeout, so a condition that is never met only shows up in the assertions that follow.
     */
    private fun idle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    @Test
    fun anAmountAndDescriptionAreAddedToTheCartAndTheSheetCloses() {
        val closed = routes.routeObservable.test()
        val init = viewModel.initObservable.test()
        val sheet = viewModel.sheetObservable.test()
        // start(null) opens an empty sheet; single() then requires that exactly one init
        // renderable, carrying the input callbacks, has been emitted.
        viewModel.start(null)
        idle { init.valueCount() > 0 }
        init.values().single().run { onAmountChanged(Money("USD", BigDecimal("4.50"))); onTextChanged("Gift wrap") }
        idle { sheet.values().lastOrNull()?.posActionButtonRenderable?.actionButtonEnabled == true }

        // The wait keys on the tracked event only; the cart contents and the single published
        // route are then checked without further waiting.
        sheet.values().last().posActionButtonRenderable.onActionButtonClicked()
        idle { events.isNotEmpty() }
        assertEquals(listOf(Money("USD", BigDecimal("4.50")) to "Gift wrap"), cart.observeCart().blockingFirst().customSaleItems.values.toList())
        assertEquals(1, closed.valueCount())
        assertEquals(1, events.size)
    }
}
