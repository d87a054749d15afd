/*
 * Shows a URL from the launch intent in an in-app WebView, with a toolbar for closing and for
 * going back and forward. A WebViewClient shows a progress bar during each page load. It re-checks
 * the WebView's history when each load starts and finishes, so the back and forward items are
 * enabled only when the WebView can move that way. The menu handlers then move through that same
 * history.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ActivityBrowserBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseActivity::class)
class BrowserActivity : Hilt_BrowserActivity() {

    companion object {
        private val EXTRA_SITE_URL = "BrowserActivity.siteUrl"

        fun getIntent(activity: Activity, url: String) = Intent(activity, BrowserActivity::class.java)
                .putExtra(EXTRA_SITE_URL, url)
    }

    override val trackingName: String get() = "inappBrowser"

    /**
     * Inflated on first access in onCreate. NONE skips locking, so this must only be touched from
     * the main thread.
     */
    private val binding: ActivityBrowserBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBrowserBinding.inflate(layoutInflater)
    }

    /**
     * Both are assigned in onCreate before updateMenuItems first runs and before a page load can
     * fire the client callbacks that read them.
     */
    private lateinit var backMenuItem: MenuItem
    private lateinit var forwardMenuItem: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        backMenuItem = binding.themedToolbar.menu.findItem(R.id.action_browser_back)
        forwardMenuItem = binding.themedToolbar.menu.findItem(R.id.action_browser_forward)
        // Before any URL is loaded, both items start disabled because the WebView has no history
        // yet.
        updateMenuItems()

        // Turns on JavaScript and DOM storage for the loaded sites and lets media start without a
        // user tap.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.loadingProgress.visibility = View.VISIBLE
                updateMenuItems()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.loadingProgress.visibility = View.GONE
                updateMenuItems()
            }
        }

        // If the URL extra is missing, nothing is loaded and the view stays empty.
        intent.extras?.getString(EXTRA_SITE_URL)?.let {
            binding.webView.loadUrl(it)
        }

        binding.themedToolbar.setNavigationOnClickListener { finish() }

        // Returning true marks the click as handled. False is returned when the WebView cannot
        // move in that direction, or for any other item.
        binding.themedToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_browser_back -> browserBack()
                R.id.action_browser_forward -> browserForward()
                else -> false
            }
        }
    }

    private fun browserBack(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    private fun browserForward(): Boolean {
        return if (binding.webView.canGoForward()) {
            binding.webView.goForward()
            true
        } else {
            false
        }
    }

    private fun updateMenuItems() {
        backMenuItem.isEnabled = binding.webView.canGoBack()
        forwardMenuItem.isEnabled = binding.webView.canGoForward()
    }
}
