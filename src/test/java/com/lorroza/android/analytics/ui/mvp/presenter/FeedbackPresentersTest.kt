/*
 * Tests two feedback presenters under Robolectric against a BackendStandIn server that each test
 * instance starts and that tearDown stops. The app test first fills the user store and the stored
 * card answer. It then builds AppFeedbackPresenter with a real FeedbackZendeskHelper and sends
 * text. It drives the main looper until the Zendesk request provider has recorded the request,
 * then inspects its description and custom fields. The anomaly test subscribes to the presenter's
 * relay before sending, so the handed-on text is captured. Both tests require the activity to be
 * finishing afterwards.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import android.app.Activity
import android.app.Application
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.TestDeviceChecker
import com.lorroza.android.analytics.business.feedback.FeedbackZendeskHelper
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.analytics.ui.activities.AnomalyFeedbackActivity
import com.lorroza.android.analytics.ui.activities.AppFeedbackActivity
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.commerce.business.feedback.FeedbackOption
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zendesk.support.Request
import zendesk.support.Support

/** The feedback screens: on the app (from the rate-my-app card) and on a traffic alert's report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackPresentersTest {

    /**
     * Started in the field initializer, so JUnit's fresh instance per test method gives every test
     * its own running server.
     */
    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)

    /**
     * Stops the server after each test, so the next test's fresh instance can start its own.
     */
    @After
    fun tearDown() = server.stop()

    /** The requests the Zendesk stand-in was given (it keeps them instead of a help desk). */
    @Suppress("UNCHECKED_CAST")
    private fun supportRequests(): List<Request> = Support.INSTANCE.provider()!!.requestProvider().let { provider ->
        provider.javaClass.getDeclaredField("requests").apply { isAccessible = true }.get(provider) as List<Request>
    }

    @Test
    fun appFeedbackGoesToSupportLabelledWithTheCardsAnswer() {
        analytics.userStore.displayName = "Ann"
        analytics.userStore.email = "ann@example.com"
        // The stored option code is the card's answer; the test expects that option's label, not
        // its code, among the request's custom fields.
        analytics.generalDataStore.feedbackOption = FeedbackOption.MEH.code
        // The start intent carries the hint string resource, and Params reads it from the
        // activity, so description must equal that resource id.
        val screen = Robolectric.buildActivity(Activity::class.java, AppFeedbackActivity.getStartIntent(analytics.application, R.string.feedback_hint_good)).setup().get()
        val presenter = AppFeedbackPresenter(
            Params(screen), analytics.router(screen),
            FeedbackZendeskHelper(analytics.zendeskFactory, analytics.authStore, analytics.generalDataStore, analytics.userStore, TestDeviceChecker(analytics.application))
        )
        assertEquals(R.string.feedback_hint_good, presenter.description)

        presenter.sendFeedback("The charts are lovely")
        // Sending is asynchronous, so the main looper is pumped until the provider's private list
        // holds a request; reading it once could see it empty.
        runMainLooperUntil { supportRequests().isNotEmpty() }
        // single() fails on zero or on several requests, so a duplicate send would also fail the
        // test.
        val request = supportRequests().single()
        assertEquals("The charts are lovely", request.description)
        assertTrue(request.customFields.any { it.value == FeedbackOption.MEH.label })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anomalyFeedbackIsHandedOnAndTheScreenCloses() {
        val screen = Robolectric.buildActivity(Activity::class.java, AnomalyFeedbackActivity.getStartIntent(analytics.application, true, 1700000000000)).setup().get()
        val presenter = AnomalyFeedbackPresenter(Params(screen), analytics.router(screen))
        // Attaching the test observer before sendFeedback lets it record the value the presenter
        // emits.
        val handedOn = presenter.relay.test()

        presenter.sendFeedback("It was our newsletter")
        // assertValue requires exactly one emission equal to the typed text.
        handedOn.assertValue("It was our newsletter")
        assertTrue(screen.isFinishing)
    }
}
