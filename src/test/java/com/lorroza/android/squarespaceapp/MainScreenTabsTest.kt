package com.lorroza.android.squarespaceapp

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import com.lorroza.android.squarespaceapp.ui.fragments.CommerceSellSheetFragment
import com.lorroza.android.squarespaceapp.ui.fragments.HomeFragment
import com.lorroza.android.squarespaceapp.ui.fragments.ManagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's bottom tabs, in the real app signed in against the stand-in server. */
class MainScreenTabsTest : SignedInAppTest() {

    @Test
    fun theAnalyticsTabShowsTheSiteTrafficAndSales() {
        // the traffic the analytics tab's card reads (the Home tab's card reads its totals too): two days of visits
        server.seed("my-site.sqsp.test", "/api/2/census/GetTrafficOverview", """{"totals":{"visits":1234,"visitors":987,"views":4321},
            "series":[{"date":1699900000000,"values":{"visits":600,"visitors":500,"views":2000}},
                      {"date":1699986400000,"values":{"visits":634,"visitors":487,"views":2321}}],
            "granularity":"2","validGranularities":["2","3"],"validComparisons":["1"],
            "dateRange":{"startDate":1699900000000,"endDate":1700000000000},"top":{},"anomalyContextVisits":[]}""")
        // the store's sales, which the sales and top-products cards read, and its funnel, the last card
        server.seed("my-site.sqsp.test", "/api/2/census/GetCommerceOverview", """{"totals":{"revenue":4321.5,"convRate":0.02,"aov":480.2,"rpv":4.3,
            "orders":9,"units":14,"visits":1000},"series":[{"date":1699900000000,"values":{"revenue":2000.0,"orders":4,"units":6}},
            {"date":1699986400000,"values":{"revenue":2321.5,"orders":5,"units":8}}],"granularity":"2","validGranularities":["2"],"validComparisons":["1"],
            "dateRange":{"startDate":1699900000000,"endDate":1700000000000},
            "top":{"REVENUE":{"products":[{"label":"Peony Bouquet","value":2210.5},{"label":"Moss Terrarium","value":1311.0}]}}}""")
        server.seed("my-site.sqsp.test", "/api/2/census/GetPurchaseFunnel", """{"totals":{"visits":100,"productViews":50,"addToCarts":10,"orders":4}}""")
        // the analytics settings list the cards the tab shows
        server.seed("my-site.sqsp.test", "/api/3/census/settings", """{"websiteTitle":"My site","storeCurrency":"EUR","createdOn":1500000000000,
            "features":[{"feature":"trafficOverview","qualifiers":[]},{"feature":"salesOverview","qualifiers":[]},
                        {"feature":"topProducts","qualifiers":[]},{"feature":"purchaseFunnel","qualifiers":[]}]}""")
        val main = app.mainScreen()
        main.findViewById<View>(R.id.action_analytics)!!.performClick()
        app.await("the analytics tab's traffic") { texts(main).takeIf { it.containsAll(listOf("Traffic overview", "1,234", "987", "4,321")) } }
        app.screens.record(main)
        // a jump to the last card and back: the cards attached in one pass convert at once, each showing its own figures
        val cards = main.findViewById<RecyclerView>(R.id.overviewRecycler)!!
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        cards.scrollToPosition(0)
        app.await("the sales card's revenue") { texts(main).takeIf { it.containsAll(listOf("Sales overview", "€4,321.50", "14", "9")) } }
        cards.scrollToPosition(2)
        app.await("the top products' revenue") { texts(main).takeIf { it.containsAll(listOf("Peony Bouquet", "€2,210.50", "Moss Terrarium", "€1,311.00")) } }
        app.screens.record(main)
    }

    @Test
    fun theSellingTabShowsTheOrders() {
        // a pending order, which the tab's orders list shows first
        server.seed("my-site.sqsp.test", "/api/2/commerce/orders", """{"results":[{"id":"o1","orderNumber":"1042","websiteId":"w1",
            "fulfillmentState":"PENDING","channelType":"ONLINE","customerEmail":"bo@example.com","submittedOn":"2024-05-01T10:00:00Z",
            "grandTotal":{"currency":"USD","value":25.00},"subtotal":{"currency":"USD","value":20.00},"shippingTotal":{"currency":"USD","value":5.00},
            "taxTotal":{"currency":"USD","value":0},"items":[],"notes":[],"activityLog":[],"taxes":[],"discounts":[],
            "billingDetails":{"refundTotal":{"currency":"USD","value":0},"remainingRefundableTotal":{"currency":"USD","value":25.00},
            "giftCardAmountTotal":{"currency":"USD","value":0},"giftCardRefundAmountTotal":{"currency":"USD","value":0},
            "customer":{"name":"Bo Lee","email":"bo@example.com"}}}],"hasNextPage":false,"nextPageStart":null}""")
        val main = app.mainScreen()
        main.findViewById<View>(R.id.action_commerce)!!.performClick()
        app.await("the selling tab's pending order") { texts(main).takeIf { it.containsAll(listOf("Bo Lee", "$25.00")) } }
        app.screens.record(main)
        // the toolbar's Search above the tabs, the tabs above the orders' status filter, the sell button at the bottom over none
        val (search, tabs, filter, sell) = listOf(app.find(main, "Search")!!, main.findViewById(R.id.tabLayout), main.findViewById(R.id.orderStatusSpinner),
            main.findViewById<View>(R.id.sellSheetFab)!!).map { assertTrue(it.isOnScreen()); it.boundsInWindow() }
        assertTrue(search.bottom <= tabs.top && tabs.bottom <= filter.top && listOf(search, tabs, filter).none { Rect.intersects(it, sell) })
        assertTrue(sell.bottom > main.findViewById<View>(R.id.bottomNavigation)!!.boundsInWindow().top - sell.height())
        // the order's total reads on its white row
        val total = app.find(main, "$25.00")!!
        assertEquals(R.id.totalText, total.id)
        assertTrue(total.inkContrast() >= 3.0)
        // the sell button shows its mark, readable, and names itself; a touch on it opens the sell sheet
        val fab = main.findViewById<FloatingActionButton>(R.id.sellSheetFab)!!
        assertTrue(fab.showsItsMark())
        touch(fab)
        app.await("the sell sheet") { (main as FragmentActivity).supportFragmentManager.findFragmentByTag(CommerceSellSheetFragment.TAG)?.view }
    }

    /** The page of [tag] shows, and the bottom navigation marks Home. */
    private fun shows(main: Activity, tag: String) = app.await("the page $tag with Home marked") {
        (main as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isVisible }
            ?.takeIf { main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId == R.id.action_home }
    }

    @Test
    fun aRecentPageOpensInThePreviewAndATapOnHomeShowsHomeAgain() {
        // a 7.0 site: its pages open in the app's own preview, over the Pages list, which has no tab of its own
        app.seed(version = "7")
        val main = app.mainScreen() as MainNavigationActivity
        app.click(app.await("the recent page") { app.find(main, "Spring menu") })
        app.await("the preview to open") { main.findViewById<View>(R.id.previewPlaceholder)!!.isShown.takeIf { it } }
        val page = app.await("the page to load") { shadowOf(main.findViewById<WebView>(R.id.editorWebView)).lastLoadedUrl }
        assertEquals("http://my-site.sqsp.test/spring-menu", page.substringBefore('?'))
        app.screens.record(main)
        // back closes the preview, not the main screen: the Pages list is in front, Home still marked
        @Suppress("DEPRECATION") main.onBackPressed()
        app.await("the preview to close") { (!main.findViewById<View>(R.id.previewPlaceholder)!!.isShown).takeIf { it } }
        shows(main, ManagerFragment.TAG)
        assertEquals(false, main.isFinishing)
        // the preview's first load (the home page) showed no error over the main screen
        assertNull(ShadowDialog.getLatestDialog())
        // a tap on the marked Home shows Home again, and another keeps it
        repeat(2) { main.findViewById<View>(R.id.action_home)!!.performClick(); shows(main, HomeFragment.TAG) }
        // with nothing in front, back leaves the main screen
        @Suppress("DEPRECATION") main.onBackPressed()
        assertEquals(true, main.isFinishing)
    }

    private fun texts(main: Activity) = app.screens.texts(main.window.decorView)
}
