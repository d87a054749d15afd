package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Test

/** The site list, opened from the main screen's More tab, in the real app signed in against the stand-in server. */
class SitesListFragmentTest : SignedInAppTest() {

    @Test
    fun theToolbarsAddSiteStartsTheSiteCreation() {
        val main = app.mainScreen() as FragmentActivity
        main.findViewById<View>(R.id.action_account_settings)!!.performClick()
        // the More tab's site picker row: its React Native form hands the action to the tab's view model
        app.await("the More tab") { main.supportFragmentManager.findFragmentByTag(AccountSettingsFragment.TAG) as AccountSettingsFragment? }
            .viewModel.onAction("presentSitePicker")
        val sites = app.launch(app.next(), "SiteListActivity") { app.find(it, "Shop") }
        app.click(app.await("the add site button") { app.find(sites.findViewById<Toolbar>(R.id.toolbar)!!, "Add site") })
        app.launch(app.next(), "SiteCreationActivity")
    }
}
