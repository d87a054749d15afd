/*
 * Registers native views in the registration's view registry under their UUID, then calls the
 * React modules with that UUID string as the reference. The tests check that each call reaches the
 * matching view's listeners, in order, through the shared `received` list. The reverse direction
 * uses messengers built as ReactSupportModule provides them; each test reads the single event that
 * the JsSide recorded from it. Each test builds its own instance, so `received` and the recorded
 * events start empty.
 */
package com.lorroza.reactnative.toolkit

import android.app.Application
import android.os.Looper
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorroza.android.inventory.rte.RichTextEditorManager
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.JsSide
import com.lorroza.android.squarespaceapp.react.module.ReactSupportModule
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.reactnative.jsf.JsfInteractionListener
import com.lorroza.reactnative.jsf.ReactRenderManager
import com.lorroza.reactnative.jsf.JsfReactView
import com.lorroza.reactnative.rte.module.RteToolbarManager
import com.lorroza.reactnative.rte.view.RteToolbarContract
import com.lorroza.reactnative.rte.view.RteToolbarView
import com.lorroza.reactnative.toolkit.context.asContextProvider
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** The modules that reach native views by the reference JS got in the view's props: ReactRenderManager (JSF forms) and the rich text editor's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactViewRegistryModulesTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val js = JsSide()
    private val context = reactContext(application, js)
    private val registration = AppReactRegistration(application, server)
    private val received = mutableListOf<String>()

    @After
    fun tearDown() = server.stop()

    /** Registers [view] as BaseReactView.initialize does, and gives the reference that JS receives. */
    private fun register(view: BaseReactView) = view.uuid.toString().also { registration.viewRegistry.registerView(view.uuid, view) }

    @Test
    fun routesFormChangesAndActionsFromJsToTheFormView() {
        val form = JsfReactView(context, null, 0).apply { // the app's form view (FormReactView) is one
            interaction = object : JsfInteractionListener {
                // Values are listed in sorted key order, limit then title, so the record does not
                // depend on the JsonObject's order; the expected text shows the 3.0 from JS
                // recorded as 3.
                override fun onChange(newValues: JsonObject) { received += "change ${newValues.keySet().sorted().map { newValues[it] }}" }
                override fun onAction(action: String, props: JsonObject?) { received += "action $action $props" }
            }
        }
        val reference = register(form)
        val forms = registration.nativeModule<ReactRenderManager>(context, "ReactRenderManager")

        forms.onChanged(reference, JavaOnlyMap.of("title", "Spring sale", "limit", 3.0))
        forms.onAction(reference, "save", null)
        // A random reference matches no registered view: nothing is recorded for it, and the call
        // must not throw.
        forms.onChanged(UUID.randomUUID().toString(), JavaOnlyMap.of("title", "lost"))
        // Idles the main looper so anything posted to it runs before `received` is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("""change [3, "Spring sale"]""", "action save null"), received)

        // and the form's actions back to JS on the JSF channel, as ReactSupportModule provides its messenger
        ReactSupportModule().run { providesJsfMessenger(providesReactEventMessenger(context.asContextProvider())) }
            .sendAction(reference, "submit", mapOf("valid" to true))
        val (event, message) = js.events.single()
        assertEquals(listOf("onAction", reference, "submit"), listOf(event, (message as ReadableMap).getString("reference"), message.getString("id")))
        assertEquals(true, message.getMap("value")!!.getBoolean("valid"))
    }

    @Test
    fun passesToolbarMessagesBothWays() {
        // The toolbar also implements the rich text callback, so RichTextEditorManager reaches it
        // through the same reference as RTEToolbarManager.
        val toolbar = object : RteToolbarView(context, null, 0), RichTextEditorManager.RichTextEditorCallback {
            override fun onChange(richText: String) { received += "text $richText" }
        }.apply {
            messages = object : RteToolbarContract.Messages {
                override fun onPostMessage(action: String, value: JsonObject?) { received += "$action $value" }
            }
        }
        val reference = register(toolbar)

        // The message's map reaches the toolbar as a JsonObject, recorded as `{"on":true}` after
        // the action name.
        registration.nativeModule<RteToolbarManager>(context, "RTEToolbarManager").postMessage(reference, "bold", JavaOnlyMap.of("on", true))
        registration.nativeModule<RichTextEditorManager>(context, "RichTextEditorManager").onChange(reference, "<p>Hi</p>")
        assertEquals(listOf("""bold {"on":true}""", "text <p>Hi</p>"), received)

        // and the toolbar's state back to JS, as ReactSupportModule provides its messenger
        ReactSupportModule().providesRteToolbarMessenger(context.asContextProvider())
            .setOptions(reference, JsonParser.parseString("""["bold","italic"]""") as JsonArray)
        val (event, payload) = js.events.single()
        assertEquals("onToolbarOptionsChange" to reference, event to (payload as ReadableMap).getString("reference"))
        assertEquals("italic", payload.getArray("toolbarOptions")!!.getString(1))
    }
}
