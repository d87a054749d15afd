/*
 * Checks how TrafficAnomalyPushMessageHandler turns a data push into a notification. The handler
 * is built from the Robolectric application, a Gson from StoreModule, and both the compat and the
 * platform notification managers from ApplicationModule. push wraps a type and data pairs into a
 * PushMessage. One test sends localization keys with JSON-array arguments and checks the channel,
 * the title and body text, and the extras of the intent that opens the traffic details screen. The
 * other sends no title key and an unmatched body key, and expects the generic high-visits strings.
 */
package com.lorroza.android.analytics.push.anomaly

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.di.module.ApplicationModule
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.ui.activities.TrafficOverviewDetailsActivity
import com.lorroza.android.push.PushMessage
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficAnomalyPushMessageHandlerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val handler = ApplicationModule().let { module ->
        TrafficAnomalyPushMessageHandler(
            application, StoreModule().providesGson(),
            module.providesNotificationManagerCompat(application), module.providesNotificationManager(application)
        )
    }
    private val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    // the message type is the title's text key
    private fun push(type: String, vararg data: Pair<String, String>) = PushMessage("fcm", mapOf(PushMessage.TYPE_KEY to type, *data))

    @Test
    fun postsTheTrafficSpikeAndOpensItsTrafficDetails() {
        // The *_loc_args values are JSON array text, and the checks below expect their elements,
        // shop.example and 250%, inside the title and body.
        val message = push(
            "pushNotifications.visits.high.title.domain",
            "title_loc_key" to "pushNotifications.visits.high.title.domain", "title_loc_args" to """["shop.example"]""",
            "body_loc_key" to "pushNotifications.visits.high.body", "body_loc_args" to """["250%"]""",
            "website_id" to "w1", "granularity" to "DAILY", "event_date_millis" to "1700000000000"
        )
        // canHandle is checked first, so a message type the handler rejects fails here instead of
        // at the notification check.
        assertTrue(handler.canHandle(message))
        handler.handle(message)

        val notification = notifications.allNotifications.single()
        assertEquals("com.lorroza.android.traffic_anomalies", notification.channelId)
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("shop.example"))
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("250%"))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TrafficOverviewDetailsActivity::class.java.name, opens.component!!.className)
        // event_date_millis arrives as the string 1700000000000 and must reach the intent as a
        // long; the default of 0 would show that the extra is missing.
        assertEquals(1700000000000, opens.getLongExtra(TrafficOverviewDetailsActivity.ANOMALY_DATE, 0))
        // The granularity string DAILY must become the Int value of Granularity.DAILY in the
        // intent.
        assertEquals(Granularity.DAILY.value, opens.getIntExtra(TrafficOverviewDetailsActivity.GRANULARITY_CODE, 0))
        assertEquals("w1", opens.getStringExtra(TrafficOverviewDetailsActivity.ANOMALY_WEBSITE_ID))
        // The message has no metric field, yet the opened screen is expected to show VISITS.
        assertEquals(AggregationMetric.VISITS, opens.getSerializableExtra(TrafficOverviewDetailsActivity.AGGREGATION_METRIC))
    }

    @Test
    fun unknownTextKeysFallBackToTheGenericTexts() {
        // No title_loc_key is sent and pushNotifications.other is the body key, so both texts must
        // come from the handler's defaults.
        handler.handle(push("pushNotifications.visits.high.title.noDomain", "body_loc_key" to "pushNotifications.other", "website_id" to "w1", "granularity" to "HOURLY", "event_date_millis" to "1"))

        val notification = notifications.allNotifications.single()
        // Comparing against the resource strings themselves keeps the check independent of the
        // text in the test locale.
        assertEquals(application.getString(com.lorroza.android.analytics.R.string.push_notification_traffic_alert_high_no_domain_title),
            notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(application.getString(com.lorroza.android.analytics.R.string.push_notification_traffic_alert_high_body_default),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
