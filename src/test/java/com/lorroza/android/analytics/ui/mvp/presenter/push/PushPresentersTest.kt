package com.lorroza.android.analytics.ui.mvp.presenter.push

import android.Manifest
import android.app.Activity
import android.app.Application
import com.google.firebase.FirebaseApp
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.model.push.PushRegistrationStatus.Status
import com.lorroza.android.analytics.runMainLooperUntil
import com.lorroza.android.analytics.ui.activities.SingleSitePushSettingsActivity
import com.lorroza.android.analytics.internal.module.InternalModule
import com.lorroza.android.analytics.repository.SitesRepository
import com.lorroza.android.analytics.repositoryrelay.SitesRepositoryRelay
import com.lorroza.android.analytics.showOn
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSitesCacheFactory
import com.lorroza.android.analytics.ui.conversion.push.PushSettingsConverter
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Traffic alerts: the promo that turns them on for all sites, and the switch for one site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushPresentersTest {

    private val server = BackendStandIn().start()
    private val analytics = AnalyticsStandIn(server).apply { userStore.siteIdentifier = identifier }
    private val application = analytics.application
    /**
     * Path prefix of every device registration request.
     */
    private val devices = "/api/1/external/push-notification/devices"

    private val tokens = analytics.pushTokens
    private val composite = analytics.pushSettingsComposite
    private val relay = analytics.pushSettingsRelay

    @After
    fun tearDown() {
        // Deletes each FirebaseApp registered for the application before the server stops, so none
        // is left over for the next test.
        FirebaseApp.getApps(application).forEach { it.delete() }
        server.stop()
    }

    /**
     * Two sites, w1 my-site and w2 shop, in that order.
     */
    private fun seedSites() = server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[
        {"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","permissions":[],"roles":["1"],"status":"8"},
        {"id":"w2","identifier":"shop","title":"Shop","authenticUrl":"http://shop.sqsp.test","permissions":[],"roles":["1"],"status":"8"}]}""")

    @Test
    fun theSiteListOpensOneSitesAlerts() {
        seedSites()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presenter = PushSettingsPresenter(
            SitesRepositoryRelay(SitesRepository(analytics.clientDepot.authenticationClient, StoreModule_ProvidesSitesCacheFactory.providesSitesCache(InternalModule.providesSitesSharedPrefs(application), analytics.gson)), analytics.authExpiredRelay),
            PushSettingsConverter(), analytics.router(screen)
        )
        val sites = presenter.showOn(analytics).viewModels.last().sites
        // Titles come in the seeded order.
        assertEquals(listOf("My site", "Shop"), sites.map { it.siteTitle })

        // Selecting Shop passes both its title and its identifier.
        presenter.onItemSelected(sites[1].siteTitle, sites[1].siteIdentifier)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SingleSitePushSettingsActivity::class.java.name, opened.component!!.className)
        // The opened screen gets the identifier, shop, not the title.
        assertEquals("shop", opened.getStringExtra(SingleSitePushSettingsActivity.SITE_IDENTIFIER))
    }

    @Test
    fun thePromoRegistersTheDeviceForAllSitesAndIsNotShownAgain() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presenter = TrafficAlertsPromoPresenter(analytics.router(screen), relay, analytics.userStore, analytics.productEventLogger, composite)
        // The promo is due before the presenter is activated.
        assertTrue(composite.shouldShowTrafficSpikePushPromo().blockingGet())

        presenter.activate()
        // Activating the presenter records the promo as seen, so it is not due again.
        assertFalse(composite.shouldShowTrafficSpikePushPromo().blockingGet())

        presenter.onEnableNotificationsButtonClicked()
        // Enabling registers the device; the loop waits until the server has stored the POST to
        // devices/websites.
        runMainLooperUntil { server.stored(analytics.host, "$devices/websites") != null }
        val registration = server.stored(analytics.host, "$devices/websites")!!
        // The body names the token type, the app and the device id; the body itself is the failure
        // message.
        assertTrue(registration, registration.contains("\"fcm-token\"") && registration.contains("\"analytics\"") && registration.contains(tokens.getDeviceId()!!))
        // the screen stays while the system asks for the notification permission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        // The screen is not finishing while the permission request is open.
        assertFalse(screen.isFinishing)
        // the promo's view, as its view attaches, is logged apart from the enable tap
        analytics.productEventLogger.trafficAlertPromo().onView()
        // The enable tap and then the view are the two most recent events.
        assertEquals(listOf("user_tap_analytics_traffic-alert", "user_view_analytics_traffic-alert-interstitial"), analytics.productEvents.takeLast(2))
    }

    @Test
    fun oneSitesSwitchShowsWhetherItIsOnAndTurnsItOn() {
        seedSites()
        // The device's registered sites: only w2, which the seeded list gives as shop.
        server.seed(analytics.host, "$devices/${tokens.getDeviceId()}/app/analytics/websites", """{"websiteIds":["w2"]}""")
        // A POST to devices answers that the device is now registered.
        server.seedPostAnswer(analytics.host, devices, """{"isRegistered":true,"isAlreadyRegistered":false}""")
        // The screen's intent names My site with identifier my-site, the site the switch acts on.
        val screen = Robolectric.buildActivity(Activity::class.java, SingleSitePushSettingsActivity.getStartIntent(application, "My site", "my-site")).setup().get()
        val converter = SingleSitePushSettingsConverter()
        val presenter = SingleSitePushSettingsPresenter(relay, converter, analytics.router(screen), Params(screen), analytics.productEventLogger)
        // Subscribed before activation, so every status pushed during the test is recorded.
        val statuses = relay.registrationRelay.test()

        presenter.activate()
        // Waits until the push settings are loaded.
        runMainLooperUntil { relay.relay.value?.dataModel != null }
        // what the screen shows for its site (the presenter's conversion)
        assertFalse(converter.convertViewModel(relay.relay.value!!.dataModel!!, "my-site").isPushEnabled)
        assertTrue(converter.convertViewModel(relay.relay.value!!.dataModel!!, "shop").isPushEnabled)

        presenter.onPushToggled(true)
        // Waits for two statuses.
        runMainLooperUntil { statuses.values().size == 2 }
        // Pending comes before success.
        assertEquals(listOf(Status.REGISTER_PENDING, Status.REGISTER_SUCCESS), statuses.values().map { it.status })
        // The status is for the screen's site, taken from its intent.
        assertEquals("my-site", statuses.values().last().siteIdentifier)
    }
}
