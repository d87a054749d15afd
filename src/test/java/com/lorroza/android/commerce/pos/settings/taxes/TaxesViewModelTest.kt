/*
 * Builds a TaxesViewModel with real repositories, converters and error handler around a
 * PosStoreStandIn store, and watches its taxesRenderableObservable. Each test fixes what the
 * shadowed geocoder returns and saves a tax point through the settings repository. The
 * applicable-tax-rates answer is seeded before the view model has to ask for it. The first test
 * starts the view model and waits for the Portland location. It then reseeds the geocoder and the
 * rates, moves the map through the renderable's camera listener, and waits until both the new
 * point and its address arrive. The second test checks only the street saved with the tax
 * location.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import android.app.Application
import android.content.Context
import android.location.Address
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.commerce.business.DomainHelper
import com.lorroza.android.commerce.business.SiteHelper
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.api.settings.TaxLatLng
import com.lorroza.android.commons.internal.NetworkConnector
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.sitelist.conversion.SitesListEntityConverter
import com.lorroza.android.sitelist.repository.SitesListRepository
import com.lorroza.android.squarespaceapp.db.DatabaseModule
import com.lorroza.android.squarespaceapp.external.module.ExternalModule
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** POS taxes: the rate for the saved tax location; the map moved to another place and its rate fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaxesViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val application = pos.application
    /**
     * Every dependency is built afresh for each test instance; SitesListRepository reads a
     * shared-preferences file named user_store and a cache database from the application.
     */
    private val viewModel = run {
        val strings = StringResolver(application.resources)
        val databases = DatabaseModule()
        val routes = PosRoutePublisher()
        TaxesViewModel(
            TaxesConverter(strings), pos.settingsRepository,
            SitesListRepository(ExternalModule().providesAuthClient(pos.products.clientDepot), databases.providesSitesListDao(databases.providesCacheDatabase(application)),
                SitesListEntityConverter(), pos.authStore, UserStore(PreferenceAccessor(application.getSharedPreferences("user_store", Context.MODE_PRIVATE)))),
            pos.authStore, SiteHelper(DomainHelper(pos.products.clientDepot)), routes, DefaultSchedulerProvider(),
            TaxRateErrorHandler(pos.alerts, pos.eventTracker, NetworkConnector(application)),
            pos.eventTracker, NetworkConnector(application)
        )
    }
    /**
     * Subscribed before start, so the first renderable is kept.
     */
    private val taxes = viewModel.taxesRenderableObservable.test()

    @After
    fun tearDown() = pos.close()

    /** What the device's geocoder answers for any point: one place. */
    private fun geocodes(city: String, postalCode: String) = shadowOf(pos.geocoder).setFromLocation(listOf(Address(Locale.US).apply {
        // Street number 12 on Main St; the second test builds its address without subThoroughfare
        // to leave the number out.
        subThoroughfare = "12"; thoroughfare = "Main St"; locality = city; adminArea = "OR"; this.postalCode = postalCode; countryCode = "US"
    }))

    /**
     * Only the newest renderable is tested. The main looper is idled each round, and after ten
     * seconds the wait fails with the last renderable in the message.
     */
    private fun await(what: String, done: (TaxesRenderable) -> Boolean): TaxesRenderable {
        val deadline = System.currentTimeMillis() + 10_000
        while (taxes.values().lastOrNull()?.let(done) != true) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; saw ${taxes.values().lastOrNull()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return taxes.values().last()
    }

    @Test
    fun showsTheRateOfTheTaxLocationAndFollowsTheMap() {
        geocodes("Portland", "97201")
        // Saving looks up the address, as the second test shows, so the geocoder answer must be
        // set before this call; saving before start makes the view model open on this point.
        pos.settingsRepository.saveTaxLatLng(TaxLatLng(45.52, -122.68)).subscribeOn(Schedulers.io()).blockingAwait()
        server.seedPostAnswer(pos.host, "/api/1/commerce/pos/applicable-tax-rates",
            """{"countryTax":0,"stateTax":0,"localTax":0,"effectiveTax":0,"locality":"Portland, OR"}""")

        viewModel.start()
        // Matches on the postal code, which only the geocoded address carries.
        val portland = await("the Portland rate") { it.location.contains("97201") }
        // The text joins locality, admin area and country with commas, then puts the postal code
        // after a ・ separator: Portland, OR, US then 97201.
        assertEquals("Portland, OR, US・97201", portland.location)

        // the map dragged to Seattle: saved once it settles, then priced there
        geocodes("Seattle", "98101")
        // Reseeded before the camera moves, so the rate fetched for the new point gets the Seattle
        // answer.
        server.seedPostAnswer(pos.host, "/api/1/commerce/pos/applicable-tax-rates",
            """{"countryTax":0,"stateTax":6.5,"localTax":3.75,"effectiveTax":10.250,"locality":"Seattle, WA"}""")
        portland.onCameraChangedListener(LatLng(47.61, -122.33))
        // the saved point and its address arrive on two streams: the screen settles on both
        val seattle = await("the Seattle rate") { it.location.contains("98101") && it.latLng == LatLng(47.61, -122.33) }
        // taxPercentage doubles as the failure message, so a mismatch prints the text that was
        // shown.
        assertTrue(seattle.taxPercentage, seattle.taxPercentage.contains("10.25"))
    }

    @Test
    fun aPlaceWithoutAStreetNumberGivesItsStreetAloneAsTheTaxLocationsStreet() {
        shadowOf(pos.geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            thoroughfare = "Main St"; locality = "Portland"; adminArea = "OR"; postalCode = "97201"; countryCode = "US"
        }))
        pos.settingsRepository.saveTaxLatLng(TaxLatLng(45.52, -122.68)).subscribeOn(Schedulers.io()).blockingAwait()
        // getTaxLocation's result is nullable, hence !!; the street read back is the one
        // saveTaxLatLng filled in from the geocoded address.
        assertEquals("Main St", pos.settingsRepository.getTaxLocation().subscribeOn(Schedulers.io()).blockingGet()!!.street1)
    }
}
