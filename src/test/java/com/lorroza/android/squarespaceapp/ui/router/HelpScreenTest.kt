package com.lorroza.android.squarespaceapp.ui.router

import androidx.fragment.app.FragmentActivity
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.usersupport.ZendeskConfiguration
import com.lorroza.android.usersupport.ZendeskLandingActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Help from the More tab, in the real app signed in against the stand-in server. */
class HelpScreenTest : SignedInAppTest() {

    @Test
    fun helpOpensZendesksLandingForTheMemberAndSite() {
        val main = app.mainScreen() as FragmentActivity
        // the More tab's Help row
        app.moreTabAction(main, "help")

        val landing = generateSequence { app.next() }.first { it.component!!.className == ZendeskLandingActivity::class.java.name }
        val configuration = landing.getSerializableExtra("keyZendeskConfig") as ZendeskConfiguration
        assertEquals("w1", configuration.websiteId)
        assertEquals("m1", configuration.accountId)
        app.launch(landing, "ZendeskLandingActivity")
    }
}
