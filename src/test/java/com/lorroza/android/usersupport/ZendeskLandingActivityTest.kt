package com.lorroza.android.usersupport

import androidx.fragment.app.FragmentActivity
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/** Help and support, opened from the More tab of the real app signed in against the stand-in server. */
class ZendeskLandingActivityTest : SignedInAppTest() {

    /** The identity that the app gave Zendesk's SDK (its stand-in keeps it in place of the Zendesk service). */
    private fun zendeskIdentity(): Pair<Any?, Any?> = Zendesk.INSTANCE.let { zendesk ->
        val identity = zendesk.javaClass.getDeclaredField("identity").apply { isAccessible = true }.get(zendesk)!!
        fun field(name: String) = identity.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(identity)
        field("name") to field("email")
    }

    @Test
    fun helpOpensContactUsWithTheSiteAndTheMembersTicketsInZendeskSignedInAsTheMember() {
        // Zendesk's SDK is one per process: no identity from another test
        Zendesk.INSTANCE.setIdentity(null)
        val main = app.mainScreen() as FragmentActivity
        // the traffic-alerts promo that the main screen's first start offers
        app.next()
        app.moreTabAction(main, "help")
        val help = app.launch(app.next(), "ZendeskLandingActivity")
        assertEquals("Ann" to "ann@example.com", zendeskIdentity())

        app.tap(help.window.decorView, help.getString(R.string.lib_zendesk2_contact_us_item))
        val contactUs = app.next()
        assertEquals(RequestActivity::class.java.name, contactUs.component!!.className)
        assertEquals(listOf("squarespace-app-android"), contactUs.getStringArrayListExtra("tags"))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val fields = (contactUs.getSerializableExtra("custom_fields") as List<CustomField>).map { it.value }
        assertTrue(fields.toString(), "w1" in fields)

        app.tap(help.window.decorView, help.getString(R.string.lib_zendesk2_my_tickets_item))
        assertEquals(RequestListActivity::class.java.name, app.next().component!!.className)
    }
}
