package com.lorroza.android.squarespaceapp.ui.activities

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The in-app browser (as the app's Router starts it), in the real app signed in against the stand-in server. */
class BrowserActivityTest : SignedInAppTest() {

    @Test
    fun theBrowserLoadsThePageAndItsArrowsFollowTheHistory() {
        val browser = app.launch(BrowserActivity.getIntent(app.signInAndPick(), "http://my-site.sqsp.test/"), "BrowserActivity")
        val web = browser.findViewById<WebView>(R.id.webView)!!
        assertEquals("http://my-site.sqsp.test/", shadowOf(web).lastLoadedUrl)
        // the web view keeps the page in its history and reports it loaded, and each page after it
        shadowOf(web).pushEntryToHistory("http://my-site.sqsp.test/")
        web.webViewClient.onPageFinished(web, "http://my-site.sqsp.test/")
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        val menu = browser.findViewById<Toolbar>(R.id.themedToolbar)!!.menu
        assertFalse(menu.findItem(R.id.action_browser_back).isEnabled)
        assertFalse(browser.findViewById<View>(R.id.loadingProgress)!!.isShown)

        // a link followed on the page: back is offered and goes back
        web.loadUrl("http://my-site.sqsp.test/blog")
        shadowOf(web).pushEntryToHistory("http://my-site.sqsp.test/blog")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.findItem(R.id.action_browser_back).isEnabled)
        assertTrue(menu.performIdentifierAction(R.id.action_browser_back, 0))
        assertEquals(1, shadowOf(web).goBackInvocations)
    }
}
