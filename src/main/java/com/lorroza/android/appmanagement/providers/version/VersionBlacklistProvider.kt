/*
 * Turns the server's version metadata into an upgrade prompt. get() asks VersionMetadataChecker
 * for the running version's result and emits a ProviderModel only when that version is
 * blacklisted; otherwise the Maybe completes empty. The model's action opens the server-provided
 * link with ACTION_VIEW on the main thread, falling back to a toast when no activity can handle
 * it.
 */
package com.lorroza.android.appmanagement.providers.version

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.lorroza.android.appmanagement.R
import com.lorroza.android.appmanagement.providers.Action
import com.lorroza.android.appmanagement.providers.ActionItem
import com.lorroza.android.appmanagement.providers.ProviderModel
import com.lorroza.android.appmanagement.providers.SourceProvider
import com.lorroza.android.commons.util.AppUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapi.Retrofitter
import com.lorroza.android.tracker.operational.OpEventLogger

import io.reactivex.Maybe

class VersionBlacklistProvider(
        private val application: Application,
        private val appName: String,
        private val appVersion: String,
        private val opEventLogger: OpEventLogger,
        shouldUseBff: () -> Boolean,
        provideRetrofitter: () -> Retrofitter
) : SourceProvider {

    /**
     * Built once per provider; the client still invokes provideRetrofitter and reads shouldUseBff
     * on every fetch.
     */
    private val versionMetadataChecker: VersionMetadataChecker
            = VersionMetadataChecker(VersionMetadataClient(provideRetrofitter, shouldUseBff), opEventLogger)

    override fun getProviderName(): String = javaClass.name

    override fun get(): Maybe<ProviderModel> {
        // Any error is logged and then turned into an empty completion, so subscribers never
        // receive it.
        return Maybe.fromCallable<ProviderModel> {
            val versionResult = versionMetadataChecker.getVersionResultForCurrentVersion(appVersion, appName)
            if (versionResult.isBlacklisted) {
                return@fromCallable getProviderModelFromVersionResult(versionResult)
            } else {
                // A null from Maybe.fromCallable completes the Maybe without a value.
                return@fromCallable null
            }

        }.doOnError { e -> LOG.error("Error fetching Version blacklist", e) }.onErrorComplete()
    }

    /**
     * Server strings take priority: a missing button text or body falls back to app resources,
     * while the title is passed through as is.
     */
    internal fun getProviderModelFromVersionResult(versionResult: VersionResult): ProviderModel {
        val actionForButtonPress = getActionForButtonPress(versionResult.actionButtonUrl)
        val actionButtonText = versionResult.actionButtonText
                ?: application.resources.getString(R.string.lib_app_management_upgrade)

        val action = Action(actionButtonText, actionForButtonPress, dismissesOnCompletion = true)
        return ProviderModel(getProviderName(),
                             versionResult.title,
                             versionResult.bodyText ?: application.resources.getString(R.string.lib_app_management_version_blacklist_dialog_message),
                             false,
                             action,
                             VERSION_BLACKLIST_TRACKER_PREFIX)
    }

    /**
     * The URL is parsed only when the button is pressed, not when the model is built.
     */
    private fun getActionForButtonPress(url: String?): ActionItem {
        return ActionItem.executeOnMainThread {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Without a matching activity, startActivity is skipped and the user sees a toast
            // instead.
            if (AppUtils.isIntentAvailable(application, intent)) {
                application.startActivity(intent)
            } else {
                Toast.makeText(application, R.string.lib_app_management_failed_to_open_playstore, Toast.LENGTH_LONG)
                        .show()
            }
        }
    }

    companion object {
        private val LOG = Logger(VersionBlacklistProvider::class.java)
    }

}

/**
 * Tracker prefix passed to every ProviderModel this provider builds.
 */
const val VERSION_BLACKLIST_TRACKER_PREFIX = "version_blacklist"
