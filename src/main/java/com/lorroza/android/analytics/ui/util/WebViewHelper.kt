package com.lorroza.android.analytics.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.extensions.getBitmap
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

/**
 * Opens web pages, preferring Chrome Custom Tabs and falling back to a browser.
 */
class WebViewHelper @Inject constructor() {

    /**
     * A null url returns silently with no toast. Otherwise the order is a Custom Tab, then any app
     * that handles ACTION_VIEW, and only when both fail a "browser not found" toast.
     */
    fun loadUrl(context: Context, url: String?) {
        if (url == null)  return

        if (!attemptChromeCustomTabs(context, url)) {
            if (!attemptBrowserIntent(context, url)) {
                Toast.makeText(context, R.string.browser_not_found, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Load [url] up in a Chrome Custom Tab.
     *
     * @param context the context to launch the custom tab with
     * @param url the url that the custom tab should load
     *
     * @return true if the custom tab was launched, otherwise false
     */
    private fun attemptChromeCustomTabs(context: Context, url: String): Boolean {
        val customTabsIntent = CustomTabsIntent.Builder()
                .setToolbarColor(UIUtils.getThemeColor(context, R.attr.toolbarBackgroundColor))
                .setStartAnimations(context, R.anim.slide_in_left, R.anim.drop)
                .setExitAnimations(context, R.anim.rise, R.anim.slide_out_right)
                .setCloseButtonIcon(context.getBitmap(R.drawable.left))
                .build()

        // launchUrl throws ActivityNotFoundException when nothing can handle the intent. Catching
        // it lets loadUrl fall back to the browser intent. The builder above sits outside the try,
        // so its errors are not caught.
        return try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
            true
        } catch (e: ActivityNotFoundException) {
            LOG.debug("Custom Tabs not available")
            false
        }
    }

    /**
     * Launch a web browser to [url].
     *
     * @param context the context to launch the Intent with
     * @param url the url that the browser is opened to
     *
     * @return true if a browser was launched, otherwise false
     */
    private fun attemptBrowserIntent(context: Context, url: String): Boolean {
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // Here a handler is looked up before startActivity instead of catching the exception. A
        // null result means false and leads to the toast.
        return if (webIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(webIntent)
            true
        } else {
            LOG.debug("Browser not available")
            false
        }
    }

    companion object {
        private val LOG = Logger(WebViewHelper::class.java)
    }

}
