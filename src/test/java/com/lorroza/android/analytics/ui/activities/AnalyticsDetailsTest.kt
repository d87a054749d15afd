package com.lorroza.android.analytics.ui.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.util.UIUtils
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView
import com.lorroza.android.analytics.ui.views.linechart.LineChartParent
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.isOnScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import kotlin.math.abs

/**
 * The analytics tab's cards opened as the user opens them (a tap on the card) through the real detail screens, one test
 * for each family of screens, against a site whose analytics documents the stand-in holds. A tall screen, so each test's
 * cards all show at once.
 */
@Config(qualifiers = "w411dp-h2000dp")
class AnalyticsDetailsTest : SignedInAppTest() {

    private val host = "my-site.sqsp.test"

    private fun fixture(name: String) = javaClass.getResource("/standin/analytics/$name")!!.readText()

    /** The analytics tab of a site with [features], its documents at the stand-in. */
    private fun analyticsTab(vararg features: String): Activity {
        server.seed(host, "/api/3/census/settings", """{"websiteTitle":"My site","storeCurrency":"USD","createdOn":1500000000000,"features":[
            ${features.joinToString(",") { """{"feature":"$it","qualifiers":[]}""" }}]}""")
        mapOf(
            "/api/2/census/GetTrafficOverview" to "traffic-spike.json", "/api/2/census/GetCommerceOverview" to "commerce-overview.json",
            "/api/2/census/GetPurchaseFunnel" to "purchase-funnel.json", "/api/2/census/GetAbandonedCheckouts" to "abandoned-checkouts.json",
            "/api/2/census/subscribers" to "subscribers.json", "/api/2/census/conversions/overview" to "conversions.json",
            "/api/2/census/googlesearch/overview" to "google-search.json", "/api/2/census/anomaly/details" to "anomaly-report.json",
            "/api/census-frontend/1/traffic-sources/overview" to "traffic-sources.json",
            "/api/census-frontend/1/geography/metrics/countries" to "geography.json",
            "/api/census-frontend/1/activity-log" to "activity-log.json",
            "/api/census-frontend/1/activity-log?devices=200&startIdExclusive=hit-1" to "activity-log-next.json",
            "/api/census-frontend/1/activity-log?devices=200&visitFilter=203.0.113.9" to "activity-log-ip.json"
        ).forEach { (path, name) -> server.seed(host, path, fixture(name)) }
        val main = app.mainScreen()
        main.findViewById<View>(R.id.action_analytics)!!.performClick()
        app.await("the analytics cards") { main.findViewById<RecyclerView>(R.id.overviewRecycler)?.takeIf { it.childCount > 0 } }
        return main
    }

    private fun texts(screen: Activity) = app.screens.texts(screen.window.decorView)

    /** The last view showing [text] (a table's row comes after the chart of the same rows). */
    private fun findLast(view: View, text: String): View? =
        (view as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).firstNotNullOfOrNull { findLast(group.getChildAt(it), text) } }
            ?: app.find(view, text)

    /** Taps the card (or row) showing [text] and opens the screen the app asks for once it shows [shown]. */
    private fun open(from: Activity, text: String, screen: String, vararg shown: String): Activity {
        app.click(app.await(text) { findLast(from.window.decorView, text) })
        return app.launch(app.next(), screen) { texts(it).containsAll(shown.toList()).takeIf { it } }
    }

    @Test
    fun theTrafficDetailsShowTheSpikeAndItsReportTakesFeedback() {
        val tab = analyticsTab("trafficOverview", "anomalyPushNotifications")
        app.await("the card's totals") { texts(tab).containsAll(listOf("Traffic overview", "987", "1,234", "4,321")).takeIf { it } }
        app.screens.record(tab)

        val details = open(tab, "Traffic overview", "TrafficOverviewDetailsActivity", "Visitors", "987", "Visits", "1,234", "Views", "4,321")
        // the visits chart's carousel holds the spike's card, which opens its report, whose thumbs-up asks for feedback
        app.click(app.find(details, "Visits")!!)
        val carousel = details.findViewById<RecyclerView>(R.id.carouselRecyclerView)!!
        app.await("the spike's card") { (0 until carousel.childCount).map(carousel::getChildAt).firstOrNull { it.hasOnClickListeners() } }.performClick()
        val report = app.launch(app.next(), "AnomalyReportDetailsActivity") { it.findViewById<View>(R.id.thumbsUp) }
        assertTrue(texts(report).containsAll(listOf("Social", "200")))
        touch(report.findViewById<View>(R.id.thumbsUp)!!)
        // the feedback screen's send button shows, and a touch sends what was typed and closes the screen
        val feedback = app.launch(app.next(), "AnomalyFeedbackActivity")
        val view = feedback.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as AnomalyFeedbackView
        val sent = view.presenter.relay.test()
        view.binding.feedbackInput.setText("It was our newsletter")
        assertTrue(view.binding.feedbackSendButton.let { it.isOnScreen() && it.width > 0 })
        touch(view.binding.feedbackSendButton)
        assertEquals("It was our newsletter", app.await("the feedback to be sent") { sent.values().firstOrNull() })
        assertTrue(feedback.isFinishing)
    }

    private fun View.rect() = IntArray(2).also(::getLocationInWindow).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /**
     * The line chart of [details] draws its line (and the comparison line it shows) inside the grid's plot, the y labels
     * beside it and the x labels below, all in the chart's frame on screen; a touch on the middle day's label column shows
     * that day's [middleDay] value in the bubble.
     */
    private fun assertTheChartDrawsItsDays(details: Activity, middleDay: String) {
        val chart = details.findViewById<LineChartParent>(R.id.chartWrapper)!!.binding
        val (frame, plot, yLabels, xLabels) = listOf(chart.root, chart.lineViewParent, chart.yLabelView, chart.xLabelView).map { it.rect() }
        val layout = "window ${details.window.decorView.height}, frame $frame, plot $plot, y labels $yLabels, x labels $xLabels"
        assertTrue(layout, frame.bottom <= details.window.decorView.height && !plot.isEmpty && listOf(plot, yLabels, xLabels).all(frame::contains))
        assertTrue(layout, yLabels.right <= plot.left && yLabels.top == plot.top && yLabels.bottom == plot.bottom)
        assertTrue(layout, xLabels.top >= plot.bottom && xLabels.left == plot.left && xLabels.right == plot.right)
        listOf(chart.borderView, chart.lineView, chart.comparisonLineView, chart.pointView).filter(View::isShown).forEach { assertEquals(plot, it.rect()) }
        // the line's colour (and the comparison line's, where it shows) drawn in the plot
        val drawn = Bitmap.createBitmap(plot.width(), plot.height(), Bitmap.Config.ARGB_8888).also { chart.lineViewParent.draw(Canvas(it)) }
        fun pixelsOf(attr: Int) = UIUtils.getThemeColor(details, attr).let { color ->
            (0 until drawn.width).sumOf { x -> (0 until drawn.height).count { y -> listOf(16, 8, 0).all { abs((drawn.getPixel(x, y) shr it and 0xff) - (color shr it and 0xff)) <= 24 } } }
        }
        assertTrue(pixelsOf(R.attr.mainLineColor) > 20)
        assertTrue(!chart.comparisonLineView.isShown || pixelsOf(R.attr.comparisonLineColor) > 20)

        val day = chart.xLabelView.getChildAt(1)
        chart.lineViewParent.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, day.left + day.width / 2f, plot.height() / 2f, 0))
        app.await("the touched day's bubble") { chart.bubbleView.takeIf { it.isShown } }
        app.screens.record(details)
        val bubble = app.screens.texts(chart.bubbleView)
        assertTrue(bubble.toString(), bubble.first().startsWith("$middleDay ("))
    }

    @Test
    fun theSubscribersSalesAndTrafficChartsDrawTheirDaysAndAScrubShowsOne() {
        val tab = analyticsTab("rssSubscribers", "salesOverview", "trafficOverview")
        app.screens.record(tab)
        // the subscribers screen sizes its comparison sheet on data
        assertTheChartDrawsItsDays(open(tab, "Subscribers", "SubscribersDetailsActivity", "Subscribers by day"), "61")
        val sales = open(tab, "Sales overview", "CommerceOverviewDetailsActivity", "Revenue", "$1,234.50")
        assertTheChartDrawsItsDays(sales, "$500.00")
        // more metrics than the bar stretches: several tabs, each as wide as its content, show at once
        val salesBar = sales.findViewById<RecyclerView>(R.id.tab_bar)!!
        assertTrue((0 until salesBar.childCount).map(salesBar::getChildAt).count { it.width > 0 && it.left >= 0 && it.right <= salesBar.width } > 1)
        val traffic = open(tab, "Traffic overview", "TrafficOverviewDetailsActivity", "Views", "4,321")
        assertTheChartDrawsItsDays(traffic, "1,100")

        // the indicator, drawn in the line's colour, lies under the chosen metric's tab and moves to a tapped one
        val indicator = traffic.findViewById<View>(R.id.tab_indicator)!!
        fun tabOf(metric: String) = generateSequence(app.find(traffic.findViewById<View>(R.id.tab_bar), metric)) { it.parent as? View }.first { it.hasOnClickListeners() }
        fun assertUnder(metric: String) = app.await("the indicator under $metric") {
            indicator.rect().takeIf { it.height() > 0 && tabOf(metric).rect().let { tab -> it.left == tab.left && it.right == tab.right && it.top >= tab.bottom } }
        }
        val at = assertUnder("Views")
        val drawn = Bitmap.createBitmap(traffic.window.decorView.width, traffic.window.decorView.height, Bitmap.Config.ARGB_8888)
            .also { traffic.window.decorView.draw(Canvas(it)) }
        assertEquals(UIUtils.getThemeColor(traffic, R.attr.mainLineColor), drawn.getPixel(at.centerX(), at.centerY()))
        app.click(app.find(traffic, "Visits")!!)
        assertUnder("Visits")
        app.screens.record(traffic)
    }

    @Test
    fun theTopProductsDetailsRankTheProducts() {
        val tab = analyticsTab("topProducts")
        app.screens.record(tab)
        open(tab, "Top products", "TopProductsDetailsActivity", "Blue mug", "$640.00", "Tote bag", "$210.50")
    }

    @Test
    fun theTableDetailsListTheirRowsAndOpenOneButtonAndOneForm() {
        val tab = analyticsTab("geography", "trafficSources", "googleSearch", "conversions")
        app.screens.record(tab)
        open(tab, "Geography overview", "GeographyOverviewDetailsActivity", "Germany", "80%", "Others", "20%")
        open(tab, "Traffic sources", "TrafficSourcesDetailsActivity", "Social", "30", "Direct", "10")
        open(tab, "Google search keywords", "GoogleSearchDetailsActivity", "handmade mugs", "tote bag")
        val buttons = open(tab, "Button conversions", "ButtonConversionsDetailsActivity", "Shop now ", "Call about")
        val button = open(buttons, "Call about", "ConversionsSingleDetailsActivity", "Call")
        assertEquals("b-2", button.intent.getStringExtra("BUTTON_ID"))
        val forms = open(tab, "Form conversions", "FormConversionsDetailsActivity", "Contact us contact", "Newsletter ")
        open(forms, "Newsletter ", "ConversionsSingleDetailsActivity", "Newsletter", "Join")
    }

    @Test
    fun theFunnelsShowTheirStepsAndTheProductFilterOpens() {
        server.seed(host, "/api/3/commerce/products", """{"results":[${physicalProduct("p1", "Blue mug")}],"nextPageCursor":null}""")
        val tab = analyticsTab("abandonedCart", "purchaseFunnel")
        app.screens.record(tab)
        val funnel = open(tab, "Purchase funnel", "PurchaseFunnelDetailsActivity", "Visits", "100", "Views", "50", "Carts", "10", "4", "All products")
        open(funnel, "All products", "ProductFilterActivity")
        open(tab, "Abandoned cart title", "AbandonedCartDetailsActivity", "Carts", "10", "Abandoned", "6", "Recoverable", "4", "Emailed", "3", "Recovered", "1")
    }

    @Test
    fun theActivityLogListsTheHitsAndOneIpsVisits() {
        val tab = analyticsTab("activityLog")
        app.await("the card's hit") { texts(tab).containsAll(listOf("Activity log", "203.0.113.9", "/shop")).takeIf { it } }
        app.screens.record(tab)
        val log = open(tab, "Activity log", "ActivityLogDetailsActivity", "203.0.113.9", "/shop")
        // the IP's own visits, seeded for its request, not only the log's hit
        val ip = open(log, "203.0.113.9", "IpDetailsActivity", "Oslo, Oslo, Norway", "/shop", "/contact")
        assertEquals("203.0.113.9", texts(ip)[1])
    }

    @Test
    fun theDatePickerOpensWithATapAndANewRangeReloadsTheCards() {
        val tab = analyticsTab("trafficOverview")
        app.await("the card's totals") { texts(tab).contains("1,234").takeIf { it } }
        tab.findViewById<View>(R.id.date_picker)!!.performClick()
        val picker = tab.findViewById<View>(R.id.date_pick_view)!!
        app.await("the date picker") { picker.isShown.takeIf { it } }
        app.screens.record(tab)

        server.seed(host, "/api/2/census/GetTrafficOverview", fixture("traffic-spike.json").replace("1234", "2468"))
        app.click(app.find(picker, "Date picker last week")!!)
        app.await("the cards for the new range") { texts(tab).contains("2,468").takeIf { !picker.isShown && it } }
        app.screens.record(tab)
    }
}
