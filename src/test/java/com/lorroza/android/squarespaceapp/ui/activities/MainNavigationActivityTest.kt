package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorroza.android.analytics.pull.SquarespaceAppMainDeepLink
import com.lorroza.android.analytics.ui.fragment.AnalyticsOverviewListFragment
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.deeplink.DeepLink
import com.lorroza.android.mobileweb.ui.MobileWebFragment
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.navigationButton
import com.lorroza.android.squarespaceapp.rowImage
import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository
import com.lorroza.android.squarespaceapp.ui.fragments.HomeFragment
import com.lorroza.android.squarespaceapp.ui.fragments.MarketingDialogFragment
import com.lorroza.android.squarespaceapp.ui.fragments.SiteMigrationDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen's pages, managers, deep links and prompts, in the real app signed in against the stand-in server. */
class MainNavigationActivityTest : SignedInAppTest() {

    /** The Pages screen shows [title] among its page rows. */
    private fun pageRow(main: Activity, title: String) = app.await("the page row $title") {
        // The search is limited to the pages recycler, so the same title elsewhere on screen
        // doesn't count. The block stays null until the recycler exists.
        main.findViewById<View>(R.id.pagesRecycler)?.let { app.find(it, title) }
    }

    /** Starts [link] as the system does: the activity its filter names, from the sign-in's start. */
    private fun open(link: Intent): Activity {
        // The sign-in runs first so the link opens into a signed-in app; the screen it returns is
        // not used.
        app.signInAndPick()
        // Resolving through the package manager picks the activity whose intent filter matches the
        // link, as the system would, instead of the test naming it.
        val target = app.application.packageManager.resolveActivity(link, 0)!!.activityInfo
        // The launch waits until the activity has at least one fragment attached.
        return app.launch(link.setClassName(target.packageName, target.name), "MainNavigationActivity") { main ->
            (main as FragmentActivity).supportFragmentManager.fragments.isNotEmpty().takeIf { it }
        }
    }

    /** The sites are 7.0 sites, whose content opens in the app's own Pages screen and managers (not the mobile web editor). */
    private fun sevenZeroSites() = server.seed("oauth.sqsp.test", "/api/3/mobile/websites",
        server.stored("oauth.sqsp.test", "/api/3/mobile/websites")!!.replace("\"version\":\"7.1\"", "\"version\":\"7\""))

    @Test
    fun aSevenZeroSitesEditSiteRowListsItsPages() {
        // This must run before mainScreen so the websites list the app loads already reads version
        // 7.
        sevenZeroSites()
        val main = app.mainScreen() as FragmentActivity
        // the More tab's "edit site" row
        app.moreTabAction(main, "editSite")
        pageRow(main, "Spring menu")
        app.screens.record(main)
    }

    @Test
    fun theNotificationSettingsShowTheirTitleAndTheirBackArrowLeaves() {
        val main = app.mainScreen() as FragmentActivity
        // the traffic-alerts promo that the main screen's first start offers
        app.next()
        // the More tab's notifications row
        app.moreTabAction(main, "notifications")
        // The notifications row asks for the settings screen; app.next takes that request and
        // launch starts it.
        val settings = app.launch(app.next(), "NotificationSettingsActivity")
        val toolbar = settings.findViewById<Toolbar>(R.id.themedToolbar)!!
        assertTrue(app.find(toolbar, "Notifications")!!.isOnScreen())
        val back = toolbar.navigationButton()
        assertTrue(back.isOnScreen())
        // The arrow is tapped through touch, and leaving shows up as the screen finishing.
        touch(back)
        app.await("the settings to leave") { settings.isFinishing.takeIf { it } }
    }

    @Test
    fun theRecentItemsShowThreeRowsAndABlogShowsItsPostsOnTheFirstTap() {
        // siteConfig builds the site config around these three collection entries: Journal is
        // typed as a blog, the other two as pages.
        server.seed("my-site.sqsp.test", "/config/json",
            app.siteConfig("""{"title":"Journal","urlId":"b1","collectionId":"b1","collectionType":1,"enabled":true,"updatedOn":1700000000000,"typeName":"blog"},""" +
                """{"title":"Harbor Tours","urlId":"harbor-tours","collectionId":"c2","collectionType":10,"enabled":true,"updatedOn":1699000000000,"typeName":"page"},""" +
                """{"title":"Spring menu","urlId":"spring-menu","collectionId":"c1","collectionType":10,"enabled":true,"updatedOn":1698000000000,"typeName":"page"}"""))
        // Journal's one post is served at the posts path keyed by its collectionId b1; it is what
        // the tap on the blog must show.
        server.seed("my-site.sqsp.test", "/api/2/content/blogs/b1/posts", """{"results":[{"id":"p1","collectionId":"b1","urlId":"p1",
            "fullUrl":"/blog/p1","authorId":"m1","title":"Opening night","addedOn":1700000000000,"updatedOn":1700000000000,
            "publishOn":1700000000000,"workflowState":1,"commentCount":0}]}""")
        // Called after the config seeds but before mainScreen, so the main screen starts with
        // every seed in place.
        sevenZeroSites()
        val main = app.mainScreen()
        // the recent items' card brought to the top of Home: its title and its three rows on screen, each with its template icon
        val cards = main.findViewById<RecyclerView>(R.id.homeCardsRecycler)!!
        val recents = app.await("the recent items") { main.findViewById<View>(R.id.recentsRecycler)?.let { app.find(it, "Journal") } }
        (cards.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(cards.getChildAdapterPosition(cards.findContainingItemView(recents)!!), 0)
        assertTrue(app.await("the card's title") { app.find(main, "Recent items") }.isOnScreen())
        for (title in listOf("Journal", "Harbor Tours", "Spring menu")) {
            val row = app.await("the recent item $title") { main.findViewById<View>(R.id.recentsRecycler)?.let { app.find(it, title) } }
            // Icons load asynchronously, so the wait is for the drawable before the on-screen
            // check.
            app.await("the icon of $title") { row.rowImage(R.id.templateIcon).drawable }
            assertTrue(title, row.isOnScreen() && row.rowImage(R.id.templateIcon).isOnScreen())
        }
        // A single tap is made, so finding Opening night afterwards shows the blog's posts opened
        // on the first tap.
        app.click(app.await("the blog in the recent items") { app.find(main, "Journal") })
        app.await("the blog's post") { app.find(main, "Opening night") }
        app.screens.record(main)
    }

    @Test
    fun aRefusedTrafficRequestShowsTheTrafficCardsErrorInPlaceOfItsFigures() {
        // the stand-in refuses the request for the site's traffic: its redirect leads nowhere (404)
        server.seedRedirect("my-site.sqsp.test", "/api/2/census/GetTrafficOverview", "/api/2/census/refused")
        val main = app.mainScreen()
        // The card is reached as the parent of its menu view.
        val card = app.await("the traffic card") { main.findViewById<View>(R.id.trafficOverviewMenu)?.parent as View? }
        // The wait is only for card1Data to stop showing; the other figures and the error are then
        // checked at once.
        app.await("the figures to hide") { card.findViewById<View>(R.id.card1Data).takeIf { !it.isShown } }
        // Passes only if card2Data and card3Header are both hidden and errorView is shown with
        // non-blank text.
        assertTrue(listOf(R.id.card2Data, R.id.card3Header).none { card.findViewById<View>(it).isShown } && card.findViewById<TextView>(R.id.errorView).let { it.isShown && it.text.isNotBlank() })
    }

    /** The weekly summary notification's link, as the analytics summary worker builds it. */
    private fun weeklySummary() = DeepLink(app.application, DeepLink.Configuration(app.application.packageName, "squarespace-app", 1))
        .link(SquarespaceAppMainDeepLink())!!.putExtra("NavigationTab", "ANALYTICS")

    /** The page of [tag] shows, and the bottom navigation marks its tab [item]. */
    private fun tabShows(main: Activity, tag: String, item: Int) = app.await("the tab $tag") {
        (main as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isVisible }
            ?.takeIf { main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId == item }
    }

    /** Analytics shows with its tab marked; a tap on Home then shows Home. */
    private fun analyticsThenHome(main: Activity) {
        // One wait covers both conditions: the tab's fragment must be visible and the bottom bar
        // must mark the matching item.
        tabShows(main, AnalyticsOverviewListFragment.TAG, R.id.action_analytics)
        app.screens.record(main)
        // The Home item is clicked as a view, so the switch goes through the bottom navigation's
        // own handling.
        main.findViewById<View>(R.id.action_home)!!.performClick()
        tabShows(main, HomeFragment.TAG, R.id.action_home)
    }

    /**
     * Here the link starts the main screen fresh, through the activity its filter resolves to.
     */
    @Test
    fun theWeeklySummarysTapOpensTheAnalyticsTab() = analyticsThenHome(open(weeklySummary()))

    @Test
    fun theWeeklySummarysTapOpensTheAnalyticsTabOfTheRunningMainScreen() {
        val main = app.mainScreen()
        // the link comes to the main screen on top (singleTop)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, weeklySummary())
        // The same checks as the fresh start, run on the screen that was already up.
        analyticsThenHome(main)
    }

    @Test
    fun thePagesMovingMessagesButtonOpensThePagesTab() {
        val main = app.mainScreen() as MainNavigationActivity
        // The message is shown through the screen's own router; the dialog is then found by
        // MarketingDialogFragment's TAG.
        main.router.showMarketingMessage(MarketMessageRepository.PAGES_MOVING)
        val message = app.await("the message") { main.supportFragmentManager.findFragmentByTag(MarketingDialogFragment.TAG)?.view }
        app.click(app.await("the message's button") { app.find(message, "Marketing dialog default yes button") })
        // the link comes back to the main screen on top (singleTop)
        val link = app.next()
        // The button's link must resolve back to the main screen itself before it is delivered as
        // a new intent.
        assertEquals(MainNavigationActivity::class.java.name, app.application.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)
        // The Pages list showing Spring menu shows the link switched to the Pages tab.
        pageRow(main, "Spring menu")
        app.screens.record(main)
    }

    @Test
    fun theMobileWebEditorLinkOpensThePageInTheEditor() {
        // The link's pageUrlId query parameter names the page the editor should open.
        val main = open(Intent(Intent.ACTION_VIEW, Uri.parse("squarespace-app://mobile-web-editor?pageUrlId=spring-menu"))) as FragmentActivity
        // Only the editor fragment's presence under its TAG is checked.
        app.await("the page editor") { main.supportFragmentManager.findFragmentByTag(MobileWebFragment.TAG) }
        app.screens.record(main)
    }

    @Test
    fun aPendingMigrationShowsTheMigrationPrompt() {
        server.seed("my-site.sqsp.test", "/api/sevenonemigration/status", """{"status":"PENDING"}""")
        val main = app.mainScreen() as FragmentActivity
        val prompt = app.await("the migration prompt") {
            (main.supportFragmentManager.findFragmentByTag(SiteMigrationDialogFragment.TAG) as SiteMigrationDialogFragment?)?.view
        }
        // The title text confirms that the prompt for the pending update was the one shown.
        app.await("the prompt's title") { app.find(prompt, "Your site is being updated to version 7.1") }
    }
}
