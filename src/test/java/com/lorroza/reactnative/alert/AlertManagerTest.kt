/*
 * Drives the SQAlertManager React Native module with JSON alert descriptions. It checks both the
 * MaterialDialog the module shows and the events it sends back to JS, which JsSide records in
 * order. A host activity is supplied through onHostResume before presenting; without one, present
 * is rejected. The call helper runs a module method with a new RecordingPromise and then drains
 * the main looper, so dialog work posted there has run before anything is asserted.
 */
package com.lorroza.reactnative.alert

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.facebook.react.bridge.ReadableMap
import com.lorroza.android.squarespaceapp.react.AppReactRegistration
import com.lorroza.android.squarespaceapp.react.JsSide
import com.lorroza.android.squarespaceapp.react.RecordingPromise
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.reactnative.alert.conversion.InvalidAlertException
import com.lorroza.reactnative.alert.presentation.NoAlertHostException
import com.lorroza.reactnative.alert.presentation.NoAlertPresentedException
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertManagerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val js = JsSide()
    private val context = reactContext(application, js)
    private val alerts = AppReactRegistration(application, server).nativeModule<AlertManager>(context, "SQAlertManager")

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the promise so each caller can check whether that one call was rejected and with
     * what.
     */
    private fun call(method: (String?, RecordingPromise) -> Unit, data: String?) =
        RecordingPromise().also { method(data, it); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun presentsTheAlertJsDescribesAndTellsJsWhatTheUserDoes() {
        // Gives the module a resumed activity to show dialogs on; rejectsWhatItCannotShow leaves
        // this step out.
        context.onHostResume(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

        val presented = call(alerts::present, """{"alertId":"a1","title":"Rename","input":{"placeholder":"Name"},
            "buttons":[{"id":"save","title":"Save","enabled":false},{"id":"cancel","title":"Cancel","buttonStyle":"CANCEL"}]}""")
        assertFalse(presented.isRejected)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        // The save button was described with enabled false, and it maps to the dialog's positive
        // action button.
        assertFalse(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)

        // The update gives only the alert id and the changed flag of the save button.
        assertFalse(call(alerts::update, """{"alertId":"a1","buttons":[{"id":"save","enabled":true}]}""").isRejected)
        assertTrue(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)

        dialog.getInputField().setText("Drafts")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The last onInputChanged event must carry the final text. The single click event carries
        // that same text with the button id, and the dismissal is the last event of all.
        val typed = js.events.last { it.first == "onInputChanged" }.second as ReadableMap
        assertEquals("a1" to "Drafts", typed.getString("alertId") to typed.getString("text"))
        val clicked = js.events.single { it.first == "onButtonClicked" }.second as ReadableMap
        assertEquals(listOf("a1", "save", "Drafts"), listOf(clicked.getString("alertId"), clicked.getString("id"), clicked.getString("text")))
        assertEquals("onDismiss", js.events.last().first)
    }

    @Test
    fun updatesTheAlertThatReplacedAnEarlierOne() {
        context.onHostResume(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

        assertFalse(call(alerts::present, """{"alertId":"a1","buttons":[{"id":"ok","title":"OK"}]}""").isRejected)
        assertFalse(call(alerts::present, """{"alertId":"a2","buttons":[{"id":"ok","title":"OK"}]}""").isRejected)
        // The latest dialog is the one shown for a2.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog

        // the first alert's dismissal arrives after the second is shown, and must not forget it
        assertFalse(call(alerts::update, """{"alertId":"a2","buttons":[{"id":"ok","enabled":false}]}""").isRejected)
        assertFalse(dialog.getActionButton(WhichButton.POSITIVE).isEnabled)
    }

    @Test
    fun rejectsWhatItCannotShow() {
        // Builds a JSON array of four buttons, ids b1 to b4.
        val fourButtons = (1..4).joinToString(",", "[", "]") { """{"id":"b$it","title":"B$it"}""" }
        // No activity is hosted in this test, yet the expected error is InvalidAlertException, so
        // the description is checked before a host is looked for.
        assertTrue(call(alerts::present, """{"alertId":"a2","buttons":$fourButtons}""").rejectedError is InvalidAlertException)
        // no activity is showing
        assertTrue(call(alerts::present, """{"alertId":"a2","buttons":[{"id":"ok","title":"OK"}]}""").rejectedError is NoAlertHostException)
        // Nothing was presented, so an update for a2 has no alert to change.
        assertTrue(call(alerts::update, """{"alertId":"a2"}""").rejectedError is NoAlertPresentedException)
    }
}
