package com.lorroza.android.squarespaceapp.ui.adapters

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.inkContrast
import com.lorroza.android.squarespaceapp.ui.pagesScreen
import com.lorroza.android.squarespaceapp.ui.views.MenuView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Pages list's page rows and their menus, in the real app. */
class PageListAdapterTest : SignedInAppTest() {

    private fun page(id: String, title: String) =
        """{"title":"$title","urlId":"$id","collectionId":"$id","collectionType":10,"enabled":true,"updatedOn":1,"typeName":"page"}"""

    @Test
    fun aPageRowsMenuOpensThePagesSettingsAndDeletesIt() {
        // the site's home page (which can't be deleted) and the page the user deletes
        server.seed("my-site.sqsp.test", "/config/json", app.siteConfig("${page("collection-home", "Home")},${page("c1", "Spring menu")}"))
        val (_, row) = app.pagesScreen(server, "Spring menu")
        val menuView = generateSequence(row) { it.parent as? View }.firstNotNullOf { it.findViewById<MenuView>(R.id.actionMenu) }
        // the row's menu button reads on the row
        assertTrue(menuView.children.single { it is ImageView }.inkContrast() >= 3.0)
        val menu = menuView.menu
        assertEquals(listOf("Settings" to true, "Delete" to true),
            listOf(R.id.action_settings, R.id.action_delete).map { menu.findItem(it).let { item -> item.title.toString() to item.isVisible } })

        // what the Home tab started before (its promos) is not the row's
        shadowOf(app.application).clearNextStartedActivities()
        menu.performIdentifierAction(R.id.action_settings, 0)
        app.launch(app.next(), "PageSettingsActivity")

        menu.performIdentifierAction(R.id.action_delete, 0)
        app.await("the delete alert") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("collectionId=c1", app.await("the removal") { server.stored("my-site.sqsp.test", "/api/2/commondata/RemoveCollection") })
    }
}
