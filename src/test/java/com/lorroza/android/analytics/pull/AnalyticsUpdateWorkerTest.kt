/*
 * Runs AnalyticsUpdateWorker directly, without WorkManager scheduling it, and checks the weekly
 * insights notification it posts. runWorker builds WorkerParameters by hand with a fresh id, empty
 * input and single-thread executors. It passes in the account set on the analytics auth store,
 * ApplicationModule's notification manager, the analytics client and a
 * NotificationSettingsRepository, then waits for createWork's result. seedTheWeek serves the
 * traffic and commerce overviews that the summary text draws on, and the tests read the posted
 * notifications through Robolectric's shadow NotificationManager.
 */
package com.lorroza.android.analytics.pull

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.di.module.ApplicationModule
import com.lorroza.android.analytics.repository.NotificationSettingsRepository
import com.lorroza.android.analytics.store.module.*
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsUpdateWorkerTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server).apply {
        // The account is set before every test, so the worker always runs for a signed-in account,
        // and the only cases that fail are the ones the second test sets up.
        authStore.setAccount(MemberAccount("acc-1", "owner@example.com", "Owner", null))
    }
    private val application = analytics.application
    // GeneralDataStore on the app's general_store preferences, as the StoreModules join it
    private val notificationSettings = NotificationSettingsRepository(
        StoreModule_ProvidesGeneralDataStoreFactory.providesGeneralDataStore(application.getSharedPreferences("general_store", Context.MODE_PRIVATE))
    )
    /**
     * NotificationManagerCompat posts through the platform NotificationManager, so this shadow
     * sees what the worker posts.
     */
    private val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun tearDown() = server.stop()

    /**
     * The last two WorkerParameters arguments are the progress and foreground updaters; both
     * throw, so a worker that reports progress or asks to run in the foreground fails the test
     * instead of passing silently.
     */
    private fun runWorker(): ListenableWorker.Result = AnalyticsUpdateWorker(
        application,
        WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        ),
        analytics.authStore, ApplicationModule().providesNotificationManagerCompat(application), analytics.analyticsClient,
        analytics.productEventLogger,
        silentOpEventLogger(),
        notificationSettings
    ).createWork().awaitOnMain()

    private fun seedTheWeek() {
        // Both overviews are needed: visits come from the traffic response, and orders and sales
        // from the commerce response.
        server.seed(analytics.host, "/api/2/census/GetTrafficOverview", javaClass.getResource("/standin/analytics/traffic-overview.json")!!.readText())
        server.seed(analytics.host, "/api/2/census/GetCommerceOverview", javaClass.getResource("/standin/analytics/commerce-overview.json")!!.readText())
    }

    @Test
    fun postsTheWeeklySummaryOfTheSitesVisitsAndSales() {
        seedTheWeek()

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // single() also fails unless exactly one notification was posted.
        val summary = notifications.allNotifications.single()
        // The numbers match the fixtures' totals as other tests read them: 42 visits, 20 orders,
        // and revenue 1234.5 shown as $1234.50 with two decimals.
        assertEquals("Visits: 42\nOrders: 20\nSales: $1234.50", summary.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(summary.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("my-site"))
        assertEquals("com.lorroza.android.squarespaceapp:notifications-analytics-insights", summary.channelId)
        assertEquals("ANALYTICS", shadowOf(summary.contentIntent).savedIntent.getStringExtra("NavigationTab"))
    }

    @Test
    fun postsNothingWhenTheReportIsSwitchedOffOrNoSiteIsSelected() {
        seedTheWeek()
        // With the report switched off and both overviews seeded, the Failure comes from the
        // setting alone.
        notificationSettings.insightsReportEnabled = false
        assertTrue(runWorker() is ListenableWorker.Result.Failure)

        notificationSettings.insightsReportEnabled = true
        // The report is switched back on and only the current site is cleared, so this second
        // Failure comes from the missing site alone.
        analytics.authStore.clearCurrentSite()
        assertTrue(runWorker() is ListenableWorker.Result.Failure)
        // Neither failed run may post anything, including a partial summary.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
