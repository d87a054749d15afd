/*
 * Pairs a feature, which may be null, with its qualifiers; AnalyticsSettings keeps a list of
 * these.
 */
package com.lorroza.android.analytics.model

import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.model.settings.FeatureQualifier

data class Feature(
    val feature: AnalyticsFeature?,
    val qualifiers: List<FeatureQualifier>
) : DataModel
