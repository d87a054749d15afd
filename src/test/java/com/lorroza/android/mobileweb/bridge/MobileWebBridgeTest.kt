/*
 * Drives the JavaScript bridge that MobileWebBridgeFactory attaches to a WebView and checks both
 * sides of it: the scripts it runs in the page and the effects it hands to MobileWebViewModel. The
 * view model is built with a UserStore for one site, an event logger on a ProductEventTracker and
 * an editor request interceptor for the STAND_IN_ENV environment. Answers are read back by parsing
 * the last window.MobileWebContainer.resolve call the WebView evaluated, and effects by idling the
 * main looper first. A second bridge's id is used to show that calls not carrying this bridge's id
 * are dropped.
 */
package com.lorroza.android.mobileweb.bridge

import android.app.Application
import android.content.Context
import android.webkit.WebView
import com.google.gson.JsonParser
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.gleap.GleapTracker
import com.lorroza.android.logger.AndroidLogger
import com.lorroza.android.mobileweb.network.MobileWebEditorRequestInterceptor
import com.lorroza.android.mobileweb.ui.MobileWebViewEffect
import com.lorroza.android.mobileweb.ui.MobileWebViewModel
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.appProductEventLogger
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import com.lorroza.android.tracking.product.ProductEventTracker
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.standInFeatureClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileWebBridgeTest {

    /**
     * The server is started in a field, so each test's instance gets its own and stops it in
     * tearDown.
     */
    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val viewModel: MobileWebViewModel = run {
        // Site identifier and address are set before the view model and the interceptor are built
        // from this store.
        val userStore = UserStore(PreferenceAccessor(application.getSharedPreferences("user", Context.MODE_PRIVATE))).apply {
            siteIdentifier = "my-site"
            authenticUrl = "http://my-site.sqsp.test"
        }
        // An empty set is passed as the feature setting for the feature client.
        val featureClient = standInFeatureClient(application, ApiClient(server.clientDepot(application).retrofitter), emptySet())
        // as the app's ProductTrackingModule builds the product event tracker
        val events = ProductEventTracker(silentTracker(application), GleapTracker(featureClient, AndroidLogger.Factory()))
        // The view model logs through this logger, built on the tracker above.
        val productEventLogger = appProductEventLogger(events)
        MobileWebViewModel(userStore, productEventLogger, MobileWebEditorRequestInterceptor(STAND_IN_ENV, userStore))
    }
    private val webView = WebView(application)
    // the app's Gson, as its StoreModule provides it
    private val bridge = MobileWebBridgeFactory(StoreModule().providesGson()).create(webView, viewModel)

    /**
     * Stops the server after each test.
     */
    @After
    fun tearDown() = server.stop()

    /** The argument of the last window.MobileWebContainer.resolve(...) the bridge ran in the page. */
    private fun lastResolve(): Map<String, Any?> {
        // Only the most recent script is read, so each check must follow the call it answers.
        val script = shadowOf(webView).lastEvaluatedJavascript.trim()
        val prefix = "window.MobileWebContainer.resolve("
        // Checked first, since removePrefix leaves a non-matching script as it is.
        assertEquals(prefix, script.take(prefix.length))
        // Stripping the call's wrapper leaves its single JSON object argument.
        val args = JsonParser.parseString(script.removePrefix(prefix).removeSuffix(")")).asJsonObject
        // Each value must be a JSON primitive: booleans stay booleans and anything else is read as
        // a string, as in {promiseId=p1, response=true}.
        return args.keySet().associateWith { key -> args[key].asJsonPrimitive.let { if (it.isBoolean) it.asBoolean else it.asString } }
    }

    private fun effect(): MobileWebViewEffect? {
        // Runs the work queued on the main looper, so the effect read is the latest one.
        ShadowLooper.idleMainLooper()
        return viewModel.effect.value
    }

    @Test
    fun answersThePagesQuestionsAndHandsItsEventsAndDismissToTheScreen() {
        // The factory registers the bridge on the WebView under INTERFACE_NAME.
        assertSame(bridge, shadowOf(webView).getJavascriptInterface(MobileWebBridge.INTERFACE_NAME))
        // Every call below carries this id, or the bridge would ignore it.
        val id = bridge.getBridgeId()

        bridge.canHandleEvent(id, """{"event":"sharePage","promiseId":"p1"}""")
        // sharePage is answered true, and the promise id comes back with the answer.
        assertEquals(mapOf("promiseId" to "p1", "response" to true), lastResolve())
        bridge.canHandleEvent(id, """{"event":"deletePage","promiseId":"p2"}""")
        // deletePage is answered false.
        assertEquals(mapOf("promiseId" to "p2", "response" to false), lastResolve())

        bridge.sendEvent(id, """{"name":"isEditing","body":{"isDirty":true}}""")
        // The event is passed on with its name and its parsed body.
        val event = (effect() as MobileWebViewEffect.JsEventReceived).event
        assertEquals("isEditing", event.name)
        assertEquals(true, event.body[JsEvent.Companion.FieldName.IS_DIRTY].asBoolean)

        // dismiss both asks the screen to confirm and resolves the page's promise.
        bridge.dismiss(id, """{"promiseId":"p3"}""")
        assertEquals(MobileWebViewEffect.ShowDismissConfirmation, effect())
        // The dismiss answer holds the promise id only, with no response field.
        assertEquals(mapOf("promiseId" to "p3"), lastResolve())
    }

    @Test
    fun ignoresCallsCarryingAnotherBridgesId() {
        // A second bridge on another WebView supplies an id that is not this bridge's.
        val otherId = MobileWebBridgeFactory(StoreModule().providesGson()).create(WebView(application), viewModel).getBridgeId()
        assertNotEquals(bridge.getBridgeId(), otherId)

        // Each of the three calls carries the other bridge's id.
        bridge.sendEvent(otherId, """{"name":"isEditing","body":{"isDirty":true}}""")
        bridge.dismiss(otherId, """{"promiseId":"p1"}""")
        bridge.canHandleEvent(otherId, """{"event":"sharePage","promiseId":"p2"}""")

        assertNull(effect())
        // No script at all ran in this bridge's page, so none of the calls was answered.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
    }
}
