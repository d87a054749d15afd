package com.lorroza.android.squarespaceapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.facebook.soloader.SoLoader
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.StandInHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start: the real SquarespaceApplication (from the manifest) against the stand-in server,
 * from the launcher's StartupActivity through sign-in and the site list to the main screen's Home tab.
 * Each screen reached is saved under target/screens/ and its texts printed.
 */
@RunWith(HostTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStartTest {

    private val server = BackendStandIn().start()
    private val screens = Screens()
    private val application: Application by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun setUp() {
        // before the application exists: its environment setting and the network to the stand-in
        StandInHost.selectEnvironment()
        StandInHost.route(server)
        // React Native's native libraries are built for devices: the host loads none here
        SoLoader.setInTestMode()
        // as on a device, an uncaught error ends the app (the crash reporter hands it on to this handler)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        server.seed("oauth.sqsp.test", "/api/2/auth/CheckAuthentication", """{"member":{"id":"m1","email":"ann@example.com","displayName":"Ann"}}""")
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[
            {"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"},
            {"id":"w2","identifier":"shop","title":"Shop","authenticUrl":"http://shop.sqsp.test","createdOn":1,"lastLogin":1,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"4"}]}""")
        server.seed("my-site.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText().replace(
            "\"links\": []",
            """"links": [{"title":"Spring menu","urlId":"spring-menu","collectionId":"c1","collectionType":10,"enabled":true,"updatedOn":1700000000000,"typeName":"page"}]"""
        ))
        server.seed("my-site.sqsp.test", "/api/2/census/GetTrafficOverview", """{"totals":{"visits":1234,"visitors":987,"views":4321},
            "comparison":{"type":3,"percentageChanges":{"visits":0.125,"visitors":0.08,"views":-0.04}}}""")
    }

    @After
    fun tearDown() {
        StandInHost.unroute()
        server.stop()
    }

    @Test
    fun signsInPicksTheSiteAndShowsTheHomeTab() {
        launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!, "StartupActivity")
        val onboarding = launch(next(), "OnboardingActivity")
        val welcomeIntent = next()
        val welcome = launch(welcomeIntent, "WelcomeActivity")

        // Log in: the login page opens in the sign-in screen's web view; the browser's part is its redirect back
        welcome.findViewById<View>(R.id.welcomeButtonOne)!!.performClick()
        val loginPage = await("the login page") { welcome.findViewById<WebView>(R.id.oAuthWebview)?.let { shadowOf(it).lastLoadedUrl } }
        screens.record(welcome)
        val webView = welcome.findViewById<WebView>(R.id.oAuthWebview)!!
        webView.webViewClient.shouldOverrideUrlLoading(
            webView, "squarespace-mobile://oauth/connect?code=code-1&state=${Uri.encode(Uri.parse(loginPage).getQueryParameter("state"))}"
        )
        await("the sign-in to finish") { welcome.isFinishing.takeIf { it } }
        shadowOf(onboarding).receiveResult(welcomeIntent, shadowOf(welcome).resultCode, shadowOf(welcome).resultIntent)

        val siteList = launch(next(), "SiteListActivity") { find(it, "My site") }
        click(find(siteList, "My site")!!)
        launch(next(), "StartupActivity")
        // the Home tab: the site's recent page and its traffic, from the stand-in
        launch(next(), "MainNavigationActivity") { main -> listOf("Spring menu", "4.3k").all { find(main, it) != null }.takeIf { it } }
    }

    /** Starts the screen the app asked for, as the system would, and records it once it shows what [ready] waits for. */
    private fun launch(intent: Intent, name: String, ready: (Activity) -> Any? = { true }): Activity {
        assertEquals(name, intent.component!!.className.substringAfterLast('.'))
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
            .also { activity -> await("$name to show its data") { ready(activity) }; screens.record(activity) }
    }

    private fun next(): Intent = await("the next screen") { shadowOf(application).nextStartedActivity }

    private fun find(activity: Activity, text: String) = find(activity.window.decorView, text)

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun click(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun <T> await(what: String, value: () -> T?): T {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
