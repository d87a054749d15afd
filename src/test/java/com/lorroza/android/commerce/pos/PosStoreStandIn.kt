/*
 * Assembles a POS store for tests on top of ProductsStandIn, reusing its application, host, auth
 * store, client depot and database. It adds a POS client with its own permission-error bridge. The
 * settings repository is built over the one database, so display, Square, tax and POS settings
 * share one store. freshAuthorizationManager resets the Reader SDK before handing out an
 * AuthorizationManager observing a started activity. The companion builds the JSON the settings
 * endpoint answers with.
 */
package com.lorroza.android.commerce.pos

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge
import android.location.Geocoder
import androidx.activity.ComponentActivity
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.di.module.RoomDatabaseModule
import com.lorroza.android.commerce.pos.alerting.PosAlertConverter
import com.lorroza.android.commerce.pos.alerting.PosAlertPublisher
import com.lorroza.android.commerce.pos.api.PosClient
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.settings.TaxRateErrorMapper
import com.lorroza.android.commerce.pos.checkout.AuthorizationManager
import com.lorroza.android.commerce.pos.settings.PosGeocoder
import com.lorroza.android.commerce.pos.settings.SettingsRepositoryImpl
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsEntityConverter
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntityConverter
import com.lorroza.android.commerce.pos.settings.square.SquareLocationEntityConverter
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsEntityConverter
import com.lorroza.android.commerce.pos.settings.taxes.TaxesEntityConverter
import com.lorroza.android.commerce.tracking.EventTracker
import com.lorroza.android.products.ProductsStandIn
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.stub.server.BackendStandIn
import com.squareup.sdk.reader.ReaderSdk
import org.robolectric.Robolectric

/**
 * The POS of one signed-in site against the stand-in with its store: the products data layer, the POS client and
 * the POS settings repository over the one commerce database, joined as the app's modules join them.
 */
class PosStoreStandIn(val server: BackendStandIn) {
    /**
     * Everything below is derived from this, so POS and product data share one server session and
     * one database.
     */
    val products = ProductsStandIn(server)
    val application = products.application
    val host = products.host
    val authStore = products.authStore
    val permissionErrors = ApplicationPermissionErrorBridge()
    /**
     * Built on the products depot's retrofitter, so POS calls carry the same sign-in as product
     * calls.
     */
    val posClient = PosClient(SquarespaceClient(products.clientDepot.retrofitter), permissionErrors)
    private val daos = RoomDatabaseModule()
    /**
     * A platform Geocoder; under Robolectric it answers nothing unless a shadow such as
     * PortlandGeocoder is installed.
     */
    val geocoder = Geocoder(application)
    /**
     * Arguments follow the constructor's order: each settings DAO comes from the one database,
     * paired with its entity converter.
     */
    val settingsRepository = products.database.let { db ->
        SettingsRepositoryImpl(
            daos.providesDisplaySettingsDao(db), authStore, DisplaySettingsEntityConverter(), PosRequestGenerator(), posClient,
            SquareLocationEntityConverter(), daos.providesSquareSettingsDao(db), SquareSettingsEntityConverter(),
            daos.providesTaxesDao(db), TaxesEntityConverter(), daos.providesPosSettingsDao(db), PosSettingsEntityConverter(),
            PosGeocoder(geocoder), TaxRateErrorMapper(products.gson)
        )
    }
    val eventTracker = EventTracker(products.productEventTracker)

    /**
     * An alert publisher resolving its text from the app's resources; view models built with this
     * store publish through it.
     */
    val alerts = PosAlertPublisher(PosAlertConverter(StringResolver(application.resources)))

    /** The app's AuthorizationManager on a fresh start of the app: the Reader SDK initialized and not yet authorized. */
    fun freshAuthorizationManager(): AuthorizationManager {
        SquareReaderInitializer().init(application)
        // The Reader SDK's authorization manager is reached statically, so deauthorizing clears
        // any authorization left from an earlier test.
        ReaderSdk.authorizationManager().deauthorize()
        // Registered as an observer of an activity already taken through setup, so it receives
        // that activity's lifecycle events.
        return AuthorizationManager().also { Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycle.addObserver(it) }
    }

    fun close() = products.close()

    companion object {
        /** The site's POS settings as the POS settings endpoint answers them. */
        fun posSettings(connected: Boolean = true, testMode: Boolean = false, locations: String = location("L1", "Main street")) =
            """{"squareSettings":{"connected":$connected,"email":"ann@example.com","availableSquareLocations":[$locations]},
            "taxesConfigured":true,"taxInterpretation":"TAX_EXCLUSIVE","mailingListConnected":false,"mailingListDescription":null,
            "multipleQuantityAllowedForServices":false,"testModeOn":$testMode,"posEnabled":true,"posAvailable":true}"""

        // One Square location entry; several, joined with commas, can be passed as posSettings'
        // locations.
        fun location(id: String, name: String, type: String = "PHYSICAL") =
            """{"id":"$id","name":"$name","status":"ACTIVE","type":"$type","merchantId":"m1","currency":"USD","creditCardProcessingEnabled":true}"""
    }
}
