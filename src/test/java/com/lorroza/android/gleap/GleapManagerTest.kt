/*
 * Checks that GleapManager and GleapTracker follow the GLEAP_ENABLED flag. With the flag
 * overridden on, initialize hands Gleap the application with its feedback button hidden, and a
 * tracked view reaches Gleap as one named event with its fields. Once the flag is overridden off,
 * a further tracked view adds no event. The gleap helper reads private fields of the Gleap
 * instance by reflection. tearDown clears the overrides before stopping the server.
 */
package com.lorroza.android.gleap

import android.app.Application
import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.standInFeatureClient
import io.gleap.Gleap
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Gleap as the app's start (AppInitializationHelper) and its ProductTrackingModule use it, with its feature flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GleapManagerTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val flag = CommonFeatureFlags.GLEAP_ENABLED
    /**
     * Built per test instance from a depot signed in to server, and it knows only the Gleap flag.
     */
    private val featureClient = standInFeatureClient(application, ApiClient(server.clientDepot(application).apply { signIn(server) }.retrofitter), setOf(flag))

    @After
    fun tearDown() {
        featureClient.clearAllFeatureValueOverrides().subscribeOn(Schedulers.io()).blockingAwait()
        server.stop()
    }

    /** What the app gave the Gleap stand-in (it keeps it in place of the Gleap service). */
    private fun gleap(field: String): Any? = Gleap::class.java.getDeclaredField(field).apply { isAccessible = true }.get(Gleap.getInstance())

    @Test
    fun withItsFlagOnGleapStartsWithItsButtonHiddenAndGetsTheAppsEventsUntilTheFlagIsOff() {
        // turned on as the app's feature console does (a served value is frozen once read, and the app's other parts read it)
        featureClient.overrideFeatureValue(flag, true).subscribeOn(Schedulers.io()).blockingAwait()

        GleapManager(featureClient, AndroidLogger.Factory()).initialize(application)
        // Both values are compared as one pair, so one assertion covers the application given and
        // the hidden button.
        assertEquals(application to false, gleap("application") to gleap("feedbackButtonShown"))

        // GleapTracker is given the same featureClient, so it sees the overrides set in this test.
        val events = ProductEventTracker(silentTracker(application), GleapTracker(featureClient, AndroidLogger.Factory()))
        events.trackView(objectType = "page", productArea = "pages", productPage = "page_list", objectId = "c1")
        val names = gleap("eventNames") as List<*>
        val data = (gleap("eventData") as List<*>).last() as JSONObject
        // The name joins actor, action, product area and product page: user, view, pages and
        // page_list.
        assertEquals("user_view_pages_page_list", names.last())
        assertEquals(listOf("user", "view", "pages", "page", "page_list", "c1"),
            listOf("actor", "action", "productArea", "objectType", "productPage", "objectId").map(data::getString))
        // This view sends no mode key.
        assertFalse(data.has("mode"))

        featureClient.overrideFeatureValue(flag, false).subscribeOn(Schedulers.io()).blockingAwait()
        // This is the event count before the last view, and it must be unchanged after that view
        // while the flag is off.
        val sent = names.size
        events.trackView(objectType = "page", productArea = "pages", productPage = "page_settings")
        assertEquals(sent, names.size)
    }
}
