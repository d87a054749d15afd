/*
 * Declares the analytics feature flags as enumerated boolean features, each built from a lookup
 * name, description, category and a default of false, and gathers them in ALL. The Dagger module
 * and the flag wrapper classes in this package read some of them through a FeatureClient.
 */
package com.lorroza.android.analytics.features

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory

object AnalyticsFeatures {

    val ANALYTICS_CARD_SORTING_ENABLED = EnumeratedFeature.forBoolean(
            name = "AnalyticsCardSortingFeatureFlag",
            description = "Whether Analytics cards are sorted for sellers",
            category = FeatureCategory.FEATURES,
            defaultValue = false
    )

    val ANALYTICS_DATE_IN_TOOLBAR = EnumeratedFeature.forBoolean(
            name = "AndroidAnalyticsDateInToolbarFeatureFlag",
            description = "Whether the selected date range is displayed in the toolbar",
            category = FeatureCategory.FEATURES,
            defaultValue = false
    )

    val ANALYTICS_ACTIVITY_LOG_APP_REVIEW = EnumeratedFeature.forBoolean(
            name = "AnalyticsActivityLogAppReviewFeatureFlag",
            description = "Whether app review prompt should be shown after visiting Analytics activity log.",
            category = FeatureCategory.FEATURES,
            defaultValue = false
    )

    /**
     * linkedSetOf keeps the order written here when ALL is iterated. A feature declared in this
     * object but not listed here is not part of ALL.
     */
    val ALL: Set<Feature<*>> = linkedSetOf(
            ANALYTICS_CARD_SORTING_ENABLED,
            ANALYTICS_DATE_IN_TOOLBAR,
            ANALYTICS_ACTIVITY_LOG_APP_REVIEW
    )
}
