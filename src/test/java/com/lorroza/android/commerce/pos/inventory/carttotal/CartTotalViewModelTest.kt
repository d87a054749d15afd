/*
 * Checks the cart total view model end to end over a local server. A geocoder answer, a saved tax
 * point and a seeded tax-rate answer give the settings a Portland tax location. The cart is filled
 * with a product and a custom sale, and the PUT answer sets the priced cart the site returns.
 * start then prices the cart through PriceRepositoryImpl, which reads the same cart instance. The
 * first renderable is compared whole, the stored price request shows what was sent, and onClick
 * publishes the route to the review.
 */
package com.lorroza.android.commerce.pos.inventory.carttotal

import android.app.Application
import android.location.Address
import com.lorroza.android.commerce.pos.PosStoreStandIn
import com.lorroza.android.commerce.pos.api.PosRequestGenerator
import com.lorroza.android.commerce.pos.api.settings.TaxLatLng
import com.lorroza.android.commerce.pos.api.submission.SubmitOrderErrorMapper
import com.lorroza.android.commerce.pos.cart.CartItem
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher
import com.lorroza.android.commerce.pos.price.PriceRepoConverter
import com.lorroza.android.commerce.pos.price.PriceRepositoryImpl
import com.lorroza.android.commons.rx.scheduler.DefaultSchedulerProvider
import com.lorroza.android.money.Money
import com.lorroza.android.products.await
import com.lorroza.stub.server.BackendStandIn
import com.lorroza.stub.server.appMoneyFormatter
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.Locale

/** The POS cart total bar: the cart priced by the site at the tax location, its total and item count shown; a tap opens the cart review. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartTotalViewModelTest {

    private val server = BackendStandIn().start()
    private val pos = PosStoreStandIn(server)
    private val routes = PosRoutePublisher()
    private val cart = CartRepositoryImpl()
    private val viewModel = CartTotalViewModel(
        CartTotalConverter(appMoneyFormatter(pos.application.resources)), routes, DefaultSchedulerProvider(), pos.settingsRepository,
        PriceRepositoryImpl(cart, pos.settingsRepository, pos.authStore, PosRequestGenerator(), pos.posClient, PriceRepoConverter(),
            SubmitOrderErrorMapper(pos.products.gson))
    )

    @After
    fun tearDown() = pos.close()

    /**
     * Money in the JSON form the price answer uses, with the value unquoted so it reads as a
     * number.
     */
    private fun money(value: String) = """{"currency":"USD","value":$value}"""
    /**
     * One priced line with a fixed 10.00 unit price and 4 in stock; the item total is passed in
     * separately rather than derived from qty.
     */
    private fun line(id: String, sku: String, qty: Int, total: String) =
        """{"productId":"$id","sku":"$sku","quantity":$qty,"unitPrice":${money("10.00")},"itemTotal":${money(total)},"stock":{"availableStock":4,"unlimited":false}}"""

    @Test
    fun showsThePricedTotalAndOpensTheCartReview() {
        // This geocoder address becomes the tax address sent with the price request, which is why
        // the sent body is checked for line1 12 Main St.
        shadowOf(pos.geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            subThoroughfare = "12"; thoroughfare = "Main St"; locality = "Portland"; adminArea = "OR"; postalCode = "97201"; countryCode = "US"
        }))
        pos.settingsRepository.saveTaxLatLng(TaxLatLng(45.52, -122.68)).subscribeOn(Schedulers.io()).blockingAwait()
        server.seedPostAnswer(pos.host, "/api/1/commerce/pos/applicable-tax-rates",
            """{"countryTax":0,"stateTax":0,"localTax":0,"effectiveTax":0,"locality":"Portland, OR"}""")
        cart.addProduct("p1", "sku-a", 2).andThen(cart.addCustomSale(Money("USD", BigDecimal("5.00")), "Gift wrap")).blockingAwait()
        // The custom sale's id is generated by the cart, so it is read back from the second order
        // line and used to match that line in the priced answer.
        val customSale = (cart.observeCart().blockingFirst().order[1] as CartItem.CustomSale).customSaleId
        // the site prices the cart it is sent (a PUT) and answers the priced cart
        pos.products.putAnswer = 200 to """{"items":[${line("p1", "sku-a", 2, "20.00")},${line(customSale, "", 1, "5.00")}],
            "lineItemErrors":[],"appliedDiscounts":[],"discountErrors":[],"appliedTaxLocality":"Portland, OR","totals":{"subTotal":${money("25.00")},
            "discountTotal":${money("0")},"taxTotal":${money("0")},"subTotalWithTaxTotal":${money("25.00")},"grandTotal":${money("25.00")},"effectiveTaxRateTotal":0}}"""
        val shown = viewModel.cartTotalObservable.test()
        val published = routes.routeObservable.test()

        viewModel.start()
        await("the cart total") { shown.valueCount() > 0 }
        val total = shown.values().last()
        // The count is 3 because the product line holds quantity 2 and the custom sale adds 1; the
        // 25.00 total is formatted with the same formatter the converter uses.
        assertEquals(CartTotalRenderable(appMoneyFormatter(pos.application.resources).format(Money("USD", BigDecimal("25.00"))), true, 3), total)
        val sent = server.stored(pos.host, "/api/1/commerce/pos/price")!!
        // The exact match, closing bracket included, shows that lineItems holds only the product
        // and not the custom sale.
        assertTrue(sent, sent.contains(""""lineItems":[{"productId":"p1","sku":"sku-a","quantity":2}]""") && sent.contains(""""line1":"12 Main St""""))

        total.onClick()
        assertEquals(1, published.valueCount())
    }
}
