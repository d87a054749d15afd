package com.lorroza.android.siteconfig.datamodel

/**
 * [Website] contains information about the website created from a template.
 * Note that there is a relevant [Template] that also contains information about the website's layout.
 *
 */
data class Website(
        val timeZone: String,
        val templateWebsiteId: String,
        val hasPassword: Boolean,
        val showOwnerLogin: Boolean
)
