/*
 * Holds a version check outcome: a blacklist flag plus optional message text and action button
 * URL.
 */
package com.lorroza.android.appmanagement.providers.version

data class VersionResult(
        val isBlacklisted: Boolean,
        val actionButtonUrl: String = "",
        val title: String? = null,
        val bodyText: String? = null,
        val actionButtonText: String? = null
)
