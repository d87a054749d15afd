/*
 * Builds NewOrderPushMessageHandler from the CommerceStandIn application and preferences, the app
 * module's NotificationManager, and a RequestCodeCounter over the same preferences, then inspects
 * posted notifications through the Robolectric shadow. push builds an FCM message of type
 * new-order whose title holds the order id, and notificationOf finds the one notification with
 * that title. The first test checks which messages the handler accepts and what its notification
 * opens. The second builds a new handler and counter for each push, and checks that the two
 * pending intents get different request codes and the first stays live.
 */
package com.lorroza.android.commerce.push.handler

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import com.lorroza.android.analytics.di.module.ApplicationModule
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.mvvm.orderdetail.ui.OrderDetailActivity
import com.lorroza.android.commerce.push.RequestCodeCounter
import com.lorroza.android.push.PushMessage
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new-order push posts a notification that opens the order on its site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewOrderPushMessageHandlerTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val application = commerce.application
    private val notificationManager = ApplicationModule().providesNotificationManager(application)
    /**
     * Both the handler and its RequestCodeCounter use these preferences, so anything the counter
     * keeps there outlives a single handler.
     */
    private val prefs = commerce.prefs

    @After
    fun tearDown() = commerce.close()

    // a handler as the app builds it at each start of its process
    private fun handler() = NewOrderPushMessageHandler(application, prefs, notificationManager, RequestCodeCounter(prefs))

    /**
     * websiteId is fixed at w2, which the detail intent is expected to carry as WEBSITE_ID.
     */
    private fun push(orderId: String) = PushMessage("fcm", mapOf(PushMessage.TYPE_KEY to "new-order", "orderId" to orderId,
        "websiteId" to "w2", "notification-title" to "New order #$orderId", "description" to "Mug x2"))

    /**
     * single fails if no notification, or more than one, has that title.
     */
    private fun notificationOf(orderId: String): Notification =
        shadowOf(notificationManager).allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "New order #$orderId" }

    @Test
    fun postsTheOrderAndOpensItsDetailOnItsSite() {
        val handler = handler()
        assertTrue(handler.canHandle(push("1001")))
        // A message of another type, here low-stock, is refused.
        assertFalse(handler.canHandle(PushMessage("fcm", mapOf(PushMessage.TYPE_KEY to "low-stock"))))

        handler.handle(push("1001"))
        val notification = notificationOf("1001")
        assertEquals("new_order_channel_id", notification.channelId)
        assertEquals("Mug x2", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent the PendingIntent was made from, read through the shadow.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(OrderDetailActivity::class.java.name, opens.component!!.className)
        assertEquals("1001", opens.getStringExtra("ORDER_ID"))
        assertEquals("w2", opens.getStringExtra("WEBSITE_ID"))
    }

    @Test
    fun eachOrdersNotificationKeepsItsOwnIntentAcrossARestart() {
        handler().handle(push("1001"))
        handler().handle(push("1002"))

        val first: PendingIntent = notificationOf("1001").contentIntent
        val second: PendingIntent = notificationOf("1002").contentIntent
        // Android treats PendingIntents with the same request code and equal intents, extras
        // aside, as one, so distinct codes keep each order's extras apart even though each came
        // from a new counter.
        assertNotEquals(shadowOf(first).requestCode, shadowOf(second).requestCode)
        assertFalse(shadowOf(first).isCanceled)
        // The first notification still opens order 1001 after the second was posted.
        assertEquals("1001", shadowOf(first).savedIntent.getStringExtra("ORDER_ID"))
    }
}
