/*
 * Sends product and operational events through two bridges and checks what reaches the event
 * contract of one AppReactRegistration. One bridge is the React Native module named
 * EventLoggerBridge; the other is the bridge that JavascriptModule builds. Because both share
 * registration.eventContract, its productEvents and opEvents lists collect events from both, and
 * the expected counts add up across them. The second test checks that events missing a field are
 * rejected, through the promise or the onFailure callback, and that none of them is logged.
 */
package com.lorroza.events

import android.app.Application
import com.lorroza.android.squarespaceapp.javascript.module.JavascriptModule
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.RecordingPromise
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.android.tracker.operational.OperationalEvent
import com.lorroza.events.common.InvalidProductEventListException
import com.lorroza.events.reactnative.ReactNativeEventLoggerBridge
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventLoggerBridgesTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val registration = AppReactRegistration(application, server)
    private val reactNative = registration.nativeModule<ReactNativeEventLoggerBridge>(reactContext(application), "EventLoggerBridge")
    // the web editor's JS logs through the same contract, as the app's JavascriptModule provides its bridge
    private val javascript = JavascriptModule().providesEventLoggerBridge(registration.eventContract)

    /**
     * Two complete events; the first has no objectIdentifier, which is not required for it to be
     * logged.
     */
    private val uiEvents = """[{"productArea":"pages","productPage":"page_list","action":"view","objectType":"page"},
        {"productArea":"pages","productPage":"page_list","action":"tap","objectType":"add_button","objectIdentifier":"p1"}]"""

    @After
    fun tearDown() = server.stop()

    @Test
    fun logsTheProductAndOperationalEventsJsSends() {
        val promise = RecordingPromise()
        reactNative.logUIEvents(uiEvents, promise)
        reactNative.log("page_saved", """{"pageId":"p1","count":2}""")

        assertFalse(promise.isRejected)
        assertEquals(listOf("user_view_pages_page_list", "user_tap_pages_add_button"), registration.productEvents)
        // The numeric count 2 is expected back as the string "2.0", while the string pageId stays
        // as given.
        assertEquals(OperationalEvent("page_saved", mapOf("pageId" to "p1", "count" to "2.0")), registration.opEvents.single())

        var logged = false
        javascript.logOperationalEvent("""{"name":"editor_opened","data":{"section":"blog"}}""", onSuccess = { logged = true })
        javascript.logProductEvents(uiEvents)
        assertTrue(logged)
        assertEquals(OperationalEvent("editor_opened", mapOf("section" to "blog")), registration.opEvents.last())
        // The two product events from the React Native bridge plus the same two logged again
        // through the JavaScript bridge.
        assertEquals(4, registration.productEvents.size)
    }

    @Test
    fun rejectsIncompleteEventsAndLogsNothingOfThem() {
        val promise = RecordingPromise()
        // This event lacks productPage, and that alone is expected to reject the whole list.
        reactNative.logUIEvents("""[{"productArea":"pages","action":"view","objectType":"page"}]""", promise)
        reactNative.log("page_saved", "{}")
        var failure: Throwable? = null
        javascript.logOperationalEvent("""{"name":"editor_opened"}""", onFailure = { failure = it })

        assertTrue(promise.rejectedError is InvalidProductEventListException)
        assertTrue(failure is com.lorroza.events.javascript.InvalidOperationalEventException)
        // Nothing is logged, including the "page_saved" event whose data is an empty object.
        assertTrue(registration.productEvents.isEmpty() && registration.opEvents.isEmpty())
    }
}
