/*
 * Checks the recents view model under Robolectric against a BackendStandIn server, with
 * StandInAppParts supplying the repositories, schedulers, loggers and router. Each test seeds the
 * server, subscribes to the output it checks, calls start or onRefresh, and polls with app.await
 * until a value arrives. The server is stopped after every test.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.conversion.RecentsConverter
import com.lorroza.android.squarespaceapp.conversion.TimeConverter
import com.lorroza.android.squarespaceapp.ui.renderables.RecentRenderable
import com.lorroza.android.squarespaceapp.ui.router.PreviewContent
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Home tab's recently edited pages card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentsViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each route the view model emits is dispatched through the app router bound to screen, which
     * is how a card tap reaches app.preview in the first test.
     */
    private val recents = with(app) {
        RecentsViewModel(siteConfigRepository, sitesListRepository, schedulers,
            RecentsConverter(TimeConverter(CurrentLocaleProvider(application, I18nEnabledProvider()))), legacyEventLogger, productEventLogger, opEventLogger)
            .apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds one page entry for the site config; id is used as both urlId and collectionId, and
     * updatedOn decides the order checked below.
     */
    private fun page(id: String, title: String, updatedOn: Long) =
        """{"title":"$title","urlId":"$id","collectionId":"$id","collectionType":10,"enabled":true,"updatedOn":$updatedOn,"typeName":"page"}"""

    @Test
    fun listsTheLastEditedPagesAndOpensOneInThePreview() {
        server.seed("oauth.sqsp.test", "/api/3/mobile/websites", """{"results":[{"id":"w1","identifier":"my-site","title":"My site",
            "authenticUrl":"http://my-site.sqsp.test","createdOn":1,"lastLogin":2,"permissions":[],"roles":["1"],"status":"8","version":"7.1","type":"1"}]}""")
        // The updatedOn values 1000, 4000, 2000 and 3000 lead to the expected titles Menu, Team,
        // Contact: newest first, three entries, with About, the oldest, left out.
        app.seedSiteConfig(listOf(page("c1", "About", 1_000), page("c2", "Menu", 4_000), page("c3", "Contact", 2_000), page("c4", "Team", 3_000)).joinToString(","))
        var cards: List<RecentRenderable>? = null
        recents.dataObservable.subscribe { cards = it }
        recents.start()
        recents.onRefresh()

        // takeIf turns an empty list into null, so the wait ends only on a list with cards.
        val shown = app.await("the recent pages") { cards?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Menu", "Team", "Contact").map { TextRenderable.Literal(it) }, shown.map { it.title })

        var opened: PreviewContent? = null
        app.preview.observe().subscribe { opened = it }
        // The first card is Menu (c2). The assertion follows the tap directly, so the preview
        // event must arrive before onClick returns.
        shown.first().onClick()
        assertEquals("c2", (opened as PreviewContent.New).collectionId)
    }

    @Test
    fun aFailedRefreshWithNothingShownIsAnError() {
        var error: Throwable? = null
        recents.errorObservable.subscribe { error = it }
        // Nothing is seeded and start is never called, so this refresh is expected to end on
        // errorObservable.
        recents.onRefresh()
        app.await("the error") { error }
    }
}
