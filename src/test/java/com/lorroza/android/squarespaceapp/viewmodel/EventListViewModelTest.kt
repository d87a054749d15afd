package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Application
import androidx.paging.PagedList
import com.lorroza.android.localization.CurrentLocaleProvider
import com.lorroza.android.localization.I18nEnabledProvider
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.conversion.EventListConverter
import com.lorroza.android.squarespaceapp.conversion.TimeConverter
import com.lorroza.android.squarespaceapp.datamodel.Filter
import com.lorroza.android.squarespaceapp.repository.EventRepository
import com.lorroza.android.squarespaceapp.repository.conversion.EventItemEntityConverter
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable
import com.lorroza.android.squarespaceapp.ui.renderables.ContentItemRenderable
import com.lorroza.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventListViewModelTest {

    private val server = BackendStandIn().start()
    private val application: Application = RuntimeEnvironment.getApplication()
    private val app = StandInAppParts(server, application)
    private val events = "/api/content-service/event/1.0/websites/w1/events/e1"
    private val viewModel = with(app) {
        EventListViewModel(
            EventRepository(appClient, authStore, databases.providesEventItemsDao(cacheDatabase), EventItemEntityConverter()),
            siteConfigRepository, EventListConverter(TimeConverter(CurrentLocaleProvider(application, I18nEnabledProvider()))), schedulers, legacyEventLogger,
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun event(id: String, title: String) = """{"id":"$id","parentCollectionId":"e1","urlId":"$id","sourceUrl":"","fullUrl":"/events/$id",
        "authorId":"m1","title":"$title","description":"","eventStartTime":"2099-05-01T18:00:00.000Z","eventEndTime":"2099-05-01T20:00:00.000Z",
        "addedOn":"2024-01-01T00:00:00.000Z","updatedOn":"2024-01-01T00:00:00.000Z","workflowState":"published"}"""

    @Test
    fun listsTheUpcomingEventsAndDeletesOne() {
        app.seedSiteConfig()
        server.seedPostAnswer("my-site.sqsp.test", "$events/queryEventItems", """{"pagination":{"hasNextPage":false,"hasPrevPage":false},
            "eventItems":[${event("ev1", "Spring tasting")},${event("ev2", "Wine night")}]}""")
        var list: PagedList<ContentItemRenderable>? = null
        var alert: AlertRenderable? = null
        viewModel.dataObservable.subscribe { list = it }
        viewModel.alertObservable.subscribe { alert = it }
        viewModel.start("e1", Filter.UPCOMING)

        val shown = app.await("the events") { list?.takeIf { it.size == 2 } }
        assertEquals(setOf("ev1", "ev2"), shown.map { it.id }.toSet())

        server.seed("my-site.sqsp.test", "$events/event-items/ev2", "{}")
        shown.single { it.id == "ev2" }.onMenuClick(R.id.action_delete)
        (app.await("the delete alert") { alert } as AlertRenderable.Horizontal).positiveButton!!.onPressed()
        assertEquals(listOf("ev1"), app.await("the list without it") { list?.takeIf { it.size == 1 } }.map { it.id })
        assertNull(server.stored("my-site.sqsp.test", "$events/event-items/ev2"))
    }

    @Test
    fun aListThatCannotLoadShowsTheFailure() {
        app.seedSiteConfig()
        var failed: Boolean? = null
        viewModel.failedVisibleObservable.subscribe { failed = it }
        viewModel.start("e1", Filter.UPCOMING)
        assertTrue(app.await("the failure") { failed?.takeIf { it } })
    }

    @Test
    fun aRefreshBeforeTheSiteConfigArrivesOnlyHidesTheLoading() {
        var loading: Boolean? = null
        viewModel.loadingVisibleObservable.subscribe { loading = it }
        viewModel.onRefresh()
        assertEquals(false, loading)
    }
}
