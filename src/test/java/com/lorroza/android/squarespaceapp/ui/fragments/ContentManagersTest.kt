package com.lorroza.android.squarespaceapp.ui.fragments

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.view.Menu
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.ui.views.MenuView
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The content managers in the real app, opened as a user opens them: Home, then the collection in the recent items.
 * The site's bar has no Pages tab, so Home stays marked over them, and a tap on it shows Home again.
 */
class ContentManagersTest : SignedInAppTest() {

    private val events = "/api/content-service/event/1.0/websites/w1/events/e1"

    init {
        // React Native's native maps need its native libraries, which the JVM host can't load
        ArgumentUtils.allowNativeDataStructures = false
    }

    private fun collection(id: String, title: String, type: String, updatedOn: Long) =
        """{"title":"$title","urlId":"$id","collectionId":"$id","collectionType":1,"enabled":true,"updatedOn":$updatedOn,"typeName":"$type"}"""

    private fun event(id: String, title: String, day: String) = """{"id":"$id","parentCollectionId":"e1","urlId":"$id","sourceUrl":"",
        "fullUrl":"/events/$id","authorId":"m1","title":"$title","description":"","eventStartTime":"${day}T18:00:00.000Z",
        "eventEndTime":"${day}T20:00:00.000Z","addedOn":"2024-01-01T00:00:00.000Z","updatedOn":"2024-01-01T00:00:00.000Z","workflowState":"published"}"""

    private fun post(id: String, title: String) = """{"id":"$id","collectionId":"b1","urlId":"$id","fullUrl":"/blog/$id","authorId":"m1",
        "title":"$title","addedOn":1700000000000,"updatedOn":1700000000000,"publishOn":1700000000000,"workflowState":1,"commentCount":0}"""

    /** The events the stand-in lists for the collection (each tab's list asks for its own and keeps those). */
    private fun seedEvents(vararg events: String) = server.seedPostAnswer("my-site.sqsp.test", "${this.events}/queryEventItems",
        """{"pagination":{"hasNextPage":false,"hasPrevPage":false},"eventItems":[${events.joinToString(",")}]}""")

    @Before
    fun seedCollections() {
        // a 7.0 site (7.1 sites edit their pages on the mobile web) with an events collection and a blog
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites",
            server.stored("oauth.sqsp.test", "/api/3/mobile/websites")!!.replace("\"version\":\"7.1\",\"type\":\"1\"", "\"version\":\"7\",\"type\":\"1\""))
        server.seed("my-site.sqsp.test", "/config/json", app.siteConfig(
            "${collection("e1", "Events", "events", 1700000000000)},${collection("b1", "Journal", "blog", 1690000000000)}",
        ).replace("\"templateVersion\": \"7.1\"", "\"templateVersion\": \"7\""))
        seedEvents(event("ev1", "Spring tasting", "2099-05-01"), event("ev2", "Winter fair", "2020-01-10"))
        server.seed("my-site.sqsp.test", "/api/2/content/blogs/b1/posts", """{"results":[${post("p1", "Spring menu")},${post("p2", "Winter menu")}]}""")
    }

    /** Home → [title] in the recent items; the main screen once the manager shows [shows]. */
    private fun openFromRecents(title: String, shows: String, main: FragmentActivity = app.mainScreen() as FragmentActivity): FragmentActivity {
        app.click(app.await("$title in the recent items") { app.find(main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView(), title) })
        app.await("the manager's $shows") { app.find(main, shows) }
        app.screens.record(main)
        return main
    }

    /** Taps the item [id] of [menu] (in its overflow) once it shows, with [title]. */
    private fun tap(menu: Menu, id: Int, title: String) {
        assertEquals(title, app.await("$title in the menu") { menu.findItem(id)?.takeIf { it.isVisible } }.title.toString())
        menu.performIdentifierAction(id, 0)
    }

    /** The nearest view [id] around [view]: the manager's toolbar, a row's menu. */
    private fun <T : View> around(view: View, id: Int): T = generateSequence(view) { it.parent as? View }.firstNotNullOf { it.findViewById<T>(id) }

    private fun rowMenu(main: Activity, title: String) = around<MenuView>(app.find(main, title)!!, R.id.actionMenu).menu

    /** Confirms the delete alert and waits until the row of [title] is gone and the stand-in no longer holds [path]. */
    private fun confirmDelete(main: Activity, title: String, path: String) {
        app.await("the delete alert") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("$title to leave the list") { (app.find(main, title) == null).takeIf { it } }
        assertNull(server.stored("my-site.sqsp.test", path))
    }

    @Test
    fun theEventsManagerListsTheUpcomingAndPastEventsInTheirTabs() {
        val main = openFromRecents("Events", "Spring tasting")
        val pager = main.findViewById<ViewPager>(R.id.eventsViewPager)!!
        // the page of the selected tab (the pages in their tabs' order)
        val shownPage = { (0 until pager.childCount).map(pager::getChildAt).sortedBy { it.left }[pager.currentItem] }
        app.await("the upcoming event") { app.find(shownPage(), "Spring tasting") }
        assertNull(app.find(shownPage(), "Winter fair"))

        (app.find(main, main.getString(R.string.event_tab_past))!!.parent as View).performClick()
        app.await("the past event") { app.find(shownPage(), "Winter fair") }
        assertNull(app.find(shownPage(), "Spring tasting"))
        app.screens.record(main)
    }

    /** The pushed manager's placeholder stands over the whole Pages list (its background and touches hide the list). */
    private fun assertCoversThePagesList(main: FragmentActivity) {
        val manager = main.supportFragmentManager.findFragmentByTag(ManagerFragment.TAG)!!.requireView()
        val bounds = { id: Int -> Rect().also(manager.findViewById<View>(id)::getHitRect) }
        assertEquals(bounds(R.id.pageListFragment), bounds(R.id.fragmentPlaceholder))
    }

    @Test
    fun theEventsAndBlogManagersCoverThePagesList() {
        val main = openFromRecents("Events", "Spring tasting")
        assertCoversThePagesList(main)
        main.findViewById<View>(R.id.action_home)!!.performClick()
        assertCoversThePagesList(openFromRecents("Journal", "Winter menu", main))
    }

    /** [leave] on the events manager, then on the blog manager, shows the Pages list again with the main screen running. */
    private fun leavingBothManagersShowsThePagesList(leave: (FragmentActivity, toolbar: Toolbar) -> Unit) {
        val main = app.mainScreen() as FragmentActivity
        listOf(Triple("Events", "Spring tasting", R.id.eventsViewPager), Triple("Journal", "Winter menu", R.id.postList)).forEach { (title, shows, list) ->
            leave(openFromRecents(title, shows, main), around(main.findViewById<View>(list), R.id.toolbar))
            val manager = main.supportFragmentManager.findFragmentByTag(ManagerFragment.TAG)!!.requireView()
            app.await("the Pages list again") { (manager.isShown && !manager.findViewById<View>(R.id.fragmentPlaceholder).isShown).takeIf { it } }
            assertNull(app.find(main, shows))
            assertEquals(false, main.isFinishing)
            main.findViewById<View>(R.id.action_home)!!.performClick()
        }
    }

    @Test
    fun backOnTheEventsAndBlogManagersShowsThePagesListAgain() =
        leavingBothManagersShowsThePagesList { main, _ -> @Suppress("DEPRECATION") main.onBackPressed() }

    @Test
    fun theEventsAndBlogManagersUpArrowShowsThePagesListAgain() = leavingBothManagersShowsThePagesList { _, toolbar ->
        val up = (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton } as ImageButton
        assertTrue(up.isShown && up.drawable != null)
        up.performClick()
    }

    @Test
    fun theEventsManagersButtonsOpenAddEventAndTheCollectionsSettings() {
        val main = openFromRecents("Events", "Spring tasting")
        app.click(app.find(main, "Add")!!)
        app.launch(app.next(), "AddEventItemActivity")

        tap(around<Toolbar>(main.findViewById(R.id.eventsViewPager), R.id.toolbar).menu, R.id.action_settings, "Settings")
        app.launch(app.next(), "EventSettingsActivity")
    }

    @Test
    fun theBlogManagersMenuOpensItsCommentsAndSettings() {
        server.seed("my-site.sqsp.test", "/api/2/comment/admin/GetAllComments", """{"collectionId":"b1","comments":[{"comment":{"id":"k1","collectionId":"b1"}}]}""")
        val main = openFromRecents("Journal", "Winter menu")
        val menu = around<Toolbar>(main.findViewById(R.id.postList), R.id.toolbar).menu
        tap(menu, R.id.action_comments, "Comments")
        app.launch(app.next(), "BlogCommentsActivity")
        tap(menu, R.id.action_settings, "Settings")
        app.launch(app.next(), "BlogSettingsActivity")
    }

    @Test
    fun anEventsRowMenuOpensItsSettingsAndDeletesIt() =
        // the site holds the event until it is deleted, and lists it no more afterwards (an empty tab asks again)
        rowMenuOpensSettingsAndDeletes("Events", "Spring tasting", "EventItemSettingsActivity", "$events/event-items/ev1") {
            seedEvents(event("ev2", "Winter fair", "2020-01-10"))
        }

    @Test
    fun aBlogPostsRowMenuOpensItsSettingsAndDeletesIt() =
        rowMenuOpensSettingsAndDeletes("Journal", "Winter menu", "BlogPostSettingsActivity", "/api/2/content/blogs/b1/text-posts/p2")

    /** [row] of [collection], opened from the recent items: its menu's settings open [settings]; delete, after the alert, removes [path]. */
    private fun rowMenuOpensSettingsAndDeletes(collection: String, row: String, settings: String, path: String, beforeDelete: () -> Unit = {}) {
        val main = openFromRecents(collection, row)
        tap(rowMenu(main, row), R.id.action_settings, "Settings")
        app.launch(app.next(), settings)

        server.seed("my-site.sqsp.test", path, "{}")
        beforeDelete()
        tap(rowMenu(main, row), R.id.action_delete, "Delete")
        confirmDelete(main, row, path)
    }
}
