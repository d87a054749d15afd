package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.react.reactContext
import com.lorroza.android.squarespaceapp.ui.reactviews.FormReactView
import com.lorroza.reactnative.jsf.ReactRenderManager
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The content settings forms in the real app: each screen opened as the app opens it shows its form with its
 * configuration for the React Native form host; the form's "done" (sent by JS through ReactRenderManager) closes it.
 */
class FormActivitiesTest : SignedInAppTest() {

    private fun form(screen: Activity) = app.await("${screen.javaClass.simpleName}'s form") {
        screen.findViewById<ViewGroup>(R.id.navigationController)?.let { c -> (0 until c.childCount).map(c::getChildAt).filterIsInstance<FormReactView>().lastOrNull() }
    }

    @Test
    fun eachSettingsScreenShowsItsFormForItsContentAndCloses() {
        // React Native's native maps need its native libraries, which the JVM host can't load
        ArgumentUtils.allowNativeDataStructures = false
        val startup = app.signInAndPick()
        app.next()
        val screens: List<Pair<Intent, String>> = listOf(
            BlogSettingsActivity.getIntent(startup, "blog1") to "blog1",
            BlogCommentsActivity.getIntent(startup, "blog2") to "blog2",
            EventSettingsActivity.getIntent(startup, "events1") to "events1",
            FolderSettingsActivity.getIntent(startup, "folder1") to "folder1",
            GallerySettingsActivity.getIntent(startup, "gallery1") to "gallery1",
            AddToMemberAreaActivity.getIntent(startup, "members1") to "members1",
            BlogPostSettingsActivity.getIntent(startup, "blog3", "post1") to "post1",
            EventItemSettingsActivity.getIntent(startup, "events2", "event1") to "event1",
            AddEventItemActivity.getIntent(startup, "w1", "events3", "m1") to "events3",
            ProductSettingsActivity.getIntent(startup, "store1") to "store1",
            AddCollectionActivity.getIntent(startup, "main") to "main",
            // the link's form carries the site's layout, read from the stand-in's seeded site config
            LinkSettingsActivity.getIntent(startup, listOf(0, 0)) to "spring-menu",
        )
        for ((intent, id) in screens) {
            val screen = app.launch(intent, intent.component!!.shortClassName.substringAfterLast('.'))
            val configuration = form(screen).formConfiguration!!
            assertTrue("${screen.javaClass.simpleName}: ${configuration.props}", configuration.props.toString().contains(id))

            // the form's JS reports it is done through the app's form module
            ReactRenderManager(reactContext(screen), (screen as BaseReactActivity).reactViewRegisty)
                .onAction(form(screen).uuid.toString(), "navigateUp", null)
            app.await("${screen.javaClass.simpleName} to close") { screen.isFinishing.takeIf { it } }
        }
    }
}
