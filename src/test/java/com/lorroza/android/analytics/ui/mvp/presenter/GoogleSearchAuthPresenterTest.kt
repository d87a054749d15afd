/*
 * Drives GoogleSearchAuthPresenter through connecting an account in the browser and returning by
 * deep link. open() seeds a redirect for the initiate endpoint, attaches the view and activates.
 * It waits until the activity starts a VIEW intent at the redirect target, then resumes the
 * presenter, which must finish the screen. Each test then delivers the return link through
 * onNewIntent. A link with a connectedAccountId makes the presenter refresh googleSearchRelay from
 * the seeded overview. A denial link shows one error toast and leaves the relay empty.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.analytics.ui.activities.GoogleSearchAuthActivity
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Connecting Google Search Console: the browser's redirect back to squarespace-app://google-keywords. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSearchAuthPresenterTest {

    private val server = BackendStandIn().start()
    /**
     * Copies the AnalyticsStandIn's identifier into the user store before the presenter below
     * receives that store.
     */
    private val analytics = AnalyticsStandIn(server).apply { userStore.siteIdentifier = identifier }
    /**
     * The activity is only built, not set up; the presenter reaches it through setView.
     */
    private val screen = Robolectric.buildActivity(GoogleSearchAuthActivity::class.java, GoogleSearchAuthActivity.getStartIntent(analytics.application)).get()
    /**
     * Real schedulers from DefaultSchedulerProvider make the work asynchronous, which is why
     * results are awaited with runMainLooperUntil.
     */
    private val presenter = GoogleSearchAuthPresenter(
        analytics.userStore, analytics.clientDepot, analytics.googleSearchRelay,
        ConnectedAccountsHelperFactory(DefaultSchedulerProvider(), silentOpEventLogger())
    )

    @After
    fun tearDown() = server.stop()

    /**
     * The screen opens: the presenter asks the site to start the connection, and the browser opens the consent
     * page that the site redirects to; coming back from the browser closes the screen.
     */
    private fun open() {
        // The initiate endpoint answers with a redirect, and the presenter must open exactly its
        // target in the browser.
        server.seedRedirect(analytics.host, "/auth/ExternalAuthenticationInitiate", "https://accounts.google.test/consent?client=site")
        presenter.setView(screen)
        presenter.activate()
        var browser: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is saved in browser on the poll
        // that finds it.
        runMainLooperUntil { shadowOf(screen).nextStartedActivity?.also { browser = it } != null }
        assertEquals(Intent.ACTION_VIEW to "https://accounts.google.test/consent?client=site", browser?.action to browser?.dataString)
        // Resuming after the browser launch counts as coming back from the browser, which must
        // close the screen.
        presenter.onActivityResumed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theConsoleConnectedInTheBrowserReloadsTheKeywords() {
        // Seeded before open() so the reload that follows a successful connection finds data at
        // the exact range query.
        server.seed(analytics.host, analytics.rangeQuery("/api/2/census/googlesearch/overview?granularity=2&devices=200&limit=200"), """{
            "accountConnectDate":1690000000000,"awaitingVerification":false,
            "totals":{"clicks":12,"impressions":300,"clickThrough":0.04,"avgPosition":7.5},"previousTotals":{"clicks":10,"impressions":250,"clickThrough":0.04,"avgPosition":8.0},
            "others":{"clicks":2,"impressions":40,"clickThrough":0.05,"avgPosition":11.0},
            "keywords":[{"keyword":"handmade mugs","metrics":{"clicks":10,"impressions":260,"clickThrough":0.038,"avgPosition":6.1}}]}""")
        open()

        // The return link carries the connected account id, which triggers the keyword reload.
        presenter.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("squarespace-app://google-keywords/complete?connectedAccountId=ca-1")))
        // The reload is asynchronous; the test waits until the relay holds a parsed data model.
        runMainLooperUntil { analytics.googleSearchRelay.relay.value?.dataModel != null }
        assertEquals("handmade mugs", analytics.googleSearchRelay.relay.value!!.dataModel!!.keywords.single().keyword)
    }

    @Test
    fun aRefusalInTheBrowserIsToldAndNothingReloads() {
        open()

        // A denial link carries oauthDeniedByUser=true and an error message instead of an account
        // id.
        presenter.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("squarespace-app://google-keywords/complete?oauthDeniedByUser=true&oauthErrorMessage=denied")))
        // Exactly one toast, with the connect-error string, is expected.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(analytics.application.getString(R.string.google_search_error_connect), ShadowToast.getTextOfLatestToast())
        // The relay still holds no value, proving no reload was started.
        assertEquals(null, analytics.googleSearchRelay.relay.value)
    }
}
