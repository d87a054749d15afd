/*
 * Drives FeaturesActivity over a FeatureClient from standInFeatureClient that knows two flags. The
 * first test reads the GLEAP_ENABLED row's value and picks "true" in the row's dialog. It then
 * waits until both the client and the row show the override, checks that the served value stays
 * false, and clears the overrides from the menu. The second test opens the activity with no client
 * in FeaturesActivityClientHolder and expects a toast and a finishing activity. featureRow lays
 * the list out by hand, so its children exist before they are searched.
 */
package com.lorroza.android.features.ui

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.featureflags.CommonFeatureFlags
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.R
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.idleUntil
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.standInFeatureClient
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesActivityTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val feature = CommonFeatureFlags.GLEAP_ENABLED
    /**
     * Built once per test instance, on a depot signed in to server.
     */
    private val featureClient: FeatureClient = run {
        val clientDepot = server.clientDepot(application).apply { signIn(server) }
        standInFeatureClient(application, ApiClient(clientDepot.retrofitter), setOf(feature, CommonFeatureFlags.UPDATE_NAV_USE_BFF))
    }

    @After
    fun tearDown() = server.stop()

    // as the app's debug menu opens it
    private fun openConsole() = Robolectric.buildActivity(FeaturesActivity::class.java, FeaturesActivity.createIntent(application, featureClient))
        .apply { get().setTheme(R.style.AppTheme) }
        .setup().get()

    private fun FeaturesActivity.featureRow(name: String): android.view.View {
        val list = findViewById<RecyclerView>(R.id.featuresRecyclerView)!!
        // The adapter is filled after setup() returns, so this waits until it has items.
        idleUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        // A 1080 by 5000 box gives the list room to bind a child for each row. single() fails if
        // no row, or more than one row, has the name.
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.featureName)?.text == name }
    }

    @Test
    fun listsTheKnownFeaturesAndOverridesOneChosenInItsDialogUntilTheOverridesAreCleared() {
        val console = openConsole()
        // Nothing is seeded for this flag on the server, and its row starts as "disabled".
        assertEquals("disabled", console.featureRow(feature.name).findViewById<TextView>(R.id.featureValue)!!.text.toString())

        console.featureRow(feature.name).performClick()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("true", "false"), dialog.items.map { it.toString() })
        // Item 0 is "true", as the assertion above shows.
        dialog.clickOnItem(0)

        // The override is applied in the background, so both the client and the row are polled.
        idleUntil { featureClient.valueForFeature(feature) }
        idleUntil { "enabled" in console.featureRow(feature.name).findViewById<TextView>(R.id.featureValue)!!.text.toString() }
        // Under the override, the served value stays false.
        assertFalse(featureClient.valueForFeature(feature, ignoreOverride = true))

        assertTrue(shadowOf(console).clickMenuItem(R.id.opt_clear_overrides))
        // Clearing the overrides returns the flag to its served false.
        idleUntil { !featureClient.valueForFeature(feature) }
    }

    @Test
    fun withoutAClientTheConsoleSaysSoAndCloses() {
        // The holder is emptied and no intent is given, so the activity starts without a client.
        FeaturesActivityClientHolder.client = null
        val console = Robolectric.buildActivity(FeaturesActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme) }
            .setup().get()
        assertTrue(console.isFinishing)
        assertEquals(application.getString(R.string.lib_features_ui_activity_bad_state), ShadowToast.getTextOfLatestToast())
    }
}
