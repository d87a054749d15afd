package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.conversion.AlertConverter
import com.lorroza.android.squarespaceapp.conversion.PageListConverter
import com.lorroza.android.squarespaceapp.datamodel.ContentCapabilities
import com.lorroza.android.squarespaceapp.featureflags.ProductPagesFeatureFlag
import com.lorroza.android.squarespaceapp.repository.AccountPermissionsRepository
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.activities.RecycleBinActivity
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.PageListItemRenderable
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers.io
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageListViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val viewModel = with(app) {
        PageListViewModel(
            siteConfigRepository, sitesListRepository, SiteLayoutRepository(appClient, authStore, siteConfigRepository, false),
            AccountPermissionsRepository(siteConfigRepository), schedulers, PageListConverter(ContentCapabilities()),
            AlertConverter(com.lorroza.android.resourcesresolver.StringResolver(application.resources)),
            legacyEventLogger, productEventLogger, opEventLogger, featureClient, ProductPagesFeatureFlag(siteConfigRepository, featureClient), false,
        ).apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }
    private var pages: List<PageListItemRenderable.Item> = emptyList()
    private var alert: AlertRenderable? = null

    @After
    fun tearDown() = server.stop()

    private fun page(id: String, title: String) =
        """{"title":"$title","urlId":"$id","collectionId":"$id","collectionType":10,"enabled":true,"updatedOn":1,"typeName":"page"}"""

    private fun item(title: String) = pages.single { (it.model as SiteLayoutNode.Collection).title == title }

    @Test
    fun listsThePagesDeletesOneButNotTheHomePageAndOpensTheRecycleBin() {
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[{"id":"w1","identifier":"my-site","title":"My site",
            "authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"}]}""")
        app.seedSiteConfig(page("collection-home", "Home") + "," + page("c1", "Spring menu"))
        viewModel.dataObservable.subscribe { list -> pages = list.data.filterIsInstance<PageListItemRenderable.Item>() }
        viewModel.alertObservable.subscribe { alert = it }
        viewModel.start()
        app.await("the pages") { pages.takeIf { it.size == 2 } }

        viewModel.onMenuItemClick(R.id.action_delete, item("Home"))
        assertEquals(TextRenderable.StringRes(R.string.dialog_pages_delete_home_title), app.await("the alert") { alert }.title)

        viewModel.onMenuItemClick(R.id.action_delete, item("Spring menu"))
        val confirm = app.await("the delete alert") { (alert as? AlertRenderable.Horizontal)?.takeIf { it.title != TextRenderable.StringRes(R.string.dialog_pages_delete_home_title) } }
        confirm.positiveButton!!.onPressed()
        assertEquals("collectionId=c1", app.await("the removal") { server.stored("my-site.sqsp.test", "/api/2/commondata/RemoveCollection") })

        viewModel.onRecycleBinClicked()
        assertEquals(RecycleBinActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEditorsPageRowShowsNoMenu() {
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[{"id":"w1","identifier":"my-site","title":"My site",
            "authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["4"],"status":"8","version":"7.1","type":"1"}]}""")
        app.seedSiteConfig(page("c1", "Spring menu"))
        // the site config names the user an editor (4) rather than an admin (1)
        server.seed("my-site.sqsp.test", "/config/json", server.stored("my-site.sqsp.test", "/config/json")!!.replace("{\"1\": true}", "{\"4\": true}"))
        viewModel.dataObservable.subscribe { list -> pages = list.data.filterIsInstance<PageListItemRenderable.Item>() }
        viewModel.start()
        assertFalse(app.await("the page") { pages.singleOrNull() }.isOverflowMenuVisible)
    }

    @Test
    fun aLayoutThatCannotLoadShowsTheFailure() {
        var failed: Boolean? = null
        viewModel.isFailedVisibleObservable.subscribe { failed = it }
        viewModel.start()
        assertTrue(app.await("the failure") { failed })
    }

    @Test
    fun productPagesStayOffForAUserWithoutTheStoreManagerRole() {
        app.seedSiteConfig()
        val flag = ProductPagesFeatureFlag(app.siteConfigRepository, app.featureClient)
        assertTrue(flag.value)
        assertFalse(flag.isEnabledStoreManager.subscribeOn(io()).blockingGet())
    }
}
