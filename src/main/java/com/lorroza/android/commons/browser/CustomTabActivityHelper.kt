package com.lorroza.android.commons.browser

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle

import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import com.lorroza.android.commons.browser.helpers.CustomTabsHelper
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Each helper holds at most one client, session and connection; the default tab intent is built
 * when loadUri is called, so it attaches the session if one exists.
 */
class CustomTabActivityHelper(val opEventLogger: OpEventLogger) {

    private val browserOpTracker = BrowserOpTracker(opEventLogger)

    private var session: CustomTabsSession? = null
    private var client: CustomTabsClient? = null
    private var connection: CustomTabsServiceConnection? = null
    var connectionCallback: ConnectionCallback? = null

    /**
     * Opens the URL on a Custom Tab if possible. Otherwise falls back to the given [fallback].
     *
     * @param activity The host activity.
     * @param uri the Uri to be opened.
     */
    @JvmOverloads
    fun loadUri(
            activity: Activity,
            uri: Uri,
            shouldUseKeepAliveService: Boolean = false,
            @ColorRes toolbarColor: Int = R.color.lib_commons_browser_tab_color,
            customTabsIntent: CustomTabsIntent = buildDefaultTabsIntent(activity, toolbarColor),
            fallback: CustomTabFallback = DefaultCustomTabFallback(opEventLogger)
    ) {
        val packageName = CustomTabsHelper.getPackageNameToUse(activity)

        // Start is tracked for both paths, but success only when a Custom Tab is launched.
        browserOpTracker.trackStart()

        // If we cant find a package name, it means there's no browser that supports
        // Chrome Custom Tabs installed. So, we let the fallback open the uri
        if (shouldUseKeepAliveService) {
            // The keep-alive extra goes onto the Custom Tabs intent only; the fallback never
            // receives it.
            CustomTabsHelper.addKeepAliveExtra(activity, customTabsIntent.intent)
        }
        if (packageName == null) {
            fallback.openUri(activity, uri)
        } else {
            // Pinning the package sends the intent to the chosen Custom Tabs browser instead of a
            // chooser.
            customTabsIntent.intent.`package` = packageName
            customTabsIntent.launchUrl(activity, uri)
            browserOpTracker.trackSuccess()
        }
    }

    /**
     * @param activity The host activity.
     *
     * @return Returns whether there is a Custom Tabs supported browser in the devices.
     */
    fun canUseCustomTabs(activity: Activity): Boolean {
        return CustomTabsHelper.getPackageNameToUse(activity) != null
    }

    /**
     * This will request binding to the custom tabs service, when it is successfully bound, a callback
     * will be sent back via the provided connectionCallback which result the implementing class to
     * know when it's safe to launch via loadUri.
     */
    fun requestToStartCustomTabs(
            activity: Activity,
            connectionCallback: ConnectionCallback
    ) {
        if (canUseCustomTabs(activity)) {
            // The callback is kept only when binding is attempted; without a supporting browser,
            // ready fires at once and no connected call follows.
            this.connectionCallback = connectionCallback
            bindCustomTabsService(activity)
        } else {
            // We explicitly tell the implementing method it's ready to load with no connection callback
            connectionCallback.onCustomTabsReadyToLoad()
        }
    }

    private fun buildDefaultTabsIntent(
            activity: Activity,
            @ColorRes toolbarColor: Int
    ): CustomTabsIntent = run {
        (session?.let { CustomTabsIntent.Builder(it) }
                ?: CustomTabsIntent.Builder())
                .setToolbarColor(ContextCompat.getColor(activity, toolbarColor))
                .setSecondaryToolbarColor(ContextCompat.getColor(activity, toolbarColor))
                .setShowTitle(true)
                .enableUrlBarHiding()
                .setStartAnimations(
                        activity,
                        com.lorroza.android.ui.R.anim.lib_ui_slide_in_left,
                        com.lorroza.android.ui.R.anim.lib_ui_drop
                )
                .setExitAnimations(
                        activity,
                        com.lorroza.android.ui.R.anim.lib_ui_rise,
                        com.lorroza.android.ui.R.anim.lib_ui_slide_out_right
                )
                .build()
    }

    /** @return A CustomTabsSession instance if available, null otherwise. */
    @Throws(ClientMissingException::class)
    private fun buildOrRetrieveSession(): CustomTabsSession? {
        // With no client the session is cleared; otherwise one session is created once and reused,
        // and a null newSession throws ClientMissingException.
        when (client) {
            null -> session = null
            else -> if (session == null)
                session = client?.run { newSession(null) ?: throw ClientMissingException() }
        }
        return session
    }

    /**
     * Binds the Activity to the Custom Tabs Service.
     * @param activity The host activity.
     */
    fun bindCustomTabsService(activity: Activity) {
        // A bind while a client is connected does nothing, so no callback fires for that request.
        if (client != null) return

        // Without a Custom Tabs browser, no binding is attempted and no callback fires.
        val packageName = CustomTabsHelper.getPackageNameToUse(activity) ?: return

        connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                // A failure in warmup or session creation is logged and tracked instead of thrown,
                // so the ready callback below still fires.
                runCatching {
                    client.warmup(0L) // Initiate warmup to speed up future openUrl calls.
                    this@CustomTabActivityHelper.client = client
                    buildOrRetrieveSession()
                    connectionCallback?.onCustomTabsConnected()
                }.onFailure {
                    LOG.error("Failed to bind with custom tab service", it)
                    browserOpTracker.trackFailure("Customtab open failed", it)
                }
                // Ready fires whether the connection steps succeeded or failed, so the caller can
                // still call loadUri, without a session if creation failed.
                connectionCallback?.onCustomTabsReadyToLoad()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Only the client is cleared; the next buildOrRetrieveSession then drops the
                // session too.
                client = null
                connectionCallback?.onCustomTabsDisconnected()
            }
        }.also { CustomTabsClient.bindCustomTabsService(activity, packageName, it) }
    }

    /**
     * Unbinds the Activity from the Custom Tabs Service.
     * @param activity the activity that is connected to the service.
     */
    fun unbindCustomTabsService(activity: Activity) {
        connection?.let {
            activity.unbindService(it)
            // Clearing the client lets a later bindCustomTabsService bind again.
            client = null
            session = null
        }
    }

    /**
     * Tells the browser that the given URL may be launched, to speed up its loading.
     */
    @Throws(ClientMissingException::class)
    fun mayLaunchUrl(uri: Uri, extras: Bundle?, otherLikelyBundles: List<Bundle>?) = when {
        // This returns false with no client, otherwise the browser's answer, or false when no
        // session exists.
        client == null -> LOG.error("Client null, mayLaunchUri call skipped.").let { false }
        else -> buildOrRetrieveSession()?.mayLaunchUrl(uri, extras, otherLikelyBundles) ?: false
    }


    companion object {
        private val LOG = Logger(CustomTabActivityHelper::class)
    }

}
