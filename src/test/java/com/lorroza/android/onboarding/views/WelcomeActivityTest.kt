/*
 * Starts WelcomeActivity under Robolectric with the dependencies an OnboardingFactory builds from
 * a ClientDepot on a started BackendStandIn. The tests then check the landing screen's layout,
 * what its two buttons open, and the debug menu's token sign-in. The dependencies are handed to
 * OnboardingScreenHelper before each activity is built. Every fragment lookup first drains the
 * main looper so pending transactions are committed. Sign-in outcomes are read from the activity's
 * result, its dialogs and the depot's stored token.
 */
package com.lorroza.android.onboarding.views

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.oauth.views.OAuthFragment
import com.lorroza.android.onboarding.OnboardingScreenHelper
import com.lorroza.android.sitecreation.view.TemplateSelectionFragment
import com.lorroza.android.squarespaceapi.ApiClient
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.business.module.BusinessModule
import com.lorroza.android.squarespaceapp.external.OnboardingFactory
import com.lorroza.android.squarespaceapp.internal.features.module.FeaturesModule
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.STAND_IN_ENV
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.idleUntil
import com.lorroza.stub.server.silentOpEventLogger
import com.lorroza.stub.server.silentTracker
import com.lorroza.stub.server.standInFeatureClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeActivityTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val clientDepot = server.clientDepot(application)
    private val opEventLogger = silentOpEventLogger()
    private val tracker = silentTracker(application)

    // the FeatureClient as the app's FeaturesModule builds it
    private val featureClient = standInFeatureClient(application, ApiClient(clientDepot.retrofitter), FeaturesModule().provideKnownFeatures())

    @After
    fun tearDown() = server.stop()

    // as the app's OnboardingActivity starts it: dependencies from the app's OnboardingFactory
    private fun startWelcome(): WelcomeActivity {
        val business = BusinessModule()
        // Called before buildActivity, so the dependencies are already in place when setup()
        // creates the activity.
        OnboardingScreenHelper.setDependencies(
            OnboardingFactory(
                opEventLogger, DefaultSchedulerProvider(), clientDepot, business.providesOAuthEnvironmentIdProvider(), tracker,
                application, business.providesOAuthEnvironment(clientDepot), featureClient, STAND_IN_ENV
            ).buildDependencies()
        )
        // The theme is set on the not yet created activity, before setup() drives it through its
        // lifecycle to resumed. Draining the looper afterwards runs any startup work the activity
        // posted.
        return Robolectric.buildActivity(WelcomeActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme) }
            .setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Returns null when no fragment has the tag. The drain first lets pending transactions commit.
     */
    private fun WelcomeActivity.fragment(tag: String): Fragment? {
        ShadowLooper.idleMainLooper()
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * Both !! fail the test outright if the landing fragment or the button is missing.
     */
    private fun WelcomeActivity.landingButton(id: Int) = fragment(LandingFragment.TAG)!!.requireView().findViewById<android.view.View>(id)!!

    /** The debug menu's admin button (eight taps on the hidden button), with [token] pasted. */
    private fun WelcomeActivity.pasteImpersonationToken(token: String) {
        repeat(8) { landingButton(R.id.welcomeViewDebugButton).performClick() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Draining the looper lets the neutral button's action show the next dialog, which
        // getLatestDialog then returns.
        ShadowLooper.idleMainLooper()
        val impersonation = ShadowDialog.getLatestDialog() as AlertDialog
        impersonation.findViewById<EditText>(R.id.config_edit_text)!!.setText(token)
        // The positive button submits the token. Nothing here waits for the outcome, so each
        // caller polls for it.
        impersonation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Gives the visible area in window coordinates, so the bounds of different views can be
     * compared directly.
     */
    private fun bounds(view: View) = Rect().also { view.getGlobalVisibleRect(it) }

    @Test
    fun logInOpensTheOAuthScreenAndGetStartedTheTemplates() {
        val activity = startWelcome()
        // the landing fills the window, its buttons at its bottom
        val window = bounds(activity.findViewById(android.R.id.content))
        assertEquals(window, bounds(activity.fragment(LandingFragment.TAG)!!.requireView()))
        // The bottom edge of the buttons' parent, not of a single button, is compared with the
        // window's bottom.
        assertEquals(window.bottom, bounds(activity.landingButton(R.id.welcomeButtonOne).parent as View).bottom)

        activity.landingButton(R.id.welcomeButtonOne).performClick()
        // the login page fills it too, opaque; while it loads it shows its progress, and a touch on the landing's get started beneath starts nothing
        val login = activity.fragment("${OAuthFragment.TAG}-login")!!.requireView()
        assertEquals(window, bounds(login))
        // An alpha of 0xFF is fully opaque, so the landing cannot show through the login page.
        assertEquals(0xFF, (login.background as ColorDrawable).alpha)
        assertTrue((login.findViewById<ViewGroup>(R.id.oAuthProgressContainer)!!.getChildAt(0) as ProgressBar).isShown)
        // The login page on top is expected to stop this touch, so no TemplateSelectionFragment
        // may appear.
        touch(activity.landingButton(R.id.welcomeButtonTwo))
        assertNull(activity.fragment(TemplateSelectionFragment.TAG))

        // and so do the templates
        activity.landingButton(R.id.welcomeButtonTwo).performClick()
        // performClick invokes the listener directly, without going through the login page on top,
        // so the templates open and fill the window.
        assertEquals(window, bounds(activity.fragment(TemplateSelectionFragment.TAG)!!.requireView()))
    }

    @Test
    fun aTokenPastedInTheDebugMenuSignsInAndEndsWithTheMemberAccount() {
        server.seed("oauth.sqsp.test", "/api/2/auth/CheckAuthentication", """{"member":{"id":"m1","email":"ann@example.com","displayName":"Ann"}}""")
        // issueToken yields a token the server accepts, unlike the never-issued token in the last
        // test.
        val token = server.issueToken()
        val activity = startWelcome()
        activity.pasteImpersonationToken(token)

        // Each iteration drains the main looper. Once the activity is finishing, return@repeat
        // skips only that iteration's sleep, so the remaining iterations still run, just without
        // waiting.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) return@repeat
            Thread.sleep(25)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The member account comes back in the result intent and is read with
        // WelcomeActivity.getMemberAccount.
        assertEquals("ann@example.com", WelcomeActivity.getMemberAccount(shadowOf(activity).resultIntent).email)
        // The depot stores the pasted token itself.
        assertEquals(token, clientDepot.oAuthToken)
    }

    @Test
    fun aTokenTheBackEndRefusesShowsTheErrorAlertOnTheWelcomeScreen() {
        val activity = startWelcome()
        activity.pasteImpersonationToken("token-never-issued")

        // The impersonation dialog is captured so that the wait below ends as soon as any newer
        // dialog appears.
        val impersonation = ShadowDialog.getLatestDialog()
        idleUntil { ShadowDialog.getLatestDialog() !== impersonation }
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(error.isShowing)
        // The alert must show the onboarding load error string, and the activity must stay open.
        assertEquals(activity.getString(R.string.onboarding_load_error_message), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(activity.isFinishing)
    }
}
