/*
 * Checks that logging out forgets the selected site and removes the device's traffic-alert
 * registration on the backend. The test seeds BackendStandIn with a push-notification device
 * record and a traffic overview, pulls that overview into the repository cache and picks a weekly
 * granularity. It then builds a LogOutHelper from the AnalyticsStandIn stores and from stores made
 * by the StoreModule factories over InternalModule's shared preferences. After logOut it waits on
 * the main looper until the device record is gone, then expects the auth id, site identifier,
 * cached overview and granularity choice all to be null.
 */
package com.lorroza.android.analytics.business

import android.app.Application
import com.google.firebase.FirebaseApp
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.awaitOnMain
import com.lorroza.android.analytics.internal.module.InternalModule
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.analytics.store.module.*
import com.lorroza.android.appmanagement.AppManagementHelper
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogOutHelperTest {

    private val server = BackendStandIn().start()
    /**
     * The site identifier is set before any test step, so logOut has a site to forget and the null
     * check at the end shows that it was cleared.
     */
    private val analytics = AnalyticsStandIn(server).apply { userStore.siteIdentifier = identifier }

    @After
    fun tearDown() {
        // Deleting the default FirebaseApp stops it carrying over into the next test's
        // application; getInstance throws if no default app was initialized during the test.
        FirebaseApp.getInstance().delete()
        server.stop()
    }

    @Test
    fun loggingOutForgetsTheSitesDataAndStopsItsTrafficAlerts() {
        val application = analytics.application
        val m = InternalModule
        val gson = analytics.gson
        // this device gets the account's traffic alerts
        val alerts = "/api/1/external/push-notification/devices/${analytics.pushTokens.getDeviceId()}/app/analytics"
        // The device record stored under the alerts path is what logOut has to remove, and the
        // final checks read this same path back.
        server.seed(analytics.host, alerts, """{"deviceId":"${analytics.pushTokens.getDeviceId()}"}""")
        server.seed(analytics.host, analytics.rangeQuery("/api/2/census/GetTrafficOverview?devices=200&mobileClient=true&maxPoints=31&granularity=3"),
            javaClass.getResource("/standin/analytics/traffic-overview.json")!!.readText())
        // A non-null granularity is chosen so that the equality check against null at the end
        // shows logOut reset it.
        analytics.granularityHelper.trafficOverviewGranularity = Granularity.WEEKLY
        // Filling the cache before logging out means the null cache check afterwards proves the
        // data was dropped rather than never loaded.
        analytics.trafficOverviewCardRepository.pull().awaitOnMain()
        // as the analytics StoreModule provides them
        val helper = LogOutHelper(
            analytics.authStore, analytics.userStore,
            StoreModule_ProvidesSelectedMetricStoreFactory.providesSelectedMetricStore(m.provideSelectedMetricSharedPrefs(application)),
            StoreModule_ProvidesTimePeriodStoreFactory.providesTimePeriodStore(m.provideTimePeriodSharedPrefs(application)),
            analytics.cacheHelper,
            StoreModule_ProvidesSelectedGranularityStoreFactory.providesSelectedGranularityStore(m.providesGranularitySharedPrefs(application)),
            StoreModule_ProvidesSelectedComparisonStoreFactory.providesSelectedComparisonStore(m.providesComparisonSharedPrefs(application)),
            StoreModule_ProvidesSiteConfigDataStoreFactory.providesSiteConfigDataStore(m.providesSiteConfigSharedPrefs(application)),
            analytics.pushSettingsRelay, analytics.clientDepot,
            AppManagementHelper(application, ApplicationInfo(application), ApplicationLifecycleMonitor(application), silentOpEventLogger()) { analytics.clientDepot.retrofitter }
        )

        helper.logOut()

        // runMainLooperUntil pumps the main looper until the record is gone from the server, so
        // work that logOut queued on the main thread can finish before the assertions run.
        runMainLooperUntil { server.stored(analytics.host, alerts) == null }
        assertNull(server.stored(analytics.host, alerts))
        assertNull(analytics.authStore.currentAuthId.identifier)
        assertNull(analytics.userStore.siteIdentifier)
        assertNull(analytics.trafficOverviewCardRepository.getCached().data)
        assertEquals(null, analytics.granularityHelper.trafficOverviewGranularity)
    }
}
