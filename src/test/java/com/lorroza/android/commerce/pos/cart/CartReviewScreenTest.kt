package com.lorroza.android.commerce.pos.cart

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.seedPicture
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.pos.PortlandGeocoder
import com.lorroza.android.commerce.pos.PosScreens
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.commerce.pos.discount.DiscountSheetFragment
import com.lorroza.android.commerce.pos.inventory.list.InventoryFragment
import com.lorroza.android.commerce.pos.variant.VariantSheetFragment
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.products.ProductsStandIn.Companion.variant
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The POS cart review in the real app: a variant picked on the variant sheet (the product's picture above its values side by
 * side, all on screen), two of it, is reviewed from the cart bar (which says the taxes of the Portland location are included),
 * and a discount applied from the review returns to the review, repriced with it.
 */
@Config(shadows = [PortlandGeocoder::class])
class CartReviewScreenTest : SignedInAppTest() {

    private val screens = PosScreens(app, server)

    private fun View.bounds() = IntArray(2).also { getLocationInWindow(it) }.let { (x, _) -> x until x + width }

    @Test
    fun aDiscountAppliedFromTheReviewReturnsToTheReview() {
        server.seedPostAnswer(screens.host, "/api/1/commerce/pos/applicable-tax-rates",
            """{"countryTax":0,"stateTax":0,"localTax":0,"effectiveTax":0,"locality":"Portland, OR"}""")
        screens.priceCarts("mug", "mug-blue", "12.00")
        val picture = server.seedPicture("http://images.sqsp.test/mug.png", 80, 80)
        val pos = screens.open(physicalProduct("mug", "Mug", variants = variant("mug-red", 3) + "," + variant("mug-blue", 3, color = "Blue"))
            .replace("\"images\":[]", """"images":[{"id":"i1","url":"$picture"}]"""))
        screens.chooseTaxLocation(pos)
        pos.onBackPressed()

        screens.tap(app.await("the inventory") { screens.shown(pos, InventoryFragment.TAG) }, "Mug")
        val sheet = app.await("the variant sheet") { screens.shown(pos, VariantSheetFragment.TAG)?.takeIf { app.find(it, "Blue") != null } }
        val (red, blue) = listOf("Red", "Blue").map { app.find(sheet, it)!! }
        assertTrue("${red.bounds()} ${blue.bounds()}", red.bounds().last < blue.bounds().first)
        // the picture loaded into its box (cropped to it), the values below it wholly on screen
        val image = sheet.findViewById<ImageView>(R.id.variantProductImage)
        app.await("the picture") { image.drawable?.takeIf { it.intrinsicWidth == image.width && it.intrinsicHeight == image.height } }
        val onScreen = Rect()
        assertTrue("$onScreen", blue.getGlobalVisibleRect(onScreen) && onScreen.height() == blue.height && image.bottom <= sheet.findViewById<View>(R.id.variantSheetRecyclerView).top)
        app.screens.record(pos)
        blue.performClick()
        // the plus button takes two of them
        touch(app.await("the plus button") { sheet.findViewById<View>(R.id.plusButton)?.takeIf { it.isEnabled } })
        app.await("two of them") { sheet.findViewById<TextView>(R.id.quantity).text.toString().takeIf { it == "2" } }
        app.await("the bag button") { sheet.findViewById<View>(R.id.actionButtonMainButton)?.takeIf { it.isEnabled } }.performClick()

        val bar = app.await("the cart bar") { pos.findViewById<View>(R.id.cartContainer)?.takeIf { it.isShown } }
        // Portland has taxes: the bar says so under its total
        val taxLine = app.await("the tax line") { bar.findViewById<TextView>(R.id.taxIncludedText).takeIf { it.isShown } }
        assertEquals(pos.getString(R.string.pos_cart_taxes_included), taxLine.text.toString())
        assertTrue(taxLine.isOnScreen())
        app.click(bar)
        val review = app.await("the priced review") { screens.shown(pos, CartReviewFragment.TAG)?.takeIf { app.find(it, "Mug") != null } }
        app.click(review.findViewById(R.id.discountBreakdown))
        val discount = app.await("the discount sheet") { screens.shown(pos, DiscountSheetFragment.TAG) }
        discount.findViewById<EditText>(R.id.percentInputEditText)!!.setText("15")
        // the typed digits show formatted as the percent they make
        assertEquals("15%", discount.findViewById<EditText>(R.id.percentInputEditText).text.toString())
        app.await("the apply button") { discount.findViewById<View>(R.id.actionButtonMainButton)?.takeIf { it.isEnabled } }.performClick()

        app.await("the discounted price asked for") { server.stored(screens.host, "/api/1/commerce/pos/price")?.takeIf { it.contains("oneTimeDiscount") && it.contains(""""sku":"mug-blue","quantity":2""") } }
        app.await("the sheet to close") { BottomSheetBehavior.from(pos.findViewById<View>(R.id.fragmentContainer)).state.takeIf { it == STATE_HIDDEN } }
        app.await("the review again") { screens.shown(pos, CartReviewFragment.TAG) }
        app.screens.record(pos)
    }
}
