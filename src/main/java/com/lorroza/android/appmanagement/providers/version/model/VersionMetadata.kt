/*
 * Version rules for a product and platform: optional minimum version and blacklist, plus string
 * options.
 */
package com.lorroza.android.appmanagement.providers.version.model

data class VersionMetadata(
        val productName: String,
        val platformName: String,
        val minimumVersion: String?,
        val blacklist: List<String>?,
        val options: Map<String, String>
)
