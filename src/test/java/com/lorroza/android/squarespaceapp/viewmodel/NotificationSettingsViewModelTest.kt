package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.lorroza.android.analytics.AnalyticsStandIn
import com.lorroza.android.analytics.internal.module.InternalModule
import com.lorroza.android.analytics.notificationsettings.AnalyticsNotificationSettingsViewModel
import com.lorroza.android.analytics.notificationsettings.NotificationSettingsConverter
import com.lorroza.android.analytics.repository.SitesRepository
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesGeneralDataStoreFactory
import com.lorroza.android.analytics.store.module.StoreModule_ProvidesSitesCacheFactory
import com.lorroza.android.analytics.ui.router.AppRouter
import com.lorroza.android.authstore.di.StoreModule
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.di.module.common.persistence.keyed.preferences.AppPreferencesModule
import com.lorroza.android.commerce.notificationsettings.CommerceNotificationSettingsViewModel
import com.lorroza.android.commerce.push.DeviceRegistrar
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import com.lorroza.android.push.DeviceIdTokenHolder
import com.lorroza.android.pushmessaging.api.DeviceClient
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.repository.NotificationSettingsRepository
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.silentOpEventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.lorroza.android.analytics.repository.NotificationSettingsRepository as AnalyticsNotificationSettingsRepository
import com.lorroza.android.commerce.R as CommerceR

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    // the analytics part's product event logger, as its tracking joins it
    private val analyticsEvents = AnalyticsStandIn(server).productEventLogger
    private val app = StandInAppParts(server, application)
    private val tokens = run {
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application, FirebaseOptions.Builder()
            .setApplicationId("1:100:android:abc").setApiKey("AIzaStandInKeyStandInKeyStandInKey00000").setProjectId("stand-in").build())
        DeviceIdTokenHolder(ConsoleLogger.Factory()).apply { updateToken("fcm-token") }
    }
    private val preferences = AppPreferencesModule()
    private val commercePrefs = preferences.provideLegacyPreferenceAccessor(preferences.provideDefaultSharedPreferences(application), app.authStore)
    private val viewModel = with(app) {
        val threading = ThreadingModule()
        val registrar = DeviceRegistrar(commercePrefs, authStore, DeviceClient(SquarespaceClient(clientDepot.retrofitter)),
            threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler(), tokens)
        NotificationSettingsViewModel(
            AnalyticsNotificationSettingsViewModel(
                NotificationSettingsConverter(),
                SitesRepository(clientDepot.authenticationClient, StoreModule_ProvidesSitesCacheFactory.providesSitesCache(
                    InternalModule.providesSitesSharedPrefs(application), com.lorroza.android.squarespaceapp.storage.module.StoreModule().providesGson())),
                AnalyticsNotificationSettingsRepository(StoreModule_ProvidesGeneralDataStoreFactory.providesGeneralDataStore(
                    application.getSharedPreferences("general_store", Context.MODE_PRIVATE))),
                AppRouter(application), commonSchedulers, analyticsEvents, silentOpEventLogger(),
            ),
            CommerceNotificationSettingsViewModel(registrar, authStore),
            NotificationSettingsRepository(StoreModule().providesGeneralPrefs(application.getSharedPreferences(StoreModule.GENERAL_STORE, Context.MODE_PRIVATE))),
            commonSchedulers, productEventLogger,
        )
    }

    @After
    fun tearDown() {
        FirebaseApp.getInstance().delete()
        server.stop()
    }

    @Test
    fun listsTheSwitchesAndSitesAndTurnsStoreNotificationsOff() {
        app.await("the device id") { tokens.getDeviceId() }
        val devices = "/api/1/external/push-notification/devices/${tokens.getDeviceId()}/app/commerce"
        server.seed("my-site.sqsp.test", "$devices/websites", """{"websiteIds":["w1"]}""")
        server.seed("my-site.sqsp.test", "$devices/website", "{}")
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[
            {"id":"w1","identifier":"my-site","title":"My site","authenticUrl":"http://my-site.sqsp.test","permissions":[],"roles":["1"],"status":"8"}]}""")
        commercePrefs.setWebsiteIdRegisteredWithSquarespace("w1")
        commercePrefs.setDeviceRegisteredWithSquarespace(true)

        var shown: List<NotificationSettingsRenderable>? = null
        viewModel.notificationsObservable.subscribe { shown = it }
        viewModel.start()

        val rows = app.await("the settings") { shown }
        assertEquals(4, rows.size)
        assertEquals(TextRenderable.Literal("My site"), rows.last().title)
        val store = rows.single { it.title == TextRenderable.StringRes(CommerceR.string.push_notification_store_insights) }
                as NotificationSettingsRenderable.Switch
        assertTrue(store.isEnabled)

        // as the screen's switch row reports a toggle
        store.onClick(false)
        app.await("the device unregistered") { (commercePrefs.getWebsiteIdRegisteredWithSquarespace() == null).takeIf { it } }
        assertNull(server.stored("my-site.sqsp.test", "$devices/website"))
    }
}
