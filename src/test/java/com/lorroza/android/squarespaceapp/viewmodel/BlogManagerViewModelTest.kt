/*
 * Runs the blog manager's view model against the BackendStandIn server with Robolectric, using
 * repositories built from StandInAppParts. The test seeds a blog collection, its posts and its
 * comments, subscribes to the model's data, menu and alert streams, and starts it for blog b1. It
 * then waits for the two posts and the visible comments menu, deletes one post through its menu
 * item and the confirming alert, and checks both the emitted list and the server's store.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.paging.PagedList
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorSettings
import com.lorroza.android.squarespaceapp.conversion.BlogManagerConverter
import com.lorroza.android.squarespaceapp.conversion.TimeConverter
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.BlogPostRepository
import com.lorroza.android.squarespaceapp.repository.BlogRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.storage.module.StoreModule
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.ContentItemRenderable
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlogManagerViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * with(app) resolves authStore, appClient, schedulers and the other bare names from
     * StandInAppParts; routes the model emits are dispatched with router(screen) on the resumed
     * test activity.
     */
    private val viewModel = with(app) {
        BlogManagerViewModel(
            BlogRepository(authStore, siteConfigRepository, appClient),
            BlogPostRepository(appClient, authStore, databases.providesBlogPostDao(cacheDatabase), siteConfigRepository),
            SiteLayoutRepository(appClient, authStore, siteConfigRepository, false), schedulers, legacyEventLogger,
            BlogManagerConverter(TimeConverter(CurrentLocaleProvider(application, I18nEnabledProvider()))),
            AccountPermissionsRepository(siteConfigRepository), productEventLogger,
            BlogEditorSettings(PreferenceAccessor(application.getSharedPreferences("editor", Context.MODE_PRIVATE)), StoreModule().providesGson(), featureClient, userStore),
            featureClient,
        ).apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds one post's JSON in blog b1, with the id used also as urlId and in fullUrl, and the
     * same timestamp for added, updated and published.
     */
    private fun post(id: String, title: String) = """{"id":"$id","collectionId":"b1","urlId":"$id","fullUrl":"/blog/$id","authorId":"m1",
        "title":"$title","addedOn":1700000000000,"updatedOn":1700000000000,"publishOn":1700000000000,"workflowState":1,"commentCount":0}"""

    @Test
    fun listsTheBlogsPostsOffersItsCommentsAndDeletesAPost() {
        // collectionType 1 with typeName blog gives the site config the collection b1 that start
        // is called with below.
        app.seedSiteConfig("""{"title":"Journal","urlId":"journal","collectionId":"b1","collectionType":1,"enabled":true,"updatedOn":1,"typeName":"blog"}""")
        server.seed("my-site.sqsp.test", "/api/2/content/blogs/b1/posts", """{"results":[${post("p1", "Spring menu")},${post("p2", "Winter menu")}]}""")
        // One comment for b1, which the test expects to make the comments menu item visible.
        server.seed("my-site.sqsp.test", "/api/2/comment/admin/GetAllComments", """{"collectionId":"b1","comments":[{"comment":{"id":"k1","collectionId":"b1"}}]}""")
        // the Pages tab, which opens the blog's manager, has the site's config
        app.siteConfigRepository.get().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        // Each subscriber keeps only the latest emission, so the waits below poll the most recent
        // list, menu and alert.
        var posts: PagedList<ContentItemRenderable>? = null
        var menu: Map<Int, MenuItemRenderable> = emptyMap()
        var alert: AlertRenderable? = null
        viewModel.dataObservable.subscribe { posts = it }
        viewModel.menuItemsObservable.subscribe { menu = it }
        viewModel.alertObservable.subscribe { alert = it }
        // Subscribed first, so emissions that start triggers reach the variables above.
        viewModel.start("b1")

        val shown = app.await("the posts") { posts?.takeIf { it.size == 2 } }
        assertEquals(setOf("p1", "p2"), shown.map { it.id }.toSet())
        // takeIf turns a hidden item's false into null, so the wait continues until the item is
        // visible rather than returning false.
        assertEquals(true, app.await("the comments menu") { menu[R.id.action_comments]?.isVisible?.takeIf { it } })

        // Gives p2's text-post path a stored body, so the final assertNull shows the delete
        // cleared it from the server.
        server.seed("my-site.sqsp.test", "/api/2/content/blogs/b1/text-posts/p2", "{}")
        shown.single { it.id == "p2" }.onMenuClick(R.id.action_delete)
        (app.await("the delete alert") { alert } as AlertRenderable.Horizontal).positiveButton!!.onPressed()
        // The list shrinks to the one remaining post, p1.
        assertEquals(listOf("p1"), app.await("the list without it") { posts?.takeIf { it.size == 1 } }.map { it.id })
        assertNull(server.stored("my-site.sqsp.test", "/api/2/content/blogs/b1/text-posts/p2"))
    }
}
