package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageSettingsViewModelTest {

    private val server = BackendStandIn().start()
    private val app = StandInAppParts(server, RuntimeEnvironment.getApplication())
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val viewModel = with(app) {
        PageSettingsViewModel(FormConfigurationFactory(), SiteLayoutRepository(appClient, authStore, siteConfigRepository, false), commonSchedulers, authStore)
            .apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }

    init {
        // React Native's native maps need its native libraries, which the JVM host can't load
        ArgumentUtils.allowNativeDataStructures = false
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun opensThePagesSettingsFormAndRefreshesTheSiteWhenThePageIsDeleted() {
        var form: FormNavigationRenderable.Push? = null
        viewModel.rootFormObservable.subscribe { form = it }
        viewModel.start("c1")
        val push = app.await("the settings form") { form }
        val props = push.formRenderable.props!!
        assertEquals("RootForm", push.formRenderable.moduleName)
        assertEquals("w1", props.getString("websiteId"))
        assertEquals("c1", props.getString("collectionId"))
        assertEquals(TextRenderable.StringRes(R.string.settings_title_page), push.formRenderable.resolvableProps!!["title"])
        assertTrue(push.canNavigateUp)

        // the form reports the page deleted: the site's pages are reloaded and the screen closes
        app.seedSiteConfig(""""title":"Spring menu","urlId":"spring-menu","collectionId":"c2","collectionType":10,"enabled":true,"updatedOn":1,"typeName":"page"""".let { "{$it}" })
        viewModel.onAction("deleted", null)
        assertTrue(screen.isFinishing)
        assertEquals("c2", app.await("the reloaded pages") {
            app.siteConfigRepository.get().subscribeOn(Schedulers.io()).blockingGet()?.siteLayout?.findCollectionById("c2")?.collectionId
        })
    }

    @Test
    fun withoutASelectedSiteTheFormReportsAnError() {
        app.authStore.clearCurrentSite()
        var error: Throwable? = null
        viewModel.errorObservable.subscribe { error = it }
        viewModel.start("c1")
        assertTrue(app.await("the error") { error } is IllegalStateException)
    }
}
