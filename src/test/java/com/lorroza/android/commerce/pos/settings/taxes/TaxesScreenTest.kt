/*
 * Runs the signed-in app end to end, with PortlandGeocoder shadowing the geocoder. The server is
 * seeded with a tax-rate answer and cart prices, a POS screen is opened for one product with one
 * variant, and the tax location is chosen through PosScreens. The test then backs out to the
 * inventory, taps the product and waits for the cart total. Last, it checks that the price request
 * carried the chosen street and exactly one line item.
 */
package com.lorroza.android.commerce.pos.settings.taxes

import android.widget.TextView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.PortlandGeocoder
import com.lorroza.android.commerce.pos.PosScreens
import com.lorroza.android.commerce.pos.inventory.list.InventoryFragment
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** POS taxes in the real app: a place searched for becomes the tax location, its rate shows, and the cart is priced there. */
@Config(shadows = [PortlandGeocoder::class])
class TaxesScreenTest : SignedInAppTest() {

    private val screens = PosScreens(app, server)

    @Test
    fun aSearchedPlaceSetsTheRateAndTheCartIsPricedThere() {
        server.seedPostAnswer(screens.host, "/api/1/commerce/pos/applicable-tax-rates",
            """{"countryTax":0,"stateTax":0,"localTax":10.25,"effectiveTax":10.250,"locality":"Portland, OR"}""")
        screens.priceCarts("mug", "mug-red", "13.23", "10.25")
        val pos = screens.open(physicalProduct("mug", "Mug", variants = variant("mug-red", 3)))

        val taxes = screens.chooseTaxLocation(pos)
        // The expected rate text is built with the app's own taxes_percentage format, so the check
        // follows that format rather than a fixed string.
        app.await("its rate") { app.find(taxes, pos.getString(R.string.taxes_percentage, "10.25")) }
        app.screens.record(pos)

        pos.onBackPressed()
        screens.tap(app.await("the inventory") { screens.shown(pos, InventoryFragment.TAG) }, "Mug")
        // takeIf yields null until the total contains the seeded amount, and that null keeps await
        // polling.
        app.await("the priced cart") { pos.findViewById<TextView>(R.id.cartSheetTotalText)?.text?.toString()?.takeIf { it.contains("13.23") } }
        val sent = server.stored(screens.host, "/api/1/commerce/pos/price")!!
        assertTrue(sent, sent.contains(""""line1":"12 Main St"""") && sent.contains(""""lineItems":[{"productId":"mug","sku":"mug-red","quantity":1}]"""))
    }
}
