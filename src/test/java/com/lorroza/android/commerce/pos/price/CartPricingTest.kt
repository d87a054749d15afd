/*
 * Checks both directions of cart pricing. The cart is built through CartRepositoryImpl, turned
 * into a request by PosRequestGenerator, and posted through the POS client; the body is then read
 * back from what the server stored for the price path. In the other direction, hand-written JSON
 * responses are parsed with the POS Gson, so PriceRepoConverter gets the same types as from the
 * network, and each is converted against the same cart into priced items, totals and discounts.
 * The server is stopped after each test.
 */
package com.lorroza.android.commerce.pos.price

import android.app.Application
import com.lorroza.android.commerce.pos.PosStandIn
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.cart.CartPricingResponse
import com.lorroza.android.commerce.pos.api.settings.TaxLocation
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.money.Money
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** Pricing the POS cart: the cart as the pricing request sends it, and the priced cart the review shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartPricingTest {

    private val server = BackendStandIn().start()
    private val pos = PosStandIn(server)
    private val cartRepository = CartRepositoryImpl()
    private val converter = PriceRepoConverter()
    private val taxLocation = TaxLocation("12 Main St", null, "Portland", "OR", "97201", "US")

    @After
    fun tearDown() = server.stop()

    /**
     * Built from a decimal string, so results compare exactly with what the converter produces,
     * e.g. usd("20.00").
     */
    private fun usd(value: String) = Money("USD", BigDecimal(value))
    private fun money(value: String) = """{"currency":"USD","value":$value}"""
    /**
     * Every line has a unit price of 10.00 and 4 in stock, so only the id, sku, quantity and total
     * vary between calls.
     */
    private fun line(id: String, sku: String, qty: Int, total: String) =
        """{"productId":"$id","sku":"$sku","quantity":$qty,"unitPrice":${money("10.00")},"itemTotal":${money(total)},"stock":{"availableStock":4,"unlimited":false}}"""
    /**
     * The totals are fixed: 25.00 less a 2.50 discount gives a grand total of 22.50 with no tax.
     * An omitted argument leaves its JSON array empty.
     */
    private fun answer(items: String, lineErrors: String = "", applied: String = "", discountErrors: String = "") = pos.gson.fromJson(
        """{"items":[$items],"lineItemErrors":[$lineErrors],"appliedDiscounts":[$applied],"discountErrors":[$discountErrors],"appliedTaxLocality":"Portland, OR",
           "totals":{"subTotal":${money("25.00")},"discountTotal":${money("2.50")},"taxTotal":${money("0")},"subTotalWithTaxTotal":${money("22.50")},
           "grandTotal":${money("22.50")},"effectiveTaxRateTotal":0}}""", CartPricingResponse::class.java)

    @Test
    fun pricesTheCartWithItsItemsCustomSaleAndAmountDiscount() {
        // The same product is added twice so the request must merge it into a single line item
        // with quantity 2.
        cartRepository.addProduct("p1", "sku-a", 1).andThen(cartRepository.addProduct("p1", "sku-a", 1))
            .andThen(cartRepository.addCustomSale(usd("5.00"), "Gift wrap"))
            .andThen(cartRepository.addDiscount(Discount.Ephemeral.Amount(usd("2.50")))).blockingAwait()
        // The first emission is taken as the finished cart, after the blocking adds above.
        val cart = cartRepository.observeCart().blockingFirst()

        // as PriceRepositoryImpl fetches the priced cart
        pos.posClient.withIdentifier(pos.identifier).priceCart(PosRequestGenerator().generateCartPricingRequest(cart, taxLocation)).blockingGet()
        val sent = server.stored(pos.host, "/api/1/commerce/pos/price")!!
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(sent, sent.contains(""""lineItems":[{"productId":"p1","sku":"sku-a","quantity":2}]"""))
        assertTrue(sent, sent.contains(""""description":"Gift wrap"""") && sent.contains(""""line1":"12 Main St""""))
        // The 2.50 amount discount is expected as 250, i.e. in cents.
        assertTrue(sent, sent.contains(""""oneTimeDiscount":{"amount":250,"type":"FIXED_AMOUNT"}"""))

        // The custom sale sits second in the order. Its id is reused below as the productId of the
        // second response line, which is how that line pairs with the sale.
        val customSaleId = (cart.order[1] as CartItem.CustomSale).customSaleId
        val priced = converter.convertResponse(answer(line("p1", "sku-a", 2, "20.00") + "," + line(customSaleId, "", 1, "5.00"), applied = """{"name":"","description":"","promoCode":null}"""), cart)
        // Product lines yield their item total and custom sales their amount; any other kind fails
        // the cast.
        assertEquals(listOf(usd("20.00"), usd("5.00")), priced.pricedItems.map { (it as? PricedItem.Product)?.itemTotal ?: (it as PricedItem.CustomSale).amount })
        assertEquals(usd("22.50"), priced.cartTotals.grandTotal)
        // A discount that was applied comes back flagged false.
        assertEquals(listOf(PricedDiscount(Discount.Ephemeral.Amount(usd("2.50")), false)), priced.discounts)
    }

    @Test
    fun aSoldOutItemAndARefusedDiscountAreMarkedAsErrors() {
        cartRepository.addProduct("p1", "sku-a", 3).andThen(cartRepository.addDiscount(Discount.Ephemeral.Percent(10))).blockingAwait()
        val cart = cartRepository.observeCart().blockingFirst()

        // No items are priced, only a line error for p1. The converter must still yield exactly
        // one item for it, as an Error.
        val priced = converter.convertResponse(answer("",
            lineErrors = """{"errorCode":"OUT_OF_STOCK","errorMessage":"Sold out","productId":"p1","quantity":0,"sku":"sku-a"}""",
            discountErrors = """{"discountDescription":null,"errorMessage":"Too large","promoCode":null}"""), cart)
        assertEquals("OUT_OF_STOCK", (priced.pricedItems.single() as PricedItem.Error).lineItemError.errorCode)
        // A discount the response refused comes back flagged true.
        assertEquals(listOf(PricedDiscount(Discount.Ephemeral.Percent(10), true)), priced.discounts)
    }
}
