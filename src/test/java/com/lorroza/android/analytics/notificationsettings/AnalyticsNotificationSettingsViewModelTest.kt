/*
 * Exercises AnalyticsNotificationSettingsViewModel against a sites list served by BackendStandIn
 * and a NotificationSettingsRepository over the general_store preferences. Each test builds the
 * view model from a SitesRepository, which uses the authentication client and a preference-backed
 * sites cache, together with the settings repository, an AppRouter and the analytics product event
 * logger. One test checks which sites become rows and that clicking a row starts the per-site push
 * settings screen for that site. The other turns off the weekly report switch, then checks the
 * stored flag and that a product event was logged.
 */
package com.lorroza.android.analytics.notificationsettings

import android.app.Application
import android.content.Context
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.internal.module.InternalModule
import com.lorroza.android.analytics.repository.NotificationSettingsRepository
import com.lorroza.android.analytics.repository.SitesRepository
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.analytics.store.module.*
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity
import com.lorroza.android.analytics.ui.router.AppRouter
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsNotificationSettingsViewModelTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server)
    private val application = analytics.application
    /**
     * The repository is kept as a field so the switch test can read insightsReportEnabled back
     * through the same instance the view model writes to.
     */
    private val settings = NotificationSettingsRepository(
        StoreModule_ProvidesGeneralDataStoreFactory.providesGeneralDataStore(application.getSharedPreferences("general_store", Context.MODE_PRIVATE))
    )
    private val viewModel = AnalyticsNotificationSettingsViewModel(
        NotificationSettingsConverter(),
        SitesRepository(analytics.clientDepot.authenticationClient, StoreModule_ProvidesSitesCacheFactory.providesSitesCache(InternalModule.providesSitesSharedPrefs(application), analytics.gson)),
        settings, AppRouter(application), DefaultSchedulerProvider(), analytics.productEventLogger,
        silentOpEventLogger()
    )

    @After
    fun tearDown() = server.stop()

    @Test
    fun listsTheSitesWithAnalyticsAndOpensOnesPushSettings() {
        // Four sites are served, but only w1 and w2 are expected as rows; w3 differs from w1 only
        // in its status and w4 only in its role, so each dropped site tests one of those two
        // fields.
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[
            {"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","permissions":[],"roles":["1"],"status":"8"},
            {"id":"w2","identifier":"reports","title":"Reports","authenticUrl":"http://reports.sqsp.test","permissions":[],"roles":["3"],"status":"3"},
            {"id":"w3","identifier":"old","title":"Old","authenticUrl":"http://old.sqsp.test","permissions":[],"roles":["1"],"status":"1"},
            {"id":"w4","identifier":"blog","title":"Blog","authenticUrl":"http://blog.sqsp.test","permissions":[],"roles":["4"],"status":"8"}]}""")

        // The cast throws ClassCastException if any emitted row is not a Site, so this line also
        // checks that the list holds only site rows.
        val rows = viewModel.getNotificationsSettings().awaitOnMain().map { it as NotificationSettingsRenderable.Site }
        assertEquals(listOf(TextRenderable.Literal("My site"), TextRenderable.Literal("Reports")), rows.map { it.title })

        // rows[1] is Reports, so the started intent must carry that site's identifier, reports.
        rows[1].onClick()
        // Robolectric's shadow application records each activity start, and nextStartedActivity
        // returns the intent of the oldest one that has not yet been read.
        val started = shadowOf(application).nextStartedActivity
        assertEquals(SingleSitePushSettingsActivity::class.java.name, started.component!!.className)
        assertEquals("reports", started.getStringExtra(SingleSitePushSettingsActivity.SITE_IDENTIFIER))
    }

    @Test
    fun theWeeklySummarySwitchTurnsTheReportOff() {
        // The switch must start enabled, otherwise turning it off would leave nothing to observe.
        val switch = viewModel.analyticsInsightsReportNotificationSetting().awaitOnMain() as NotificationSettingsRenderable.Switch
        assertTrue(switch.isEnabled)

        switch.onClick(false)
        // The write to the settings may land after onClick returns, so the looper is pumped until
        // the flag reads false before it is asserted.
        runMainLooperUntil { !settings.insightsReportEnabled }
        assertFalse(settings.insightsReportEnabled)
        assertTrue(analytics.productEvents.isNotEmpty())
    }
}
