/*
 * Exercises the recycle bin view model with real bin, site layout and account permission
 * repositories, built over StandInAppParts' client, auth store and cache database and backed by a
 * BackendStandIn server. start seeds the site list, a site config whose permissions block is
 * swapped for the given roles, and both bin queries. It then subscribes to the list and alert
 * outputs before starting the view model. Tests drive row menus and the toolbar menu, wait on
 * items or alert, and check both the rows shown and what the server holds at the bin paths.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Application
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.conversion.RecycleBinConverter
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.RecycleBinRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.repository.conversion.RecycleBinEntityConverter
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.RecycleBinItemRenderable
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecycleBinViewModelTest {

    private val server = BackendStandIn().start()
    private val app = StandInAppParts(server, RuntimeEnvironment.getApplication())
    /**
     * The repositories share appClient, authStore and siteConfigRepository with the view model, so
     * the permissions seeded in start reach both the bin and the menu logic.
     */
    private val viewModel = with(app) {
        RecycleBinViewModel(
            RecycleBinRepository(appClient, authStore, databases.providesRecycleBinPageDao(cacheDatabase), RecycleBinEntityConverter()),
            siteConfigRepository, sitesListRepository, SiteLayoutRepository(appClient, authStore, siteConfigRepository, false),
            AccountPermissionsRepository(siteConfigRepository), schedulers, RecycleBinConverter(), legacyEventLogger, productEventLogger, opEventLogger,
        )
    }
    /**
     * Holds only the Item rows from the latest list; other row kinds are dropped by
     * filterIsInstance in start, and the initial value is an empty list.
     */
    private var items: List<RecycleBinItemRenderable.Item> = emptyList()
    private var alert: AlertRenderable? = null

    @After
    fun tearDown() = server.stop()

    private fun page(id: String, title: String) =
        """{"id":"$id","urlId":"$id","websiteId":"w1","title":"$title","enabled":true,"type":1,"updatedOn":1700000000000,"homePage":false,"passwordProtected":false}"""

    /**
     * roles is inserted as the body of the inner permissions object. If the resource text does not
     * contain the exact searched string, replace leaves the config unchanged.
     */
    private fun start(roles: String) {
        app.server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[{"id":"w1","identifier":"my-site","title":"My site",
            "authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"}]}""")
        app.server.seed("my-site.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText()
            .replace("\"permissions\": {\"permissions\": {\"1\": true}}", "\"permissions\": {\"permissions\": {$roles}}"))
        // Both the non-demo and demo bin queries are answered, one page each, so a full load shows
        // two rows: Demo shop first, then Old blog.
        app.server.seed("my-site.sqsp.test", "/api/2/recycle-bin?limit=1000&demo=false", """{"results":[${page("p1", "Old blog")}]}""")
        app.server.seed("my-site.sqsp.test", "/api/2/recycle-bin?limit=1000&demo=true", """{"results":[${page("d1", "Demo shop")}]}""")
        viewModel.dataObservable.subscribe { list -> items = list.filterIsInstance<RecycleBinItemRenderable.Item>() }
        viewModel.alertObservable.subscribe { alert = it }
        viewModel.start()
    }

    @Test
    fun listsRestoresAndEmptiesTheBin() {
        // Passing "1": true rewrites the permissions block to the same text the resource already
        // contains.
        start(""""1": true""")
        app.await("the deleted pages") { items.takeIf { it.size == 2 } }
        assertEquals(listOf("Demo shop", "Old blog"), items.map { it.title })

        // a row's menu: restore
        items.first { it.title == "Old blog" }.onMenuClick(R.id.action_restore)
        // The wait ends when the list drops from two rows to one after the restore.
        app.await("the restored page to leave the bin") { items.takeIf { it.size == 1 } }
        // After the row's restore action, the server holds an entry at that page's restore path.
        assertNotNull(app.server.stored("my-site.sqsp.test", "/api/2/recycle-bin/collection/p1/restore"))

        // the toolbar's delete-all, confirmed in its alert
        app.server.seed("my-site.sqsp.test", "/api/2/recycle-bin/collection", "{}")
        // Delete-all only raises the confirmation alert; nothing is removed until its positive
        // button is pressed.
        viewModel.onMenuItemClick(R.id.action_delete_all)
        assertEquals(TextRenderable.StringRes(R.string.recycle_bin_dialog_delete_all_title), alert!!.title)
        (alert as AlertRenderable.Horizontal).positiveButton!!.onPressed()
        app.await("the bin to empty") { items.takeIf { it.isEmpty() } }
        assertNull(app.server.stored("my-site.sqsp.test", "/api/2/recycle-bin/collection"))
    }

    @Test
    fun aFailedRestoreKeepsThePageAndOffersATryAgain() {
        start(""""1": true""")
        app.await("the deleted pages") { items.takeIf { it.size == 2 } }

        // Stopping the server before the restore makes the request fail, so the error alert is
        // raised and both rows remain.
        server.stop()
        items.first { it.title == "Old blog" }.onMenuClick(R.id.action_restore)
        app.await("the restore error") { alert }
        assertEquals(TextRenderable.StringRes(R.string.recycle_bin_error_restoring_title), alert!!.title)
        assertEquals(2, items.size)
    }

    @Test
    fun withoutFullAccessTheBinShowsNothing() {
        // Subscribed before start so no menu emission from start is missed.
        var menu: Map<Int, com.lorroza.android.mvvm.renderable.MenuItemRenderable> = emptyMap()
        viewModel.menuItemsObservable.subscribe { menu = it }
        start(""""4": true""")
        // Waits until the menu contains the delete-all item, then checks that it is hidden. items
        // is still empty because no Item rows were emitted for these permissions.
        app.await("the permissions") { menu[R.id.action_delete_all] }
        assertEquals(false, menu[R.id.action_delete_all]!!.isVisible)
        assertEquals(emptyList<RecycleBinItemRenderable.Item>(), items)
    }
}
