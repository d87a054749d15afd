package com.lorroza.android.squarespaceapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.facebook.soloader.SoLoader
import com.lorroza.android.squarespaceapp.ui.fragments.AccountSettingsFragment
import com.lorroza.android.squarespaceapp.ui.fragments.CommerceSellSheetFragment
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.StandInHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A test that runs a job through the real app and its component against the stand-in server: the runner that starts
 * the app as a device does, the application created lazily (after [SignedInApp.start] has done the host's part), native
 * graphics for the screenshots, a phone-sized screen.
 */
@RunWith(HostTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
abstract class SignedInAppTest {

    protected val server = BackendStandIn().start()
    protected val app = SignedInApp(server)

    @Before
    fun startApp() = app.start()

    @After
    fun stopApp() = app.stop()
}

/**
 * The real app signed in for a test, the way a user gets there: the stand-in seeded with the account and
 * sites AppStartTest seeds, then the walk from the launcher through the sign-in screen and the site list.
 */
class SignedInApp(private val server: BackendStandIn, val screens: Screens = Screens()) {

    val application: Application by lazy { RuntimeEnvironment.getApplication() }

    /**
     * The host's part before the application exists (@LazyApplication): the app's environment setting, the
     * network to the stand-in, no React Native native libraries (they are built for devices), an uncaught error
     * ending the run as it ends the app on a device; then the seeds.
     */
    fun start() {
        StandInHost.selectEnvironment()
        StandInHost.route(server)
        SoLoader.setInTestMode()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        seed()
    }

    fun stop() {
        StandInHost.unroute()
        server.stop()
    }

    /** The member, the sites (my-site, of [version], and the commerce site shop) and [siteConfig] for my-site. */
    fun seed(siteConfig: String = siteConfig(), version: String = "7.1") {
        server.seed("oauth.sqsp.test", "/api/2/auth/CheckAuthentication", """{"member":{"id":"m1","email":"ann@example.com","displayName":"Ann"}}""")
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[
            {"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"$version","type":"1"},
            {"id":"w2","identifier":"shop","title":"Shop","authenticUrl":"http://shop.sqsp.test","createdOn":1,"lastLogin":1,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"4"}]}""")
        server.seed("my-site.sqsp.test", "/config/json", siteConfig)
        server.seed("my-site.sqsp.test", "/api/2/census/GetTrafficOverview", """{"totals":{"visits":1234,"visitors":987,"views":4321},
            "comparison":{"type":3,"percentageChanges":{"visits":0.125,"visitors":0.08,"views":-0.04}}}""")
    }

    /** Payments and payouts on (a US site with a payments account); returns the path of the account's USD sub-account. */
    fun seedPayments(): String {
        server.seedPostAnswer("www.sqsp.test", "/api/1/mobile/experiments", """{"experiments":[{"name":"PaymentsPayoutsFeatureFlag",
            "variant":"true","segmentName":"all","experimentType":"feature","status":"active"}]}""")
        server.seed("my-site.sqsp.test", "/api/finance/v1/account", """{"id":"acc1"}""")
        server.seed("my-site.sqsp.test", "/api/finance/v1/accounts/acc1", """{"id":"acc1","refundsEnabled":true,"subAccounts":[{"id":"sub1","currencyCode":"USD","description":"main"}]}""")
        return "/api/finance/v1/accounts/acc1/subAccounts/sub1"
    }

    /**
     * The stand-in's site config (test resource standin/site-config.json) with [links], by default the home page (the
     * config's homepageCollectionId, which the main screen's preview loads first) and one recently updated page.
     */
    fun siteConfig(
        links: String = """{"title":"Home","urlId":"home","collectionId":"collection-home","collectionType":10,"enabled":true,"updatedOn":1,"typeName":"page"},""" +
            """{"title":"Spring menu","urlId":"spring-menu","collectionId":"c1","collectionType":10,"enabled":true,"updatedOn":1700000000000,"typeName":"page"}""",
    ): String = javaClass.getResource("/standin/site-config.json")!!.readText().replace("\"links\": []", "\"links\": [$links]")

    /** Signs in and picks [site] in the site list; returns the StartupActivity that follows. */
    fun signInAndPick(site: String = "My site"): Activity {
        click(find(signIn { find(it, site) }, site)!!)
        return launch(next(), "StartupActivity")
    }

    /**
     * Signs in through the welcome screen (the login page opens in its web view; the browser's part is the
     * redirect back); returns the site list that follows, once it shows what [ready] waits for.
     */
    fun signIn(ready: (Activity) -> Any?): Activity {
        launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!, "StartupActivity")
        val onboarding = launch(next(), "OnboardingActivity")
        val welcomeIntent = next()
        val welcome = launch(welcomeIntent, "WelcomeActivity")
        welcome.findViewById<View>(R.id.welcomeButtonOne)!!.performClick()
        val loginPage = await("the login page") { welcome.findViewById<WebView>(R.id.oAuthWebview)?.let { shadowOf(it).lastLoadedUrl } }
        screens.record(welcome)
        val webView = welcome.findViewById<WebView>(R.id.oAuthWebview)!!
        webView.webViewClient.shouldOverrideUrlLoading(
            webView, "squarespace-mobile://oauth/connect?code=code-1&state=${Uri.encode(Uri.parse(loginPage).getQueryParameter("state"))}"
        )
        await("the sign-in to finish") { welcome.isFinishing.takeIf { it } }
        shadowOf(onboarding).receiveResult(welcomeIntent, shadowOf(welcome).resultCode, shadowOf(welcome).resultIntent)
        return launch(next(), "SiteListActivity", ready)
    }

    /** The main screen, once its bottom navigation shows the tabs. */
    fun mainScreen(site: String = "My site"): Activity {
        signInAndPick(site)
        return launch(next(), "MainNavigationActivity") { main ->
            main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.menu.size().takeIf { it > 0 }
        }
    }

    /** On the main screen: the More tab, then its row that asks for [action] (the row's React Native form, which needs React
     *  Native's native libraries that the host doesn't load, hands the action to the tab's view model). */
    fun moreTabAction(main: FragmentActivity, action: String) {
        main.findViewById<View>(R.id.action_account_settings)!!.performClick()
        await("the More tab") { main.supportFragmentManager.findFragmentByTag(AccountSettingsFragment.TAG) as AccountSettingsFragment? }
            .viewModel.onAction(action)
    }

    /** On the main screen: the Selling tab, then its tab titled [title]. */
    fun sellingTab(main: Activity, title: Int) {
        main.findViewById<View>(R.id.action_commerce)!!.performClick()
        (await("the ${main.getString(title)} tab") { find(main, main.getString(title)) }.parent as View).performClick()
    }

    /** On the main screen: the Selling tab's sell button, then the sell sheet's item labelled [label]. */
    fun tapSellSheetItem(main: Activity, label: Int) {
        main.findViewById<View>(R.id.action_commerce)!!.performClick()
        await("the sell button") { main.findViewById<View>(R.id.sellSheetFab)?.takeIf(View::isShown) }.performClick()
        click(await("the sell sheet's ${main.getString(label)}") {
            (main as FragmentActivity).supportFragmentManager.findFragmentByTag(CommerceSellSheetFragment.TAG)?.view
                ?.let { sheet -> find(sheet, main.getString(label)) }
        })
    }

    /** Starts the screen the app asked for, as the system would, and records it once it shows what [ready] waits for. */
    fun launch(intent: Intent, name: String, ready: (Activity) -> Any? = { true }): Activity {
        assertEquals(name, intent.component!!.className.substringAfterLast('.'))
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
            .also { activity -> await("$name to show its data") { ready(activity) }; screens.record(activity) }
    }

    fun next(): Intent = await("the next screen") { shadowOf(application).nextStartedActivity }

    fun find(activity: Activity, text: String) = find(activity.window.decorView, text)

    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** What shows [text] in the compose content (any of its views) of [window] (and takes a click, if [clickable]), once it shows; [merged] as a screen reader reads it. */
    fun node(window: View, text: String, clickable: Boolean = false, merged: Boolean = true): SemanticsNode = nodes(window, text, clickable, merged).first()

    /** Each of what shows [text] in the compose content of [window], as [node] finds the first. */
    fun nodes(window: View, text: String, clickable: Boolean = false, merged: Boolean = true): List<SemanticsNode> {
        fun roots(view: View): Sequence<RootForTest> = (view as? RootForTest)?.let { sequenceOf(it) } ?: (view as? ViewGroup)?.children?.flatMap(::roots).orEmpty()
        return await("$text to show") {
            roots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }.filter { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && (!clickable || SemanticsActions.OnClick in node.config)
            }.toList().takeIf { it.isNotEmpty() }
        }
    }

    /** How what shows [text] in the compose content of [window] is laid out, once it is. */
    fun textLayout(window: View, text: String): TextLayoutResult = textLayouts(window, text).first()

    /** How each of what shows [text] in the compose content of [window] is laid out, once they are. */
    fun textLayouts(window: View, text: String): List<TextLayoutResult> = await("$text laid out") {
        mutableListOf<TextLayoutResult>().takeIf { out -> nodes(window, text, merged = false).all { it.config[SemanticsActions.GetTextLayoutResult].action!!(out) } }
    }

    /** Taps what shows [text] in the compose content of [window] (its click action, as a tap runs it). */
    fun tap(window: View, text: String) = node(window, text, clickable = true).config[SemanticsActions.OnClick].action!!()

    fun click(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    fun <T> await(what: String, value: () -> T?): T {
        repeat(400) {
            // the main looper's clock moves with the wait, so the screens' animations run
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
