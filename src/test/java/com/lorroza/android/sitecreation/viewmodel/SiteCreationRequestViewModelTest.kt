/*
 * Tests SiteCreationRequestViewModel's enqueue-then-poll flow against a BackendStandIn server.
 * Polling runs on the computation scheduler, here a TestScheduler, so each advanceTimeBy releases
 * exactly the polls due in that span. Main, io and upload run inline on trampoline. Each test
 * seeds the enqueue answer and a job status, then moves the clock. As the assertions show, status
 * 1 keeps polling, 2 yields the site URL and 3 is reported as an error.
 */
package com.lorroza.android.sitecreation.viewmodel

import android.app.Application
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.sitecreation.di.LibModule
import com.lorroza.android.squarespaceapi.ClientDepot
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.clientDepot
import com.lorroza.stub.server.signIn
import com.lorroza.stub.server.silentOpEventLogger
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteCreationRequestViewModelTest {

    private val server = BackendStandIn().start()
    private val clientDepot: ClientDepot = server.clientDepot(RuntimeEnvironment.getApplication()).apply { signIn(server) }
    private val opEventLogger = silentOpEventLogger()
    /**
     * Only this scheduler delays work, so the test decides when each poll fires.
     */
    private val pollClock = TestScheduler()
    private val schedulers = object : SchedulerProvider {
        override val computation = pollClock
        override val main = Schedulers.trampoline()
        override val io = Schedulers.trampoline()
        override val upload = Schedulers.trampoline()
    }
    // the client as the sitecreation LibModule provides it
    private val viewModel = SiteCreationRequestViewModel(LibModule().providesSiteCreationClient(clientDepot, opEventLogger), schedulers, opEventLogger)

    @After
    fun tearDown() = server.stop()

    /**
     * Reseeding replaces what the next poll of job-1 reads; siteUrl is the value a finished job
     * hands on to siteCreationResultObservable.
     */
    private fun seedStatus(status: Int) =
        server.seed("www.sqsp.test", "/api/create-website/status/job-1", """{"status":$status,"siteUrl":"http://new-site.sqsp.test"}""")

    /** A job enqueued whose first poll finds it failed (status 3); the errors reported from the start. */
    private fun startAJobThatFails() = viewModel.errorObservable.test().also {
        server.seedPostAnswer("www.sqsp.test", "/api/create-website/enqueue", """{"statusUrl":"/api/create-website/status/job-1"}""")
        seedStatus(3)
        viewModel.start("{}")
        // Advancing one second lets the first poll run and read status 3, so the error has already
        // been emitted when the helper returns.
        pollClock.advanceTimeBy(1, TimeUnit.SECONDS)
    }

    @Test
    fun enqueuesTheTemplateThenPollsUntilTheSiteIsCreated() {
        server.seedPostAnswer("www.sqsp.test", "/api/create-website/enqueue", """{"statusUrl":"/api/create-website/status/job-1"}""")
        seedStatus(1)
        val siteUrl = viewModel.siteCreationResultObservable.test()
        val progress = viewModel.showProgressObservable.test()

        viewModel.start("""{"templateId":"t-1"}""")
        pollClock.advanceTimeBy(1, TimeUnit.SECONDS)
        siteUrl.assertNoValues()
        // The first poll read status 1 and emitted nothing; switching to 2 lets the next poll
        // complete the job.
        seedStatus(2)
        pollClock.advanceTimeBy(1, TimeUnit.SECONDS)

        siteUrl.assertValue("http://new-site.sqsp.test")
        // Progress is shown on start and hidden once the site URL arrives.
        progress.assertValues(true, false)
    }

    @Test
    fun reportsAFailedJobAndAJobStillPendingAfterThirtyPolls() {
        val errors = startAJobThatFails()
        assertEquals(3, (errors.values().single() as SiteCreationRequestException).statusCode)

        seedStatus(1)
        viewModel.requestAndAwaitForSiteCreation("{}")
        // With status 1 held, 29 seconds of polls add no error. The thirtieth second yields an
        // error carrying the last status read, 1.
        pollClock.advanceTimeBy(29, TimeUnit.SECONDS)
        assertEquals(1, errors.valueCount())
        pollClock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(1, (errors.values().last() as SiteCreationRequestException).statusCode)
    }

    @Test
    fun retryAfterAFailedPollPollsTheStoredJobAgain() {
        val errors = startAJobThatFails()
        val siteUrl = viewModel.siteCreationResultObservable.test()
        assertEquals(1, errors.valueCount())

        seedStatus(2)
        viewModel.onRetry()
        pollClock.advanceTimeBy(1, TimeUnit.SECONDS)

        siteUrl.assertValue("http://new-site.sqsp.test")
    }
}
