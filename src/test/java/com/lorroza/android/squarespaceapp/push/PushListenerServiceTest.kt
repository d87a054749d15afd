package com.lorroza.android.squarespaceapp.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.lorroza.android.push.PushMessage
import com.lorroza.android.squarespaceapp.HostTestRunner
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.StandInHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The app's FCM service (the real application's Hilt component injects it) receiving a push. */
@RunWith(HostTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PushListenerServiceTest {

    private val server = BackendStandIn().start()

    @Before
    fun setUp() {
        // The environment is selected before routing; tearDown reverses this by unrouting first
        // and only then stopping the server.
        StandInHost.selectEnvironment()
        StandInHost.route(server)
    }

    @After
    fun tearDown() {
        StandInHost.unroute()
        server.stop()
    }

    @Test
    fun aReceivedAssetDropPushReachesItsHandlerAndOthersAreDropped() {
        val service = Robolectric.setupService(PushListenerService::class.java)
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // An unknown type must be dropped without posting and without throwing.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.test").setData(mapOf(PushMessage.TYPE_KEY to "no-such-type")).build())
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.test").setData(
                mapOf(
                    PushMessage.TYPE_KEY to "asset-drop", "notificationTitle" to "Add photos", "notificationBody" to "Pick photos for your site",
                    "websiteId" to "w1", "jobId" to "job-1", "maxAssetSelectionCount" to "5", "expiresOn" to "1700000000000"
                )
            ).build()
        )
        // single() fails unless exactly one notification was posted, the unknown type having added
        // none.
        val posted = notifications.allNotifications.single()
        assertEquals("Add photos", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
