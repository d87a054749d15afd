package com.lorroza.android.squarespaceapp.ui.router

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.ui.fragments.AccountSettingsFragment
import com.lorroza.android.usersupport.ZendeskConfiguration
import com.lorroza.android.usersupport.ZendeskLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Help from the More tab, in the real app signed in against the stand-in server. */
class HelpScreenTest : SignedInAppTest() {

    @Test
    fun helpOpensZendesksLandingForTheMemberAndSite() {
        val main = app.mainScreen() as FragmentActivity
        main.findViewById<View>(R.id.action_account_settings)!!.performClick()
        val more = app.await("the More tab") { main.supportFragmentManager.findFragmentByTag(AccountSettingsFragment.TAG) as AccountSettingsFragment? }
        // the tab's Help row (its React Native form hands the action to the tab's view model)
        more.viewModel.onAction("help")

        val landing = generateSequence { app.next() }.first { it.component!!.className == ZendeskLandingActivity::class.java.name }
        val configuration = landing.getSerializableExtra("keyZendeskConfig") as ZendeskConfiguration
        assertEquals("w1", configuration.websiteId)
        assertEquals("m1", configuration.accountId)
        app.launch(landing, "ZendeskLandingActivity")
    }
}
