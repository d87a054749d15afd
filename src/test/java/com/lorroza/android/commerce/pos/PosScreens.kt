package com.lorroza.android.commerce.pos

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.permission.Permission
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.commerce.pos.inventory.list.InventoryFragment
import com.lorroza.android.commerce.pos.onboarding.welcome.WelcomeFragment
import com.lorroza.android.commerce.pos.settings.PosSettingsFragment
import com.lorroza.android.commerce.pos.settings.taxes.TaxesFragment
import com.lorroza.android.squarespaceapp.SignedInApp
import com.lorroza.stub.server.BackendStandIn
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import com.lorroza.android.squarespaceapp.R as AppR

/** The POS screens of the real app, as a seller reaches them; the site is my-site. */
class PosScreens(private val app: SignedInApp, private val server: BackendStandIn) {

    val host = "my-site.sqsp.test"

    /** The view of the POS screen or sheet under [tag], while it shows. */
    fun shown(pos: Activity, tag: String) = (pos as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag)?.view
        ?.takeIf { it.isShown }

    /**
     * Opens the POS the way a seller does, from the Selling tab's sell sheet, with the device's permissions granted and
     * the site's [products] and POS [settings] seeded; walks from its welcome to the inventory.
     */
    fun open(products: String = "", settings: String = posSettings()): Activity {
        server.seed(host, "/api/3/commerce/products", """{"results":[$products],"pagination":{"hasNextPage":false}}""")
        server.seed(host, "/api/1/commerce/pos/settings", settings)
        shadowOf(app.application).grantPermissions(*listOf(Permission.LOCATION, Permission.PHONE_STATE).map { it.manifestString }.toTypedArray())
        val main = app.mainScreen()
        app.tapSellSheetItem(main, AppR.string.commerce_sell_sheet_sell_label)
        val pos = app.launch(app.next(), "PosActivity") { shown(it, WelcomeFragment.TAG) }
        shown(pos, WelcomeFragment.TAG)!!.findViewById<View>(R.id.getStartedButton)!!.performClick()
        app.await("the POS inventory") { shown(pos, InventoryFragment.TAG) }
        return pos
    }

    /** The settings sheet, opened from the inventory's toolbar. */
    fun openSettings(pos: Activity): View {
        app.click(app.await("the settings button") { app.find(pos, pos.getString(R.string.menu_opt_pos_settings)) })
        return app.await("the settings sheet") { shown(pos, PosSettingsFragment.TAG) }
    }

    /** Taps the row or button titled [title] on [screen]. */
    fun tap(screen: View, title: String) = app.click(app.await("\"$title\"") { app.find(screen, title) })

    /** Opens the screen under [tag] from the settings sheet's row [row]. */
    fun openFromSettings(pos: Activity, row: String, tag: String): View {
        tap(openSettings(pos), row)
        return app.await("the screen $tag") { shown(pos, tag) }
    }

    /**
     * Opens the taxes screen from the settings and picks a place in its search (at Portland, where [PortlandGeocoder]
     * puts every point); returns the screen once it shows the place.
     */
    fun chooseTaxLocation(pos: Activity): View {
        val taxes = openFromSettings(pos, pos.getString(R.string.pos_settings_taxes), TaxesFragment.TAG)
        tap(taxes, pos.getString(R.string.pos_taxes_choose_location))
        val search = app.await("the place search") {
            generateSequence { shadowOf(pos).nextStartedActivityForResult }.firstOrNull { it.requestCode == AUTOCOMPLETE_REQUEST_CODE }
        }
        shadowOf(pos).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("place_lat_lng", LatLng(45.52, -122.68)))
        app.await("the Portland location") { app.find(taxes, "Portland, OR, US・97201") }
        return taxes
    }

    /**
     * The site's pricing of a cart holding one of [productId]'s [sku]: [total] in all, [effectiveTaxRate] percent tax at
     * Portland.
     */
    fun priceCarts(productId: String, sku: String, total: String, effectiveTaxRate: String = "0") = server.seedPutAnswer(host,
        "/api/1/commerce/pos/price", """{"items":[{"productId":"$productId","sku":"$sku","quantity":1,"unitPrice":${usd(total)},
        "itemTotal":${usd(total)},"stock":{"availableStock":3,"unlimited":false}}],"lineItemErrors":[],"appliedDiscounts":[],"discountErrors":[],
        "appliedTaxLocality":"Portland, OR","totals":{"subTotal":${usd(total)},"discountTotal":${usd("0")},"taxTotal":${usd("0")},
        "subTotalWithTaxTotal":${usd(total)},"grandTotal":${usd(total)},"effectiveTaxRateTotal":$effectiveTaxRate}}""")

    private fun usd(value: String) = """{"currency":"USD","value":$value}"""

    companion object {
        /**
         * A finger's tap at ([x], [y]) in [view] (by default its middle), dispatched from the window as the screen's
         * touch is, so it reaches whatever view lies on top there.
         */
        fun touch(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
            }
        }
    }
}

/** The device's geocoder (Robolectric's answers nothing): every point lies at 12 Main St, Portland, OR 97201. */
@Implements(Geocoder::class)
class PortlandGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.US).apply {
        subThoroughfare = "12"; thoroughfare = "Main St"; locality = "Portland"; adminArea = "OR"; postalCode = "97201"; countryCode = "US"
    })
}
