package com.lorroza.android.squarespaceapp.ui.views

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Test

/** The menus of the Home tab's cards, in the real app signed in against the stand-in server. */
class HomeCardMenusTest : SignedInAppTest() {

    @Test
    fun theTrafficCardsMenuOpensTheAnalyticsTab() {
        val main = app.mainScreen()
        cardMenu(main, R.id.trafficOverviewMenu).performIdentifierAction(R.id.action_open_analytics, 0)
        app.await("the analytics tab") { (main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId == R.id.action_analytics).takeIf { it } }
    }

    @Test
    fun theFeedbackCardHidesFromItsMenu() {
        val main = app.mainScreen()
        cardMenu(main, R.id.feedbackMenu).performIdentifierAction(R.id.action_hide, 0)
        app.await("the feedback card to go") { (main.findViewById<MenuView>(R.id.feedbackMenu) == null).takeIf { it } }
    }

    private fun cardMenu(main: Activity, id: Int) = app.await("the card's menu") { main.findViewById<MenuView>(id)?.takeIf { it.isShown }?.menu }
}
