/*
 * Checks that `NativeNavigationStarter`, given a NavigationController on a themed activity, pushes
 * nothing when started before the shared instance manager is assigned, so `peek` returns null.
 */
package com.lorroza.reactnative.navigation

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.squarespaceapp.R
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Starting a React application in the navigation controller, as the shared instance manager allows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeNavigationStarterTest {

    @Test
    fun startingBeforeTheInstanceManagerIsAssignedStartsNothing() {
        // The theme is set on the activity before `setup` so that it is in place when the activity
        // is created.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val controller = NavigationController(activity)

        NativeNavigationStarter(controller).start("Products")

        assertNull(controller.peek())
    }
}
