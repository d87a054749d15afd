package com.lorroza.android.squarespaceapp.viewmodel

import android.app.Activity
import android.app.Application
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.StandInAppParts
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.repository.SiteLayoutRepository
import com.lorroza.android.squarespaceapp.ui.activities.GallerySettingsActivity
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class GalleryManagerViewModelTest {

    private val server = BackendStandIn().start()
    private val app = StandInAppParts(server, RuntimeEnvironment.getApplication())
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val viewModel = with(app) {
        GalleryManagerViewModel(FormConfigurationFactory(), SiteLayoutRepository(appClient, authStore, siteConfigRepository, false),
            threading.providesComputationScheduler(), threading.providesNetworkScheduler(), legacyEventLogger)
            .apply { routeObservable.subscribe { it.dispatchWith(router(screen)) } }
    }

    init {
        // React Native's native maps need its native libraries, which the JVM host can't load
        ArgumentUtils.allowNativeDataStructures = false
    }

    @After
    fun tearDown() = server.stop()

    private fun gallery(id: String, title: String) =
        """{"title":"$title","urlId":"$id","collectionId":"$id","collectionType":2,"enabled":true,"updatedOn":1,"typeName":"gallery"}"""

    private fun storedGallery(id: String) =
        app.siteConfigRepository.get().subscribeOn(Schedulers.io()).blockingGet()?.siteLayout?.findCollectionById(id)?.collectionId

    @Test
    fun opensTheGallerysEditorRefreshesTheSiteOnEditsAndOpensItsSettings() {
        app.seedSiteConfig(gallery("g1", "Portfolio"))
        app.siteConfigRepository.get().subscribeOn(Schedulers.io()).blockingGet()
        var form: FormNavigationRenderable.Push? = null
        viewModel.rootFormObservable.subscribe { form = it }
        viewModel.start("g1")

        // the manager's form lists the gallery's items (its React form loads them by the collection id)
        val push = app.await("the gallery form") { form }
        val props = push.formRenderable.props!!
        assertEquals("RootForm", push.formRenderable.moduleName)
        assertEquals("g1", props.getString("collectionId"))
        assertEquals(TextRenderable.StringRes(R.string.title_gallery_editor), push.formRenderable.resolvableProps!!["title"])

        // the form's edits (after its first, initial report) refresh the site's pages from the stand-in
        app.seedSiteConfig("${gallery("g1", "Portfolio")},${gallery("g2", "Studio")}")
        assertNull(storedGallery("g2"))
        viewModel.onChange(com.google.gson.JsonObject())
        viewModel.onChange(com.google.gson.JsonObject())
        assertEquals("g2", app.await("the refreshed pages") { storedGallery("g2") })

        // the form's settings action opens the gallery's settings
        viewModel.onAction("settings", null)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(GallerySettingsActivity::class.java.name, started.component!!.className)
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it) == "g1" })
    }
}
