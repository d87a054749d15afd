package com.lorroza.android.squarespaceapp.ui.views

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.commerce.pos.PosStoreStandIn.Companion.posSettings
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.boundsInWindow
import com.lorroza.android.squarespaceapp.isOnScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The menus of the Home tab's cards, in the real app signed in against the stand-in server. */
class HomeCardMenusTest : SignedInAppTest() {

    @Test
    fun theTrafficCardsMenuOpensTheAnalyticsTab() {
        val main = app.mainScreen()
        // the card's title above the figures, and under each figure its metric's name: the stand-in's 987 visitors, 1234 visits, 4321 views
        val card = app.await("the card's title") { main.findViewById<View>(R.id.trafficOverviewView)?.takeIf { app.find(it, "Traffic overview") != null } }
        for ((figure, name) in listOf("987" to "Visitors", "1.2k" to "Visits", "4.3k" to "Views")) {
            val shown = app.await("the figure $figure") { app.find(card, figure) }
            assertTrue(app.find(card, "Traffic overview")!!.boundsInWindow().top < shown.boundsInWindow().top)
            assertTrue(name, app.find(card, name)!!.boundsInWindow().top - shown.boundsInWindow().bottom in 0..shown.height)
        }
        cardMenu(main, R.id.trafficOverviewMenu).performIdentifierAction(R.id.action_open_analytics, 0)
        app.await("the analytics tab") { (main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId == R.id.action_analytics).takeIf { it } }
    }

    @Test
    fun theFeedbackCardHidesFromItsMenu() {
        val main = app.mainScreen()
        // the card's question, above its three buttons
        val question = app.await("the card's question") { app.find(main, "How do you like the app?") }
        for (button in listOf(R.id.negativeButton, R.id.neutralButton, R.id.positiveButton))
            assertTrue(question.boundsInWindow().bottom <= main.findViewById<View>(button)!!.boundsInWindow().top)
        cardMenu(main, R.id.feedbackMenu).performIdentifierAction(R.id.action_hide, 0)
        app.await("the feedback card to go") { (main.findViewById<MenuView>(R.id.feedbackMenu) == null).takeIf { it } }
    }

    @Test
    fun theSetUpPosCardHidesOnItsHide() {
        // a commerce site with POS available and enabled but no Square account connected, and the set-up card turned on as a feed card
        server.seedPostAnswer("www.sqsp.test", "/api/1/mobile/experiments", """{"experiments":[{"name":"AndroidIpsHomeAwarenessFeatureFlag",
            "variant":"FEED_CARD","segmentName":"all","experimentType":"feature","status":"active"}]}""")
        server.seed("my-site.sqsp.test", "/api/1/commerce/pos/settings", posSettings(connected = false))
        val main = app.mainScreen()
        // the cards' end brought in: the set-up POS card above the support card, the set-up card then at the top
        val cards = app.await("the home cards") { main.findViewById<RecyclerView>(R.id.homeCardsRecycler)?.takeIf { it.adapter!!.itemCount == 5 } }
        cards.scrollToPosition(4)
        val hide = app.await("the set-up POS card's hide") { main.findViewById<TextView>(R.id.hideButton)?.takeIf { it.isShown } }
        (cards.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(cards.getChildAdapterPosition(cards.findContainingItemView(hide)!!), 0)
        app.await("the card at the top") { hide.takeIf { it.isOnScreen() } }
        // each card's title above its text: the set-up POS card's and the support card's
        for ((title, text) in listOf(R.id.sellInPersonHeader to R.id.sellInPersonBody, R.id.supportHeader to R.id.sellInPersonBody)) {
            val card = app.await("the card of ${main.resources.getResourceEntryName(title)}") { main.findViewById<View>(title)?.parent as View? }
            assertTrue(card.findViewById<View>(title).boundsInWindow().bottom <= card.findViewById<View>(text).boundsInWindow().top)
        }
        assertEquals("Hide", hide.text.toString())
        touch(hide)
        app.await("the set-up POS card to go") { (main.findViewById<View>(R.id.hideButton) == null).takeIf { it } }
    }

    private fun cardMenu(main: Activity, id: Int) = app.await("the card's menu") { main.findViewById<MenuView>(id)?.takeIf { it.isShown }?.menu }
}
