/*
 * Builds PushMessageRouter by hand with its five handlers, each made from the app's own modules,
 * and routes PushMessages to it. All handlers post through one NotificationManager, whose
 * Robolectric shadow the tests read. Two stock pushes must post one notification each, on their
 * own channels, while an unknown type posts nothing. A traffic-spike push must post nothing when
 * the seeded site config carries a changed permission entry (the test's comment calls this an
 * editor). Once the repository is cleared and the standard config is seeded again (the
 * administrator), the same push posts a notification.
 */
package com.lorroza.android.squarespaceapp.push

import android.app.Application
import android.app.Notification
import android.content.Context
import com.lorroza.android.analytics.di.module.ApplicationModule
import com.lorroza.android.analytics.push.anomaly.TrafficAnomalyPushMessageHandler
import com.lorroza.android.asset.push.AssetDropPushHandler
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.push.RequestCodeCounter
import com.lorroza.android.commerce.push.handler.NewOrderPushMessageHandler
import com.lorroza.android.inventory.legacy.product.details.ProductDetailsActivity
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.push.PushMessage
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageRouterTest {

    private val server = BackendStandIn().start()
    private val products = ProductsStandIn(server)
    /**
     * Taken from ProductsStandIn, so the product repository and the app parts share one
     * application.
     */
    private val application: Application = products.application
    private val app = StandInAppParts(server, application)
    /**
     * This one manager is passed to every handler; posted() reads its shadow.
     */
    private val notifications = ApplicationModule().providesNotificationManager(application)
    // the router with its handlers, as the FCM service (PushListenerService) gets it injected
    private val router = with(app) {
        val module = ApplicationModule()
        // One PreferenceAccessor is shared by the commerce handlers and each of their
        // RequestCodeCounters.
        val prefs = PreferenceAccessor(application.getSharedPreferences("AppPreferencesModule_default_shared", Context.MODE_PRIVATE), authStore)
        PushMessageRouter(
            AnalyticsPushHandler(
                TrafficAnomalyPushMessageHandler(application, StoreModule().providesGson(), module.providesNotificationManagerCompat(application), notifications),
                commonSchedulers, AccountPermissionsRepository(siteConfigRepository)
            ),
            AssetDropPushHandler(application, module.providesNotificationManagerCompat(application), notifications, productEventLogger),
            NewOrderPushMessageHandler(application, prefs, notifications, RequestCodeCounter(prefs)),
            LowProductStockPushMessageHandler(application, prefs, products.productRepository, notifications, RequestCodeCounter(prefs), authStore),
            OutOfStockProductPushMessageHandler(application, prefs, products.productRepository, notifications, RequestCodeCounter(prefs), authStore),
        )
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The type goes under TYPE_KEY, followed by the extra pairs. mapOf keeps the last value for a
     * repeated key, so a pair keyed TYPE_KEY would replace the type.
     */
    private fun push(type: String, vararg data: Pair<String, String>) = PushMessage("fcm", mapOf(PushMessage.TYPE_KEY to type, *data))

    private fun posted() = shadowOf(notifications).allNotifications

    @Test
    fun stockPushesPostNotificationsThatOpenTheProduct() {
        router.route(push("low-stock", "productId" to "prod1", "sku" to "SKU-1", "websiteId" to "w1",
            "notification-title" to "Mug is running low", "description" to "2 left"))
        router.route(push("stock-depleted", "productId" to "prod2", "sku" to "SKU-2", "websiteId" to "w1",
            "notification-title" to "Tee sold out", "description" to "0 left"))
        router.route(push("something-else", "productId" to "prod3"))

        // Each notification is picked by its channel id; single fails if a channel has none or
        // more than one.
        val (low, out) = posted().let { all -> all.single { it.channelId == "low_stock_channel_id" } to all.single { it.channelId == "out_of_stock_channel_id" } }
        // The third push, of unknown type, must not have added a notification.
        assertEquals(2, posted().size)
        assertEquals("Mug is running low", low.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("0 left", out.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(low.contentIntent).savedIntent
        assertEquals(ProductDetailsActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun aTrafficSpikeReachesOnlyTheSitesAdministrators() {
        // The push type and its title_loc_key are the same string. The title argument is the
        // domain that the last assertion looks for.
        val spike = push("pushNotifications.visits.high.title.domain", "title_loc_key" to "pushNotifications.visits.high.title.domain",
            "title_loc_args" to """["my-site.example"]""", "body_loc_key" to "pushNotifications.visits.high.body", "body_loc_args" to """["250%"]""",
            "website_id" to "w1", "granularity" to "DAILY", "event_date_millis" to "1700000000000")
        // an editor of the site
        server.seed("my-site.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText()
            .replace("\"permissions\": {\"permissions\": {\"1\": true}}", "\"permissions\": {\"permissions\": {\"4\": true}}"))
        router.route(spike)
        // The handler works on the app's schedulers, so the test pauses and then drains the main
        // looper before checking that nothing was posted.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(posted().isEmpty())

        // the site's administrator
        app.siteConfigRepository.clear().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait()
        app.seedSiteConfig()
        router.route(spike)
        // Polls until exactly one notification appears; singleOrNull gives null for none or
        // several, so polling continues.
        val notification = app.await("the traffic spike notification") { posted().singleOrNull() }
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("my-site.example"))
    }
}
