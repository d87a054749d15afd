package com.lorroza.android.mobileweb.ui

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.commerce.pos.PosScreens.Companion.touch
import com.lorroza.android.mobileweb.R
import com.lorroza.android.squarespaceapp.SignedInAppTest
import com.lorroza.android.squarespaceapp.isOnScreen
import com.lorroza.android.squarespaceapp.ui.activities.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The mobile web editor's sheet on the main screen, opened as a page opens in it, under the app's environment setting (the stand-in's). */
class MobileWebFragmentTest : SignedInAppTest() {

    @Test
    fun theEditorLoadsThePageAtTheSitesAddressInTheAppsEnvironmentAndItsCloseButtonClosesIt() {
        val main = app.mainScreen() as MainNavigationActivity
        main.router.startMobileWebEditor("spring-menu")
        val sheet = app.await("the page editor") { (main as FragmentActivity).supportFragmentManager.findFragmentByTag(MobileWebFragment.TAG)?.view }
        val page = app.await("the page to load") { shadowOf(sheet.findViewById<WebView>(R.id.mobileWebView)).lastLoadedUrl }
        assertEquals("http://my-site.sqsp.test/config/pages?frameUrl=/spring-menu&noredirect=true", page)

        // its close button shows, and a touch on it closes the editor
        val close = sheet.findViewById<View>(R.id.closeBtn)
        assertTrue(close.isOnScreen() && close.width > 0)
        touch(close)
        app.await("the editor to close") { ((main as FragmentActivity).supportFragmentManager.findFragmentByTag(MobileWebFragment.TAG) == null).takeIf { it } }
    }
}
