/*
 * Drives the Selling tab's search in the signed-in app against answers seeded on the test server.
 * openSearch seeds one order, one product and one discount at the exact request paths the search
 * uses for "spring". It then opens the main screen, taps the Selling tab, fires the search item
 * from the visible toolbar and waits for the search screen to launch. The tests check where the
 * field, close and tabs sit, that each tab finds its item, and that the clear and close buttons
 * work. They also check that a query rewritten after its first letter still searches.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.lorroza.android.commerce.pos.PosScreens
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.boundsInWindow
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.navigationButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Selling tab's search, in the real app: one query finds the site's orders, products and discounts; the toolbar's close leaves it. */
class CommerceUniversalSearchFragmentTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"

    /** The search opened from the Selling tab, with an order, a product and a discount that match "spring". */
    private fun openSearch(): Activity {
        // The seeded path has to match the request exactly, query and paging parameters included.
        // The order's customer name, Bo Lee, is what the Orders tab later shows.
        server.seed(host, "/api/2/commerce/orders?pageSize=20&sortField=SUBMITTED_ON&sortDirection=asc&query=spring&offset=0",
            """{"results":[{"id":"o1","orderNumber":"1042","websiteId":"w1","fulfillmentState":"PENDING","channelType":"ONLINE",
            "customerEmail":"bo@example.com","submittedOn":"2024-05-01T10:00:00Z","grandTotal":{"currency":"USD","value":25.00},
            "subtotal":{"currency":"USD","value":25.00},"shippingTotal":{"currency":"USD","value":0},"taxTotal":{"currency":"USD","value":0},
            "items":[],"notes":[],"activityLog":[],"taxes":[],"discounts":[],"billingDetails":{"refundTotal":{"currency":"USD","value":0},
            "remainingRefundableTotal":{"currency":"USD","value":25.00},"giftCardAmountTotal":{"currency":"USD","value":0},
            "giftCardRefundAmountTotal":{"currency":"USD","value":0},"customer":{"name":"Bo Lee","email":"bo@example.com"}}}],
            "hasNextPage":false,"nextPageStart":null}""")
        // Products are asked for with pageSize 30 and searchQuery, and the answer holds the single
        // physical product "Spring mug".
        server.seed(host, "/api/3/commerce/products?includeAdditionalInfo=false&includeDescription=false&pageSize=30&searchQuery=spring",
            """{"results":[${physicalProduct("p1", "Spring mug")}]}""")
        // This path carries no query, so the discount tab is answered with this first page (limit
        // 10), which holds "Spring sale".
        server.seed(host, "/api/2/commerce/discounts?offset=0&limit=10", """{"results":[{"id":"d1","websiteId":"w1","name":"Spring sale",
            "description":"10% off","validFrom":"2024-01-01T00:00:00Z","validTo":null,"isValid":true,"active":true,
            "template":{"type":"percentage","percentage":10},"trigger":{"type":"code","code":"SPRING"},"criteria":{"type":"any_order"},
            "limitedUses":false,"maxUses":0,"oncePerCustomer":false,"numberOfUses":3}],"hasNextPage":false,"nextPageStart":null}""")
        val main = app.mainScreen()
        // action_commerce is the Selling tab in the main screen's bar; the search item lives in
        // that tab's toolbar.
        main.findViewById<View>(R.id.action_commerce)!!.performClick()
        // Walks the view tree depth first and collects every Toolbar. It stops descending at a
        // Toolbar, so toolbars nested inside one aren't listed.
        fun toolbars(view: View): List<Toolbar> =
            if (view is Toolbar) listOf(view) else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { toolbars(group.getChildAt(it)) } }.orEmpty()
        // The window can hold several toolbars, so the item is taken only from one that is shown
        // and whose menu already has R.id.search. The wait covers the tab inflating that menu.
        app.await("the Selling tab's search") { toolbars(main.window.decorView).firstOrNull { it.isShown && it.menu.findItem(R.id.search) != null } }
            .menu.performIdentifierAction(R.id.search, 0)
        // The search opens as its own activity; launch waits until that activity holds the search
        // field before returning it.
        return app.launch(app.next(), "CommerceUniversalSearchActivity") { it.findViewById<EditText>(R.id.searchView) }
    }

    @Test
    fun aQueryFindsOrdersProductsAndDiscounts() {
        val search = openSearch()

        // the field, with its hint, lies in the app bar, and the toolbar holds the close
        val field = search.findViewById<EditText>(R.id.searchView)!!
        // Bounds are taken in window coordinates, so the field and the close button can be
        // compared with the app bar.
        val bar = search.findViewById<View>(R.id.appBarLayout)!!.boundsInWindow()
        assertTrue(field.isOnScreen() && !field.hint.isNullOrBlank() && bar.contains(field.boundsInWindow()))
        val toolbar = search.findViewById<Toolbar>(R.id.searchToolbarView)!!
        val close = toolbar.navigationButton()
        assertTrue(close.isOnScreen() && !close.contentDescription.isNullOrBlank() && bar.contains(close.boundsInWindow()))

        field.setText("spring")
        val tabs = search.findViewById<TabLayout>(R.id.searchTabLayout)!!
        app.await("the order found") { app.find(search, "Bo Lee") }
        // The tabs are checked only once the first result has arrived, and they must start at or
        // below the app bar's bottom edge.
        assertTrue(tabs.isOnScreen() && bar.bottom <= tabs.boundsInWindow().top)
        // The awaited texts fix the tab order: 0 is orders, 1 is products and 2 is discounts.
        tabs.getTabAt(1)!!.select()
        app.await("the product found") { app.find(search, "Spring mug") }
        tabs.getTabAt(2)!!.select()
        app.await("the discount found") { app.find(search, "Spring sale") }

        // the clear button, shown since the query was typed, empties the field at a touch
        val clear = search.findViewById<ImageView>(R.id.closeSearch)!!
        assertTrue(clear.isOnScreen() && clear.drawable != null)
        PosScreens.touch(clear)
        app.await("the field to empty") { search.findViewById<EditText>(R.id.searchView)!!.text.takeIf { it.isEmpty() } }
        // Once the field is empty, the clear button is no longer shown.
        assertFalse(clear.isShown)
        // the toolbar's close closes the screen at a touch
        PosScreens.touch(close)
        // Closing is awaited through isFinishing turning true.
        app.await("the search to close") { search.isFinishing.takeIf { it } }
    }

    @Test
    fun aQueryPastedAfterOneLetterFindsOrders() {
        val search = openSearch()

        // one letter typed, then the rest pasted at once: the search starts all the same
        val field = search.findViewById<EditText>(R.id.searchView)!!
        // The field is set twice in a row: a single letter, then the whole query replacing it at
        // once, as a paste does.
        field.setText("s")
        field.setText("spring")
        app.await("the order found") { app.find(search, "Bo Lee") }
    }
}
