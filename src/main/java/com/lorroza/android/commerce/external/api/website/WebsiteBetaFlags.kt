/*
 * Holds the beta feature flag names returned for a website.
 */
package com.lorroza.android.commerce.external.api.website

data class WebsiteBetaFlags(
    val betaFeatureFlags: List<String>
)
