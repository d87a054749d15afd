/*
 * Checks which screen ZendeskRouter opens for the knowledge base: the configured override address
 * as a view intent when one is set, and Zendesk's HelpCenterActivity when it is null. Both calls
 * start from the same Robolectric activity, and nextStartedActivity takes each started intent off
 * that activity's queue in order.
 */
package com.lorroza.android.usersupport

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.squarespaceapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zendesk.support.guide.HelpCenterActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZendeskRouterTest {

    /**
     * The app theme is set before setup runs the activity's creation, so its views are built with
     * that theme.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * Every field is fixed except the override address, so the two calls differ only in that
     * input.
     */
    private fun configuration(helpOverride: String?) = ZendeskConfiguration(
        appString = "app 1.0", appHWString = "Pixel", appOSString = "Android 15", accountId = "a1", websiteId = "w1",
        requestSubject = "Help", tags = listOf("mobile"), helpOverrideUriString = helpOverride
    )

    @Test
    fun theKnowledgeBaseOpensTheOverrideAddressInABrowserAndOtherwiseTheHelpCenter() {
        ZendeskRouter().startZendeskKnowledgeBaseActivity(activity, configuration("https://help.example/mobile"))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://help.example/mobile"), browser.data)

        ZendeskRouter().startZendeskKnowledgeBaseActivity(activity, configuration(null))
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
