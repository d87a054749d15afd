/*
 * Opens the startup screen from the pages-moving marketing link and follows its requests to the
 * main screen. It then checks that the dialog shows the message's title as MarketMessageRepository
 * builds it. The sign-in's own main-screen request is taken off first, so the later search finds
 * the one the link caused.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.authstore.PreferenceAccessor
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.marketing.MarketMessageRepository
import com.lorroza.android.squarespaceapp.ui.fragments.MarketingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The marketing-message deep link opening the app, in the real app signed in against the stand-in server. */
class StartupMarketingLinkTest : SignedInAppTest() {

    @Test
    fun theLinkOpensTheMainScreenWithTheLinkedMessage() {
        val site = app.signInAndPick()
        assertEquals(null, app.next().extras) // the main screen that this start asked for, without a message
        // setPackage limits resolution to this app; the activity it resolves to is then named on
        // the intent, as the system would start it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("squarespace-app://marketing-message/pages-moving")).setPackage(site.packageName)
        val startup = app.application.packageManager.resolveActivity(link, 0)!!.activityInfo
        app.launch(link.setClassName(startup.packageName, startup.name), "StartupActivity")

        // Requests before the main screen are skipped, so other screens the startup asks for first
        // don't break the test.
        val main = generateSequence { app.next() }.first { it.component!!.className == MainNavigationActivity::class.java.name }
            .let { app.launch(it, "MainNavigationActivity") } as FragmentActivity
        // The expected title comes from a repository over the same preferences file, so the check
        // follows the message's text rather than a copy of it.
        val message = MarketMessageRepository(main.resources, PreferenceAccessor(main.getSharedPreferences("SquarespaceAppSharedPrefs", Context.MODE_PRIVATE)))
            .getMessage("pages-moving")!!
        val dialog = app.await("the marketing message") { main.supportFragmentManager.findFragmentByTag(MarketingDialogFragment.TAG)?.view }
        assertNotNull(app.await("its title") { app.find(dialog, message.title) })
    }
}
