/*
 * Holds a site's title, currency, creation time and feature list, and answers whether a given
 * feature is present.
 */
package com.lorroza.android.analytics.model

import com.lorroza.android.analytics.model.settings.AnalyticsFeature

data class AnalyticsSettings(
    val websiteTitle: String,
    val storeCurrency: String,
    val createdOn: Long,
    val features: List<Feature>
) : DataModel {
    /**
     * Compares only each entry's feature field and ignores its qualifiers.
     */
    fun hasFeature(analyticsFeature: AnalyticsFeature) = features.map { it.feature }.contains(analyticsFeature)
}
