package com.lorroza.android.commerce.notificationsettings

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.push.DeviceRegistrar
import com.lorroza.android.notificationsettings.NotificationSettingsRenderable
import com.lorroza.android.push.DeviceIdTokenHolder
import com.lorroza.android.pushmessaging.api.DeviceClient
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store notifications switch of the settings screen registers and unregisters this device for the site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommerceNotificationSettingsViewModelTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val tokens = run {
        if (FirebaseApp.getApps(commerce.application).isEmpty()) FirebaseApp.initializeApp(commerce.application, FirebaseOptions.Builder()
            .setApplicationId("1:100:android:abc").setApiKey("AIzaStandInKeyStandInKeyStandInKey00000").setProjectId("stand-in").build())
        DeviceIdTokenHolder(ConsoleLogger.Factory()).apply { updateToken("fcm-token") }
    }
    private val registrar = ThreadingModule().let {
        DeviceRegistrar(commerce.prefs, commerce.authStore, DeviceClient(commerce.client),
            it.provideSubscribeOnIoScheduler(), it.provideObserveOnScheduler(), tokens)
    }
    private val viewModel = CommerceNotificationSettingsViewModel(registrar, commerce.authStore)
    private val devices = "/api/1/external/push-notification/devices"

    @After
    fun tearDown() {
        FirebaseApp.getInstance().delete()
        commerce.close()
    }

    private fun storeSwitch(): NotificationSettingsRenderable.Switch =
        viewModel.storeInsightsNotificationSetting().subscribeOn(Schedulers.io()).blockingGet() as NotificationSettingsRenderable.Switch

    @Test
    fun theSwitchShowsTheSitesRegistrationAndTurnsItOffAndOn() {
        commerce.idle { tokens.getDeviceId() != null }
        val device = "$devices/${tokens.getDeviceId()}/app/commerce"
        server.seed(commerce.host, "$device/websites", """{"websiteIds":["w1","w2"]}""")
        server.seed(commerce.host, "$device/website", "{}")
        commerce.prefs.setWebsiteIdRegisteredWithSquarespace("w1")
        commerce.prefs.setDeviceRegisteredWithSquarespace(true)

        val switch = storeSwitch()
        assertTrue(switch.isEnabled)

        switch.onClick(false)
        commerce.idle { commerce.prefs.getWebsiteIdRegisteredWithSquarespace() == null }
        assertNull(server.stored(commerce.host, "$device/website"))
        assertNull(commerce.prefs.getWebsiteIdRegisteredWithSquarespace())

        server.seedPostAnswer(commerce.host, devices, """{"isRegistered":true}""")
        switch.onClick(true)
        commerce.idle { commerce.prefs.getWebsiteIdRegisteredWithSquarespace() != null }
        assertEquals("w1", commerce.prefs.getWebsiteIdRegisteredWithSquarespace())

        server.seed(commerce.host, "$device/websites", """{"websiteIds":["w2"]}""")
        assertFalse(storeSwitch().isEnabled)
    }
}
