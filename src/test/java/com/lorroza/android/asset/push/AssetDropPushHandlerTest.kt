/*
 * Checks that an asset-drop push is recognized by its type key and that handling it posts one
 * notification. That notification shows the push's title and body on a high-importance channel,
 * and its tap intent carries an asset-drop link with the push's website and job IDs. The handler's
 * event logger rests on a feature client that talks to a started BackendStandIn, and the server is
 * stopped after each test.
 */
package com.lorroza.android.asset.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.push.PushMessage
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.appProductEventLogger
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.standInFeatureClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetDropPushHandlerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Property initializers run in declaration order, so the server is already started when the
     * handler below reaches it through clientDepot.
     */
    private val server = BackendStandIn().start()
    private val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Built once per test instance, since JUnit makes a fresh instance for each test.
     */
    private val handler: AssetDropPushHandler = run {
        val featureClient = standInFeatureClient(application, ApiClient(server.clientDepot(application).retrofitter), emptySet())
        // as the app's ProductTrackingModule builds the product event tracker
        val events = ProductEventTracker(silentTracker(application), GleapTracker(featureClient, AndroidLogger.Factory()))
        AssetDropPushHandler(
            application, NotificationManagerCompat.from(application), notificationManager,
            appProductEventLogger(events)
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anAssetDropPushShowsAHeadsUpNotificationThatOpensTheAssetDropLink() {
        val push = PushMessage(
            "sender", mapOf(
                PushMessage.TYPE_KEY to "asset-drop", "notificationTitle" to "Add photos", "notificationBody" to "Pick photos for your site",
                "websiteId" to "w1", "jobId" to "job-1", "maxAssetSelectionCount" to "5", "expiresOn" to "1700000000000"
            )
        )
        assertTrue(handler.canHandle(push))
        // A push of another type is refused, and so is one with no type key at all.
        assertFalse(handler.canHandle(PushMessage("sender", mapOf(PushMessage.TYPE_KEY to "new-order"))))
        assertFalse(handler.canHandle(PushMessage("sender", emptyMap())))

        handler.handle(push)

        // single() fails unless exactly one notification was posted, so a duplicate post would
        // fail here too.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Add photos", shadowOf(notification).contentTitle)
        assertEquals("Pick photos for your site", shadowOf(notification).contentText)
        // Importance lives on the channel, not on the notification, so it is read through the
        // notification's channel ID.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notificationManager.getNotificationChannel(notification.channelId).importance)
        // savedIntent is the intent wrapped by the PendingIntent; !! fails the test if it has no
        // data URI.
        val link = shadowOf(notification.contentIntent).savedIntent.data!!
        assertTrue(AssetDropDeeplink.canHandle(link))
        assertEquals("w1", link.getQueryParameter("websiteId"))
        assertEquals("job-1", link.getQueryParameter("jobId"))
    }
}
