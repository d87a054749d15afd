/*
 * Central navigation point for the point-of-sale screen. Fragment pushes and pops go through
 * FragmentRouter into the shared content container. Bottom sheets and up-navigation are passed to
 * the hosting activity. Browser links, app settings and place autocomplete are started through
 * intents. The up and bottom-sheet methods cast the injected activity to PosActivity, so they
 * throw ClassCastException if it is any other activity.
 */
package com.lorroza.android.commerce.pos.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.lorroza.android.commerce.common.util.navigation.FragmentRouter
import com.lorroza.android.commerce.pos.PosActivity
import com.lorroza.android.commerce.ui.util.IntentUtils
import com.lorroza.android.mvvm.routing.RouteResolver
import javax.inject.Inject

class PosRouter @Inject constructor(
        private val activity: Activity,
        private val fragmentRouter: FragmentRouter) : RouteResolver {

    fun closePos() {
        activity.finish()
    }

    fun navigateUp() {
        (activity as PosActivity).onNavigateUpPressed()
    }

    /**
     * Forwards every argument unchanged to FragmentRouter with FRAGMENT_CONTAINER as the target.
     * The animation arguments default to 0, and the entry goes on the back stack unless the caller
     * passes false.
     */
    fun pushContent(
            fragment: Fragment,
            tag: String,
            addToBackStack: Boolean = true,
            enterAnim: Int = 0,
            exitAnim: Int = 0) {
        fragmentRouter.pushFragment(
                containerId = FRAGMENT_CONTAINER,
                fragment = fragment,
                tag = tag,
                addToBackstack = addToBackStack,
                enterAnim = enterAnim,
                exitAnim = exitAnim)
    }

    /**
     * A null tag is forwarded as is, and FragmentRouter decides what gets popped in that case.
     */
    fun popContent(tag: String? = null) {
        fragmentRouter.popFragment(tag)
    }

    fun showBottomSheet(fragment: Fragment, tag: String) {
        (activity as PosActivity).showBottomSheet(fragment, tag)
    }

    fun hideBottomSheet() {
        (activity as PosActivity).hideBottomSheet()
    }

    fun pushDialog(dialog: DialogFragment, tag: String) {
        fragmentRouter.pushDialog(dialog, tag)
    }

    fun popDialog(tag: String) {
        fragmentRouter.popDialog(tag)
    }

    fun showExternalLink(link: String) {
        IntentUtils.launchBrowserIntent(activity as Context, link)
    }

    /**
     * Opens the system app-details settings page for this app. The URI is built from the package
     * scheme plus the activity's package name, for example package:<packageName>, with no fragment
     * part.
     */
    fun showApplicationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

        val uri = Uri.fromParts(
                PACKAGE,
                activity.packageName, null)

        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * Launches the Places autocomplete screen in full-screen mode and requests only the LAT_LNG
     * field. The chosen place comes back through the activity's onActivityResult under request
     * code 10014.
     */
    fun startPlacesActivity() {
        val fields = listOf(Place.Field.LAT_LNG)

        // Start the autocomplete intent.
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN,
            fields
        ).build(activity as Context)

        activity.startActivityForResult(intent, 10014)
    }
}
