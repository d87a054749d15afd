/*
 * Drives PosSettingsViewModel with real settings, cart and route parts. A shadowed geocoder and a
 * seeded tax-rate answer make the tax summary show a known locality and rate. Exiting with an item
 * in the cart must first raise an alert and publish nothing. Pressing the alert's positive button
 * must empty the cart and publish one route, which, dispatched through a PosRouter on a fresh
 * activity, finishes that activity.
 */
package com.lorroza.android.commerce.pos.settings

import android.app.Application
import android.location.Address
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.common.util.navigation.FragmentRouter
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.api.settings.TaxLatLng
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.navigation.PosRouter
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.products.await
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** The POS settings sheet: the tax location's rate summed up; leaving with items in the cart asks first, then empties the cart and closes the POS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PosSettingsViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val routes = PosRoutePublisher()
    private val cart = CartRepositoryImpl()
    private val strings = StringResolver(pos.application.resources)
    private val viewModel = PosSettingsViewModel(routes, cart, DefaultSchedulerProvider(), pos.settingsRepository,
        PosSettingsConverter(appMoneyFormatter(pos.application.resources), strings), pos.alerts)

    @After
    fun tearDown() = pos.close()

    @Test
    fun showsTheTaxRateAndAsksBeforeLeavingWithACart() {
        // The geocoder shadow returns this address for any lookup, so the tax location resolves to
        // Seattle, WA.
        shadowOf(pos.geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            subThoroughfare = "12"; thoroughfare = "Main St"; locality = "Seattle"; adminArea = "WA"; postalCode = "98101"; countryCode = "US"
        }))
        // Only the saved coordinates matter here; the geocoder turns them into the address above.
        pos.settingsRepository.saveTaxLatLng(TaxLatLng(47.61, -122.33)).subscribeOn(Schedulers.io()).blockingAwait()
        // The effective rate is sent as 10.250, and the summary is expected to show it as "10.25".
        server.seedPostAnswer(pos.host, "/api/1/commerce/pos/applicable-tax-rates",
            """{"countryTax":0,"stateTax":6.5,"localTax":3.75,"effectiveTax":10.250,"locality":"Seattle, WA"}""")
        // One item in the cart is what makes exiting ask first.
        cart.addProduct("p1", "sku-a", 1).blockingAwait()
        // Both observers subscribe before start(), so no alert or route is missed.
        val alerts = pos.alerts.alertObservable.test()
        val published = routes.routeObservable.test()

        viewModel.start()
        await("the tax summary") { viewModel.taxRenderable.value != null }
        assertEquals(pos.application.getString(R.string.pos_settings_tax_info, "Seattle", "WA", "10.25"), viewModel.taxRenderable.value!!.taxInfo)

        viewModel.onExitClicked()
        // Nothing may be published until the alert is answered.
        assertEquals(0, published.valueCount())
        alerts.values().single().positiveButton!!.onPressed()
        await("the POS to close") { published.valueCount() == 1 }
        assertTrue(cart.observeCart().blockingFirst().order.isEmpty())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The route is dispatched to a real activity, so the check is on the route's effect and
        // not on its type.
        published.values().single().dispatchWith(PosRouter(activity, FragmentRouter(activity.supportFragmentManager)))
        assertTrue(activity.isFinishing)
    }
}
