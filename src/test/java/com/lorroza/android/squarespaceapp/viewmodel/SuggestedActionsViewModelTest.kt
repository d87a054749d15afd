/*
 * Checks that the suggested actions view model offers an add-blog card for the seeded site and
 * that tapping it creates a blog and opens it in the manager. The view model is built over
 * StandInAppParts with a real PageCollectionRepository, BlogRepository and
 * SuggestedActionsConverter, and routes through the app router bound to a Robolectric Activity.
 * The test loads the site config before starting, waits for the ADD_BLOG card, and reads the
 * manager action the tap emits.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import com.lorroza.android.authstore.GeneralPrefs
import com.lorroza.android.mobileweb.util.MobileWebPagesChecker
import com.lorroza.android.products.api.ProductClient
import com.lorroza.android.products.api.converter.PageCategoryToCollectionOrderingMapper
import com.lorroza.android.products.repo.PageCollectionRepository
import com.lorroza.android.squarespaceapi.SquarespaceClient
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.conversion.SuggestedActionsConverter
import com.lorroza.android.squarespaceapp.repository.BlogRepository
import com.lorroza.android.squarespaceapp.ui.renderables.SuggestedActionRenderable
import com.lorroza.android.siteconfig.datamodel.SuggestedActionType
import com.lorroza.android.squarespaceapp.ui.router.ManagerRouter
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.mobile.logger.ConsoleLogger
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Home tab's suggested actions card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuggestedActionsViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val actions = with(app) {
        // The page repository reads the same general_store preferences and site config repository
        // as the rest of the graph, and is shared by the view model and the converter.
        val pages = PageCollectionRepository(authStore, GeneralPrefs(application.getSharedPreferences("general_store", Context.MODE_PRIVATE)),
            siteConfigRepository, ProductClient(SquarespaceClient(clientDepot.retrofitter), ConsoleLogger.Factory()), PageCategoryToCollectionOrderingMapper(), false)
        // Routes emitted by the view model are dispatched through router(screen); the opening of
        // the new blog is read from app.manager.
        SuggestedActionsViewModel(siteConfigRepository, sitesListRepository, BlogRepository(authStore, siteConfigRepository, appClient), pages, schedulers,
            SuggestedActionsConverter(pages, MobileWebPagesChecker(userStore, false, false)), legacyEventLogger, productEventLogger)
            .apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anUnpublishedSiteWithoutABlogIsOfferedOneWhichOpensInItsManager() {
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[{"id":"w1","identifier":"my-site","title":"My site",
            "authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"}]}""")
        // The seeded config differs from the resource only in having "hasPassword": true.
        server.seed("my-site.sqsp.test", "/config/json", javaClass.getResource("/standin/site-config.json")!!.readText().replace("\"hasPassword\": false", "\"hasPassword\": true"))
        // The blog-creation POST is answered with id b9, which the last assertion expects as the
        // opened content's collectionId.
        server.seedPostAnswer("my-site.sqsp.test", "/api/content-service/blog/1.0/websites/w1/blogs", """{"id":"b9"}""")
        // Loads the site config on an io thread and blocks until it completes, so the config is
        // fetched before the view model starts.
        app.siteConfigRepository.get().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        var cards: List<SuggestedActionRenderable>? = null
        actions.dataObservable.subscribe { cards = it }
        actions.start()

        // Waits until a card of type ADD_BLOG is present; the other suggestions are ignored.
        val addBlog = app.await("the suggestions") { cards?.firstOrNull { it.suggestedActionType == SuggestedActionType.ADD_BLOG } }
        var opened: ManagerRouter.Action? = null
        // Subscribed before the tap so the manager action it emits is captured.
        app.manager.observe().subscribe { opened = it }
        addBlog.onClick()
        // The cast requires the emitted action to be OpenContent. The assertion then checks that
        // its type is BLOG and its collectionId is b9.
        val blog = (app.await("the new blog's manager") { opened } as ManagerRouter.Action.OpenContent).content
        assertEquals(TemplateItemType.BLOG to "b9", blog.type to blog.collectionId)
    }
}
