/*
 * Calls IntentUtils helpers under Robolectric and inspects the intents they start. These are the
 * share intent wrapped in a chooser, and the SMS and map intents once a matching activity is
 * registered.
 */
package com.lorroza.android.commerce.ui.util

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentUtilsTest {

    @Test
    fun sharingTwoImagesSendsBothStreams() {
        val application = RuntimeEnvironment.getApplication()
        val images = listOf("content://images.test/1", "content://images.test/2")
        // Called with the application context, so the started activity is read from the
        // application's shadow.
        IntentUtils.showSystemShareChooser(application, "Share", images, "A mug")

        // The started activity is the chooser; the share intent travels in its EXTRA_INTENT,
        // carrying both URIs as EXTRA_STREAM in the given order.
        val share = shadowOf(application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(images.map(Uri::parse), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }

    /** An installed app whose activity takes [action] on [scheme] URIs. */
    private fun installApp(action: String, scheme: String) {
        // Registers an activity whose filter has the action, the DEFAULT category and the scheme.
        // Implicit activity starts require DEFAULT, so an intent with that action and scheme
        // resolves through the package manager.
        val app = ComponentName("app", "App")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
    }

    @Test
    fun textingANumberOpensTheSmsComposer() {
        installApp(Intent.ACTION_SENDTO, "sms")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Expects the number as the scheme-specific part of an sms: URI.
        IntentUtils.launchSmsIntent(activity, "5125550100")

        assertEquals("sms:5125550100", shadowOf(activity).nextStartedActivity?.dataString)
    }

    @Test
    fun theMapSearchesTheWholeAddress() {
        installApp(Intent.ACTION_VIEW, "geo")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentUtils.launchMapIntent(activity, "1 Main St #4 & Co, Austin")

        // schemeSpecificPart comes back decoded, so this passes only if the # and & in the address
        // were encoded. An unencoded # would start a fragment and cut the query at "1 Main St ".
        assertEquals("0,0?q=1 Main St #4 & Co, Austin", shadowOf(activity).nextStartedActivity?.data?.schemeSpecificPart)
    }
}
