/*
 * One search keyword with its own metrics; both fields can be reassigned.
 */
package com.lorroza.android.analytics.model.googlesearch

data class GoogleMetricKeywords(
        var keyword: String,
        var metrics: GoogleSearchMetricValues)
