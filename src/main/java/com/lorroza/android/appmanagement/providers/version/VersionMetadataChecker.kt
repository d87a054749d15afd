/*
 * Decides whether the running app version is blocked and gathers the server's prompt text.
 * Metadata is fetched for the lower-cased app name; a version is blocked when it falls below the
 * minimum or appears in the blacklist. Any failure while fetching or reading the options yields a
 * not-blacklisted result.
 */
package com.lorroza.android.appmanagement.providers.version

import com.lorroza.android.appmanagement.providers.version.model.VersionMetadata
import com.lorroza.android.commons.app.AppVersion
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Helper class to look up VersionMetadata from the data returned by VersionMetadataClient
 */
class VersionMetadataChecker(private val versionMetadataClient: VersionMetadataClient,
                             private val opEventLogger: OpEventLogger) {

    fun getVersionResultForCurrentVersion(currentAppVersion: String, appName: String): VersionResult {
        return try {
            val versionMetadata = versionMetadataClient.getVersionMetadata(appName.toLowerCase())
            val isBlacklisted = shouldBlockCurrentVersion(currentAppVersion, versionMetadata)
            val options = versionMetadata.options
            // If store-link is absent the cast throws and the catch returns a not-blacklisted
            // result, even for a version that would otherwise be blocked.
            val actionButtonUrl = options[KEY_LINK] as String
            val titleText = options[KEY_TITLE]
            val bodyText = options[KEY_MESSAGE]
            val actionTextButton = options[KEY_BUTTON_TEXT]
            VersionResult(isBlacklisted, actionButtonUrl, titleText, bodyText, actionTextButton)
        } catch (t: Throwable) {
            LOG.error("App blacklist lookup failed", t)
            return NOT_BLACKLISTED_VERSION_RESULT
        }

    }

    /**
     * Null metadata means nothing to check, so the result is false.
     */
    internal fun shouldBlockCurrentVersion(currentAppVersion: String, versionMetadata: VersionMetadata?): Boolean {
        return versionMetadata?.let {
            val aboveOrEqualToMinimumVersion = isAboveOrEqualToMinimumVersion(currentAppVersion, versionMetadata.minimumVersion)
            val currentVersionBlacklisted = isCurrentVersionBlacklisted(currentAppVersion, versionMetadata)
            // Example: minimum 2.0 and current 3.1 with blacklist ["3.1"] gives true || ... →
            // blocked, although the version passes the minimum.
            !aboveOrEqualToMinimumVersion || currentVersionBlacklisted
        } ?: false
    }

    internal fun isCurrentVersionBlacklisted(currentAppVersion: String, versionMetadata: VersionMetadata): Boolean {
        // Exact string match; a null blacklist compares as not equal to true, so it gives false.
        return versionMetadata.blacklist?.contains(currentAppVersion) == true
    }

    internal fun isAboveOrEqualToMinimumVersion(currentAppVersion: String, minimumAppVersion: String?) : Boolean {
        // With no minimum set, only the blacklist can block.
        if (minimumAppVersion == null) {
            return true
        }
        return try {
            return AppVersion.fromVersionName(currentAppVersion).compareTo(AppVersion.fromVersionName(minimumAppVersion)) >= 0
        } catch (t: Throwable) {
            // An unparsable version is logged and treated as meeting the minimum, so a bad version
            // string never blocks on its own.
            opEventLogger.error(feature = "VersionMetadataChecker", action = "check", error = "Version blacklist check error", exception = t)
            true
        }
    }

    companion object {
        private val LOG = Logger(VersionMetadataChecker::class.java)

        private const val KEY_LINK = "store-link"
        private const val KEY_TITLE = "upgrade-title"
        private const val KEY_MESSAGE = "upgrade-prompt"
        private const val KEY_BUTTON_TEXT = "upgrade-button-text"

        /**
         * Shared result returned whenever the lookup fails.
         */
        private val NOT_BLACKLISTED_VERSION_RESULT = VersionResult(false)
    }


}
