/*
 * Response body of the beta flags endpoint: the list of flag names that the converter searches.
 */
package com.lorroza.android.inventory.external.website

data class WebsiteBetaFlags(
    val betaFeatureFlags: List<String>
)
