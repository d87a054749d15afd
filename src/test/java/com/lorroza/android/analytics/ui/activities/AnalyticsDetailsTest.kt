package com.lorroza.android.analytics.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.util.UIUtils
import com.lorroza.android.analytics.ui.views.AnomalyFeedbackView
import com.lorroza.android.analytics.ui.views.components.ComparisonBottomSheet
import com.lorroza.android.analytics.ui.views.datepicker.TabbedDatePickerDialog
import com.lorroza.android.analytics.ui.views.linechart.LineChartParent
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.products.ProductsStandIn.Companion.physicalProduct
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.boundsInWindow
import com.lorroza.android.squarespaceapp.inkContrast
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.isWhole
import com.lorroza.android.squarespaceapp.linesShowWhole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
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
        return app.launch(next(), screen) { texts(it).containsAll(shown.toList()).takeIf { it } }
    }

    /** The next screen the app asks for, past the traffic alerts promo that the main screen opens when its check answers. */
    private fun next() = generateSequence { app.next() }.first { !it.component!!.className.endsWith("TrafficAlertsPromoActivity") }

    /** The help icon [id] of [screen] is on screen, and a touch on it opens its help article; back a second later. */
    private fun assertHelpOpens(screen: Activity, id: Int) {
        touch(app.await("the help icon") { screen.findViewById<View>(id)!!.takeIf { it.isOnScreen() } })
        assertEquals("ViewArticleActivity", next().component!!.className.substringAfterLast('.'))
        // the screen takes one tap in half a second
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * A finger's pull from [view]'s top down half the screen, dispatched from the window, then [screen] shows [shown]. The
     * spinner's animation, at whose end the refresh is asked for, runs only as frames are drawn, which Robolectric doesn't
     * draw: the window is drawn here meanwhile, its drawing clock at the looper's.
     */
    private fun pullToRefresh(screen: Activity, view: View, shown: String) {
        val (x, y) = view.boundsInWindow().let { it.centerX().toFloat() to it.top + 10f }
        val time = SystemClock.uptimeMillis()
        ShadowView.setUseRealViewAnimations(true)
        try {
            for (step in 0..10) {
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                MotionEvent.obtain(time, time + step * 16L, action, x, y + step * view.resources.displayMetrics.heightPixels / 20f, 0)
                    .also { view.rootView.dispatchTouchEvent(it) }.recycle()
            }
            val frame = Canvas(Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888))
            val window = ReflectionHelpers.getField<Any>(view, "mAttachInfo")
            app.await("the refreshed $shown") {
                ReflectionHelpers.setField(window, "mDrawingTime", SystemClock.uptimeMillis())
                view.rootView.draw(frame)
                texts(screen).contains(shown).takeIf { it }
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false)
        }
    }

    @Test
    fun theTrafficDetailsShowTheirLegendsHelpAndPickerAndTheSpikesReportTakesFeedback() {
        val tab = analyticsTab("trafficOverview", "anomalyPushNotifications")
        app.await("the card's totals") { texts(tab).containsAll(listOf("Traffic overview", "987", "1,234", "4,321")).takeIf { it } }
        app.screens.record(tab)
        // a pull on the tab asks the stand-in again and shows its new answer, which the details then get again: it compares
        // with the week before
        server.seed(host, "/api/2/census/GetTrafficOverview", fixture("traffic-spike.json").replace("1234", "1357").replace(""""anomalyContextVisits":[]""",
            """"anomalyContextVisits":[],"comparison":{"type":"2","percentageChanges":{},"startDate":1699135200000,"endDate":1699740000000,
               "previousOverview":{"totals":{"visits":600,"visitors":500,"views":2000},"series":[]}}"""))
        pullToRefresh(tab, tab.findViewById(R.id.refresher)!!, "1,357")
        val details = open(tab, "Traffic overview", "TrafficOverviewDetailsActivity", "Visitors", "987", "Visits", "1,357", "Views", "4,321")
        // the collapsed comparison sheet shows both periods' legends whole
        val sheet = details.findViewById<ComparisonBottomSheet>(R.id.comparisonBottomSheet)!!.binding
        app.await("both legends") {
            listOf(sheet.selectedPeriodLegend, sheet.comparisonPeriodLegend).takeIf { legends ->
                legends.all { it.text.isNotBlank() && it.isWhole() }
            }
        }
        // each metric tab, a third of the width, shows its figure whole, as tall as its text
        val bar = details.findViewById<RecyclerView>(R.id.tab_bar)!!
        app.await("the tabs' figures whole") {
            (0 until bar.childCount).map { bar.getChildAt(it).findViewById<TextView>(R.id.tabValue)!! }
                .takeIf { it.size == 3 && it.all { it.linesShowWhole() } }
        }
        // a pull on the details asks the stand-in again and shows its new answer
        server.seed(host, "/api/2/census/GetTrafficOverview", fixture("traffic-spike.json").replace("1234", "2468"))
        pullToRefresh(details, details.findViewById(R.id.swipe_layout)!!, "2,468")
        // the chart's help opens its article; the toolbar's calendar opens the date picker, which lies over the chart where
        // it was, its scrim under the panel over the rest, and a touch on the scrim closes it
        assertHelpOpens(details, R.id.learnMoreIcon)
        val chart = details.findViewById<View>(R.id.chartWrapper)!!.boundsInWindow()
        touch(details.findViewById<View>(R.id.calendar_button)!!.also { assertTrue(it.isOnScreen()) })
        val picker = app.await("the date picker") { details.findViewById<View>(R.id.date_picker)!!.takeIf { it.isShown } }
        val (panel, scrim) = listOf(R.id.datePickerContent, R.id.datePickerScrim).map { picker.findViewById<View>(it)!! }
        app.await("the picker over the chart") {
            true.takeIf { picker.boundsInWindow().contains(chart) && scrim.boundsInWindow().let { it.top == panel.boundsInWindow().bottom && it.top < chart.bottom } }
        }
        assertEquals(chart, details.findViewById<View>(R.id.chartWrapper)!!.boundsInWindow())
        app.screens.record(details)
        touch(scrim)
        app.await("the date picker to close") { true.takeIf { !picker.isShown } }
        // the visits chart's carousel holds the spike's card, above the plot, whose y labels stand apart; a touch on the card
        // opens its report, whose thumbs-up asks for feedback
        touch(app.find(details, "Visits")!!)
        val carousel = details.findViewById<RecyclerView>(R.id.carouselRecyclerView)!!
        val card = app.await("the spike's card") { (0 until carousel.childCount).map(carousel::getChildAt).firstOrNull { it.hasOnClickListeners() } }
        val yLabels = details.findViewById<LineChartParent>(R.id.chartWrapper)!!.binding.yLabelView
        val boxes = (0 until yLabels.childCount).map { yLabels.getChildAt(it).boundsInWindow() }.sortedBy { it.top }
        assertTrue(boxes.toString(), boxes.size > 2 && boxes.zipWithNext().none { (a, b) -> Rect.intersects(a, b) })
        touch(card)
        val report = app.launch(next(), "AnomalyReportDetailsActivity") { it.findViewById<View>(R.id.thumbsUp) }
        assertTrue(texts(report).containsAll(listOf("Social", "200")))
        touch(report.findViewById<View>(R.id.thumbsUp)!!)
        // the feedback screen's send button shows, and a touch sends what was typed and closes the screen
        val feedback = app.launch(next(), "AnomalyFeedbackActivity")
        val view = feedback.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as AnomalyFeedbackView
        val sent = view.presenter.relay.test()
        view.binding.feedbackInput.setText("It was our newsletter")
        assertTrue(view.binding.feedbackSendButton.let { it.isOnScreen() && it.width > 0 })
        touch(view.binding.feedbackSendButton)
        assertEquals("It was our newsletter", app.await("the feedback to be sent") { sent.values().firstOrNull() })
        assertTrue(feedback.isFinishing)
    }

    /**
     * The line chart of [details] draws its line (and the comparison line it shows) inside the grid's plot, the y labels
     * beside it and the x labels below, all in the chart's frame on screen; a touch on the middle day's label column shows
     * that day's [middleDay] value in the bubble.
     */
    private fun assertTheChartDrawsItsDays(details: Activity, middleDay: String) {
        val chart = details.findViewById<LineChartParent>(R.id.chartWrapper)!!.binding
        val (frame, plot, yLabels, xLabels) = listOf(chart.root, chart.lineViewParent, chart.yLabelView, chart.xLabelView).map { it.boundsInWindow() }
        val layout = "window ${details.window.decorView.height}, frame $frame, plot $plot, y labels $yLabels, x labels $xLabels"
        assertTrue(layout, frame.bottom <= details.window.decorView.height && !plot.isEmpty && listOf(plot, yLabels, xLabels).all(frame::contains))
        assertTrue(layout, yLabels.right <= plot.left && yLabels.top == plot.top && yLabels.bottom == plot.bottom)
        assertTrue(layout, xLabels.top >= plot.bottom && xLabels.left == plot.left && xLabels.right == plot.right)
        listOf(chart.borderView, chart.lineView, chart.comparisonLineView, chart.pointView).filter(View::isShown).forEach { assertEquals(plot, it.boundsInWindow()) }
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

    /** The clickable tab of [screen]'s tab bar that shows [metric]. */
    private fun tabOf(screen: Activity, metric: String) =
        generateSequence(app.find(screen.findViewById<View>(R.id.tab_bar), metric)) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** Each y label of [details]' chart draws its text whole in its box, none of it scrolled out. */
    private fun assertTheYLabelsShowWhole(details: Activity) {
        val labels = details.findViewById<LineChartParent>(R.id.chartWrapper)!!.binding.yLabelView.children.map { it as TextView }.toList()
        assertTrue(labels.joinToString { "${it.text} at ${it.scrollX} in ${it.width}" }, labels.size > 2 && labels.all { label ->
            label.layout.getLineLeft(0) - label.scrollX >= 0 && label.layout.getLineRight(0) - label.scrollX <= label.width })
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
        // another metric's tab re-labels the y axis as the chart's bounds change: its labels, and the revenue's again, show whole
        listOf("Units label", "Revenue").forEach { metric ->
            app.click(tabOf(sales, metric))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertTheYLabelsShowWhole(sales)
        }
        val traffic = open(tab, "Traffic overview", "TrafficOverviewDetailsActivity", "Views", "4,321")
        assertTheChartDrawsItsDays(traffic, "1,100")

        // the indicator, drawn in the line's colour, lies under the chosen metric's tab and moves to a tapped one
        val indicator = traffic.findViewById<View>(R.id.tab_indicator)!!
        fun assertUnder(metric: String) = app.await("the indicator under $metric") {
            indicator.boundsInWindow().takeIf { it.height() > 0 && tabOf(traffic, metric).boundsInWindow().let { tab -> it.left == tab.left && it.right == tab.right && it.top >= tab.bottom } }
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
    fun theTableDetailsListTheirRowsWithHelpAndOpenOneButtonAndOneForm() {
        val tab = analyticsTab("geography", "trafficSources", "googleSearch", "conversions")
        app.screens.record(tab)
        assertHelpOpens(open(tab, "Geography overview", "GeographyOverviewDetailsActivity", "Germany", "80%", "Others", "20%"), R.id.learn_more_icon)
        open(tab, "Traffic sources", "TrafficSourcesDetailsActivity", "Social", "30", "Direct", "10")
        open(tab, "Google search keywords", "GoogleSearchDetailsActivity", "handmade mugs", "tote bag")
        val buttons = open(tab, "Button conversions", "ButtonConversionsDetailsActivity", "Shop now ", "Call about")
        val button = open(buttons, "Call about", "ConversionsSingleDetailsActivity", "Call")
        assertEquals("b-2", button.intent.getStringExtra("BUTTON_ID"))
        val forms = open(tab, "Form conversions", "FormConversionsDetailsActivity", "Contact us contact", "Newsletter ")
        open(forms, "Newsletter ", "ConversionsSingleDetailsActivity", "Newsletter", "Join")
    }

    @Test
    fun theFunnelsShowTheirStepsAndHelpAndTheProductFilterOpens() {
        server.seed(host, "/api/3/commerce/products", """{"results":[${physicalProduct("p1", "Blue mug")}],"nextPageCursor":null}""")
        val tab = analyticsTab("abandonedCart", "purchaseFunnel")
        app.screens.record(tab)
        val funnel = open(tab, "Purchase funnel", "PurchaseFunnelDetailsActivity", "Visits", "100", "Views", "50", "Carts", "10", "4", "All products")
        assertHelpOpens(funnel, R.id.learnMoreIcon)
        open(funnel, "All products", "ProductFilterActivity")
        val cart = open(tab, "Abandoned cart title", "AbandonedCartDetailsActivity", "Carts", "10", "Abandoned", "6", "Recoverable", "4", "Emailed", "3", "Recovered", "1")
        assertHelpOpens(cart, R.id.learn_more_icon)
    }

    @Test
    fun theActivityLogListsTheHitsAndOneIpsVisitsWithHelpAndBack() {
        val tab = analyticsTab("activityLog")
        app.await("the card's hit") { texts(tab).containsAll(listOf("Activity log", "203.0.113.9", "/shop")).takeIf { it } }
        app.screens.record(tab)
        val log = open(tab, "Activity log", "ActivityLogDetailsActivity", "203.0.113.9", "/shop")
        // the IP's own visits, seeded for its request, not only the log's hit
        val ip = open(log, "203.0.113.9", "IpDetailsActivity", "Oslo, Oslo, Norway", "/shop", "/contact")
        assertEquals("203.0.113.9", texts(ip)[1])
        // the toolbar's help opens its article, and its back arrow leaves the IP's visits
        assertHelpOpens(log, R.id.learn_more_icon)
        touch(ip.findViewById<View>(R.id.toolbar_left_option)!!.also { assertTrue(it.isOnScreen()) })
        app.await("the IP's visits to close") { ip.isFinishing.takeIf { it } }
    }

    @Test
    fun anEmptyActivityLogShowsItsNoDataTextOnTheCard() {
        val tab = analyticsTab("activityLog")
        app.await("the card's hit") { texts(tab).contains("/shop").takeIf { it } }
        server.seed(host, "/api/census-frontend/1/activity-log", """{"hits":[],"hasMoreRecords":false,"lastId":"hit-1"}""")
        pullToRefresh(tab, tab.findViewById(R.id.refresher)!!, tab.getString(R.string.activity_log_no_data))
    }

    @Test
    fun theDatePickerCoversTheCardsAndAPickedOrCustomRangeReloadsThem() {
        val tab = analyticsTab("trafficOverview")
        app.await("the card's totals") { texts(tab).contains("1,234").takeIf { it } }
        val picker = tab.findViewById<View>(R.id.date_pick_view)!!
        fun openPicker() {
            tab.findViewById<View>(R.id.date_picker)!!.performClick()
            app.await("the date picker") { picker.isShown.takeIf { it } }
        }
        openPicker()
        app.screens.record(tab)
        // its panel lies opaque over the card at the top, its scrim over the rest
        val panel = picker.findViewById<View>(R.id.datePickerContent)!!
        assertTrue(panel.boundsInWindow().contains(app.find(tab.findViewById<View>(R.id.viewOverviewList), "Traffic overview")!!.boundsInWindow()))
        assertEquals(255, Color.alpha((panel.background as ColorDrawable).color))
        assertTrue(picker.findViewById<View>(R.id.datePickerScrim)!!.boundsInWindow().let { it.height() > 0 && it.top == panel.boundsInWindow().bottom })

        server.seed(host, "/api/2/census/GetTrafficOverview", fixture("traffic-spike.json").replace("1234", "2468"))
        app.click(app.find(picker, "Date picker last week")!!)
        app.await("the cards for the new range") { texts(tab).contains("2,468").takeIf { !picker.isShown && it } }
        app.screens.record(tab)

        // a custom range: a touch on the custom page's start row opens the dates' dialog on the start, whose OK moves to the
        // end and applies the range; then the end row opens it on the end
        fun customRangeDialog(row: Int, page: Int): TabbedDatePickerDialog {
            openPicker()
            touch(app.find(picker, "Custom")!!)
            // the pages slide as the screen is drawn
            val frame = Canvas(Bitmap.createBitmap(picker.width, picker.height, Bitmap.Config.ARGB_8888))
            touch(app.await("the custom page's row") {
                picker.draw(frame)
                picker.findViewById<View>(row)?.takeIf { it.isWhole() }
            })
            return app.await("the dates' dialog") { (ShadowDialog.getLatestDialog() as? TabbedDatePickerDialog)?.takeIf { it.isShowing } }
                .also { assertEquals(page, it.binding.viewPager.currentItem) }
        }
        server.seed(host, "/api/2/census/GetTrafficOverview", fixture("traffic-spike.json").replace("1234", "3702"))
        customRangeDialog(R.id.startContainer, 0).apply {
            // its Cancel and OK read on the dialog
            listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE).forEach { assertTrue(getButton(it).inkContrast() >= 3) }
            repeat(2) { getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        }
        app.await("the cards for the custom range") { texts(tab).contains("3,702").takeIf { !picker.isShown && it } }
        customRangeDialog(R.id.endContainer, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the custom range applied") { true.takeIf { !picker.isShown } }
    }
}
