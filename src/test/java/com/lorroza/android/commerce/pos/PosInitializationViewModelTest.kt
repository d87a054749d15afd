/*
 * Drives PosInitializationViewModel against a BackendStandIn server, built from the same
 * collaborators the app wires in. The assertions share the settings repository, the alert
 * publisher and the AuthorizationManager with the view model. openPos seeds the server and primes
 * the settings cache, then starts the view model before it emits the permission and location
 * state. Each test waits for either the Reader SDK authorization or an alert, then checks what the
 * server stored.
 */
package com.lorroza.android.commerce.pos

import android.app.Application
import android.content.Context
import com.google.android.gms.location.LocationServices
import com.lorroza.android.commerce.common.ui.renderable.AlertRenderable
import com.lorroza.android.commerce.di.module.RoomDatabaseModule
import com.lorroza.android.commerce.permission.Permission
import com.lorroza.android.commerce.permission.PermissionState
import com.lorroza.android.commerce.permission.PermissionStatus
import com.lorroza.android.commerce.permission.PosPermissionsStateHolder
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.common.LocationProvider
import com.lorroza.android.commerce.pos.common.LocationSettingsChecker
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.onboarding.PosPreferences
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListEntityConverter
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepositoryImpl
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListSettingsConverter
import com.lorroza.android.commerce.pos.settings.square.PosErrorHandler
import com.lorroza.android.commerce.pos.settings.square.SquareAuthorizationHelper
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.core.keyed.PreferencePersistentStore
import com.lorroza.android.products.await
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opening POS: once permissions and location are on, the Reader SDK is authorized for the site's Square location; test mode first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PosInitializationViewModelTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly started server and
     * store built by these initializers.
     */
    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val application = pos.application
    /**
     * A permissions holder over the named shared-preferences file; openPos grants it every
     * permission it reports as requested.
     */
    private val permissions = PosPermissionsStateHolder(PosPreferences(PreferencePersistentStore(
        application.getSharedPreferences("lifetime_shared_preferences", Context.MODE_PRIVATE))))
    private val locationSettings = LocationSettingsChecker()
    private val alerts = pos.alerts
    /**
     * Subscribed before the view model exists, so an alert published at any later point is
     * recorded for both tests to count or read.
     */
    private val shownAlerts = alerts.alertObservable.test()
    /**
     * The Reader SDK starts deauthorized here, so isAuthorized can only turn true through the view
     * model's work.
     */
    private val authorizationManager = pos.freshAuthorizationManager()
    private val viewModel = run {
        val schedulers = DefaultSchedulerProvider()
        val routes = PosRoutePublisher()
        // The mailing-list DAO sits on the products database, the same one the first test reads
        // back through a second repository.
        val db = RoomDatabaseModule().providesMailingListDao(pos.products.database)
        PosInitializationViewModel(
            pos.settingsRepository, LocationProvider(LocationServices.getFusedLocationProviderClient(application)), schedulers,
            authorizationManager, PosErrorHandler(alerts, routes, schedulers, pos.settingsRepository, pos.eventTracker),
            SquareAuthorizationHelper(authorizationManager, pos.settingsRepository, schedulers), permissions, locationSettings,
            MailingListRepositoryImpl(pos.posClient, pos.settingsRepository, pos.authStore, db, MailingListEntityConverter(), MailingListSettingsConverter()),
            NetworkConnector(application)
        )
    }

    @After
    fun tearDown() = pos.close()

    /** The POS screen's part: the settings cached by onboarding, the permissions granted, location on. */
    private fun openPos(testMode: Boolean) {
        // Seeded before the refresh below, so the cached settings carry the requested test-mode
        // flag.
        server.seed(pos.host, "/api/1/commerce/pos/settings", posSettings(testMode = testMode))
        server.seed(pos.host, "/api/newsletters/v1.0/composer/mobile/mailing-lists",
            """{"results":[{"id":"ml1","name":"Customers","count":12,"unsubscribedCount":0,"cleanedCount":0}],"hasNextPage":false}""")
        // Blocks until the settings are stored locally, so the view model starts with the cache
        // onboarding would have left.
        pos.settingsRepository.refreshPosSettings(false).subscribeOn(Schedulers.io()).blockingAwait()
        // The reply the products client gives to PUT calls here, carrying an authorization code
        // for location L1, the location posSettings seeds.
        pos.products.putAnswer = 200 to """{"locationId":"L1","authCode":"L1","expiresAt":"2030-01-01T00:00:00Z"}"""

        viewModel.start()
        // Grants each requested permission one by one; the single emit below then publishes them
        // together.
        permissions.getRequestedPermissions().forEach { permissions.addPermissionState(PermissionState(it, PermissionStatus.Granted)) }
        permissions.emitPermissionsState()
        // Location on is the last condition set, after start and the permission emit.
        locationSettings.onLocationSettingsChanged(true)
    }

    @Test
    fun theReaderIsAuthorizedForTheSitesSquareLocationAndTheMailingListsAreCached() {
        openPos(testMode = false)

        // Polls, because the view model's work runs on its schedulers rather than on the test
        // thread.
        await("the Reader SDK authorization") { authorizationManager.isAuthorized }
        assertTrue(server.stored(pos.host, "/api/1/commerce/pos/reader-initialization")!!.contains("\"locationId\":\"L1\""))
        // A second repository over the same database shows that the mailing lists were fetched and
        // cached, not only held by the view model.
        assertEquals(listOf("Customers"), pos.let { MailingListRepositoryImpl(it.posClient, it.settingsRepository, it.authStore,
            RoomDatabaseModule().providesMailingListDao(it.products.database), MailingListEntityConverter(), MailingListSettingsConverter()) }
            .observeMailingLists().subscribeOn(Schedulers.io()).blockingFirst().map { it.name })
        // With test mode off, the view model publishes no alert at all.
        assertEquals(0, shownAlerts.valueCount())
    }

    @Test
    fun aSiteInTestModeAsksFirstAndTurnsTestModeOffBeforeAuthorizing() {
        openPos(testMode = true)

        // With test mode on, an alert comes first and authorization has not happened yet.
        await("the test-mode alert") { shownAlerts.valueCount() > 0 }
        assertFalse(authorizationManager.isAuthorized)
        // Reseeded before the button is pressed, so any settings fetch after it answers with test
        // mode off.
        server.seed(pos.host, "/api/1/commerce/pos/settings", posSettings(testMode = false))
        (shownAlerts.values().last() as AlertRenderable).positiveButton!!.onPressed()

        await("the Reader SDK authorization") { authorizationManager.isAuthorized }
        // The stored test-mode update body is the literal false.
        assertEquals("false", server.stored(pos.host, "/api/commerce/settings/payment/testmode"))
    }
}
