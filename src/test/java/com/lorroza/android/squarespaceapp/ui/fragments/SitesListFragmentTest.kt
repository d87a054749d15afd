package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.boundsInWindow
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.rowImage
import com.lorroza.android.squarespaceapp.seedPicture
import org.junit.Assert.assertTrue
import org.junit.Test

/** The site list, opened from the main screen's More tab, in the real app signed in against the stand-in server. */
class SitesListFragmentTest : SignedInAppTest() {

    /** A site of the member's, of [version], with a [width]×[height] screenshot served. */
    private fun site(id: String, identifier: String, title: String, type: String, width: Int, height: Int, version: String = "7.1") = """{"id":"$id",
        "identifier":"$identifier","title":"$title","authenticUrl":"http://$identifier.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],
        "status":"8","version":"$version","type":"$type","screenshotUrl":"${server.seedPicture("http://static.sqsp.test/$identifier.png", width, height)}"}"""

    @Test
    fun theListShowsItsThreeSitesAnOldOnesBlockerAndTheToolbarsAddSiteStartsTheSiteCreation() {
        // three sites, each with its screenshot: the list shows them all on screen, each screenshot in its box
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[${site("w1", "my-site", "My site", "1", 800, 600)},
            ${site("w2", "shop", "Shop", "4", 600, 800)},${site("w3", "bakery", "Bakery", "1", 800, 600, version = "5")}]}""")
        val main = app.mainScreen() as FragmentActivity
        // the More tab's site picker row
        app.moreTabAction(main, "presentSitePicker")
        val sites = app.launch(app.next(), "SiteListActivity") { app.find(it, "Shop") }
        for (title in listOf("My site", "Shop", "Bakery")) {
            val row = app.await("the site $title") { app.find(sites, title) }
            val screenshot = row.rowImage(R.id.siteScreenshot)
            app.await("the screenshot of $title") { screenshot.drawable }
            assertTrue(title, row.isOnScreen() && screenshot.isOnScreen())
        }
        app.screens.record(sites)
        // the old template's site is blocked: the blocker's title shows below the app bar
        app.click(app.find(sites, "Bakery")!!)
        val title = app.await("the blocker") { app.find(sites, sites.getString(R.string.site_list_unsupported_template_title)) }
        val appBar = sites.findViewById<View>(R.id.appBarLayout)!!
        assertTrue(title.isOnScreen() && title.boundsInWindow().top >= appBar.boundsInWindow().bottom)
        app.click(app.await("the add site button") { app.find(sites.findViewById<Toolbar>(R.id.toolbar)!!, "Add site") })
        app.launch(app.next(), "SiteCreationActivity")
    }

    @Test
    fun anAccountWithNoSitesSeesTheEmptyListAndLogsOutFromIt() {
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[]}""")
        val sites = app.signIn { app.find(it, "You have no sites yet.") }
        // the empty list's text and its log out, under the app bar
        val texts = listOf("You have no sites yet.", "Signed in with another account?", "Log out title").map { app.find(sites, it) as TextView }
        assertTrue(texts.all { it.isOnScreen(sites.findViewById(R.id.swipeLayout)) })
        // a finger on the link's words
        val link = texts.last()
        touch(link, link.totalPaddingLeft + link.layout.getLineWidth(0) / 2)
        app.launch(app.next(), "LogoutActivity")
    }
}
