package com.lorroza.android.squarespaceapp.ui.activities

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.inkContrast
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.rowImage
import com.lorroza.android.squarespaceapp.ui.pagesScreen
import com.lorroza.android.squarespaceapp.ui.views.MenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The recycle bin, opened from the Pages list's last row: a deleted page restored from its row's menu, the rest emptied. */
class RecycleBinActivityTest : SignedInAppTest() {

    /**
     * Only id and title vary; the id doubles as urlId, so p1 is also the id in the restore path
     * checked below.
     */
    private fun deleted(id: String, title: String) =
        """{"id":"$id","urlId":"$id","websiteId":"w1","title":"$title","enabled":true,"type":1,"updatedOn":1700000000000,"homePage":false,"passwordProtected":false}"""

    @Test
    fun theRecycleBinRestoresAPageAndEmpties() {
        // Both the demo=false and demo=true bin queries are seeded, the demo one empty, so either
        // request the app makes has an answer.
        server.seed("my-site.sqsp.test", "/api/2/recycle-bin?limit=1000&demo=false", """{"results":[${deleted("p1", "Old blog")},${deleted("p2", "Old shop")}]}""")
        server.seed("my-site.sqsp.test", "/api/2/recycle-bin?limit=1000&demo=true", """{"results":[]}""")
        val (main, _) = app.pagesScreen(server, "Spring menu")
        // Clearing the earlier started activities makes app.next return the bin's request rather
        // than one left over from reaching the Pages list.
        shadowOf(app.application).clearNextStartedActivities()
        app.click(app.await("the recycle bin row") { app.find(main, main.getString(R.string.pages_recycle_bin_row_title)) })
        val bin = app.launch(app.next(), "RecycleBinActivity") { app.find(it, "Old blog") }
        // both pages on screen, each with its template icon
        for (title in listOf("Old blog", "Old shop")) {
            val row = app.await("the page $title") { app.find(bin, title) }
            val icon = row.rowImage(R.id.templateIcon)
            app.await("the icon of $title") { icon.drawable }
            assertTrue(title, row.isOnScreen() && icon.isOnScreen())
        }

        val row = app.find(bin, "Old blog")!!
        // The menu is searched from the title view up through its parents, since the title sits
        // deeper in the row than the menu.
        val menuView = generateSequence(row) { it.parent as? View }.firstNotNullOf { it.findViewById<MenuView>(R.id.actionMenu) }
        // the row's menu button reads on the row
        assertTrue(menuView.children.single { it is ImageView }.inkContrast() >= 3.0)
        val rowMenu = menuView.menu
        assertEquals("Restore", rowMenu.findItem(R.id.action_restore).title.toString())
        rowMenu.performIdentifierAction(R.id.action_restore, 0)
        // The restored page must leave the list while Old shop stays.
        app.await("the restored page to leave the bin") { (app.find(bin, "Old blog") == null).takeIf { it } }
        app.await("the other page") { app.find(bin, "Old shop") }
        // The restore path was never seeded, so an entry there shows the app called it.
        assertNotNull(server.stored("my-site.sqsp.test", "/api/2/recycle-bin/collection/p1/restore"))

        // The delete-all path is seeded before the tap, so the request has a response.
        server.seed("my-site.sqsp.test", "/api/2/recycle-bin/collection", "{}")
        val toolbar = bin.findViewById<Toolbar>(R.id.toolbar)!!
        app.click(app.await("the toolbar's delete all") { app.find(toolbar, "Delete all") })
        app.await("the delete-all alert") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the bin to empty") { (app.find(bin, "Old shop") == null).takeIf { it } }
        // The entry seeded above must be gone once the bin is empty.
        assertNull(server.stored("my-site.sqsp.test", "/api/2/recycle-bin/collection"))
    }
}
