package com.lorroza.android.commerce.business

import android.app.Application
import android.app.Notification
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.lorroza.android.analytics.di.module.ApplicationModule
import com.lorroza.android.appmanagement.AppManagementHelper
import com.lorroza.android.commerce.business.crm.CustomerPaginationTypeCalculator
import com.lorroza.android.commerce.business.crm.CustomerRepository
import com.lorroza.android.commerce.db.dao.Deleter
import com.lorroza.android.commerce.di.module.CommerceStandIn
import com.lorroza.android.commerce.di.module.ThreadingModule
import com.lorroza.android.commerce.external.api.crm.CustomerApiClient
import com.lorroza.android.commerce.push.DeviceRegistrar
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.app.monitor.ApplicationLifecycleMonitor
import com.lorroza.android.push.DeviceIdTokenHolder
import com.lorroza.android.pushmessaging.api.DeviceClient
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.silentOpEventLogger
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signing out clears what commerce kept for the account: orders, notifications, the signed-in site, its preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommerceLogoutHelperTest {

    private val server = BackendStandIn().start()
    private val commerce = CommerceStandIn(server)
    private val app = commerce.application
    private val notifications = ApplicationModule().providesNotificationManager(app)
    private val tokens = run {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
            .setApplicationId("1:100:android:abc").setApiKey("AIzaStandInKeyStandInKeyStandInKey00000").setProjectId("stand-in").build())
        DeviceIdTokenHolder(ConsoleLogger.Factory())
    }
    private val helper = ThreadingModule().let { threading ->
        val customers = CustomerApiClient(commerce.client)
        CommerceLogoutHelper(Deleter(
            commerce.clientDepot, ExternalModule().providesHttpCache(app), commerce.accountDao, commerce.featuresDao,
            commerce.room.productDao(), commerce.orderCrudder, commerce.discountCrudder,
            CustomerRepository(commerce.authStore, customers, commerce.customerCrudder, commerce.prefs, CustomerPaginationTypeCalculator(commerce.customerInfoDao)),
            commerce.authStore, commerce.prefs, notifications,
            DeviceRegistrar(commerce.prefs, commerce.authStore, DeviceClient(commerce.client), threading.provideSubscribeOnIoScheduler(),
                threading.provideObserveOnScheduler(), tokens),
            AppManagementHelper(app, ApplicationInfo(app), ApplicationLifecycleMonitor(app), silentOpEventLogger()) { commerce.clientDepot.retrofitter },
            threading.provideSubscribeOnIoScheduler(), threading.provideObserveOnScheduler()
        ))
    }

    @After
    fun tearDown() {
        FirebaseApp.getInstance().delete()
        commerce.close()
    }

    @Test
    fun clearsTheOrdersNotificationsSiteAndPreferences() {
        commerce.idle { tokens.getDeviceId() != null }
        val registration = "/api/1/external/push-notification/devices/${tokens.getDeviceId()}/app/commerce/website"
        server.seed(commerce.host, registration, "{}")
        server.seed(commerce.host, "/api/2/commerce/orders/o1", commerce.order("o1"))
        commerce.orderRepository.pullOrder("o1").subscribeOn(Schedulers.io()).blockingGet()
        commerce.prefs.setWebsiteIdRegisteredWithSquarespace("w1")
        notifications.notify("o1", 1, Notification.Builder(app, "new_order_channel_id").setContentTitle("New order").build())

        Completable.fromAction { helper.logout() }.subscribeOn(Schedulers.io()).blockingAwait()
        // the device's unregistration goes out on its own thread while the sign-in tokens are cleared, so
        // whether the server still holds it is not checked here

        assertTrue(commerce.orderDao.find(listOf("o1")).isEmpty())
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        assertNull(commerce.authStore.currentAuthId.identifier)
        assertEquals(null, commerce.prefs.getWebsiteIdRegisteredWithSquarespace())
    }
}
