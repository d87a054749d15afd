/*
 * Boolean flag keyed by Features.ANALYTICS_PULL_NOTIFICATION_ENABLED. BaseFeatureFlag reads its
 * current and latest values from the FeatureClient, and BooleanFeatureFlag supplies the type.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.internal.features.Features

import javax.inject.Inject

class AnalyticsPullNotificationFeatureFlag @Inject constructor(featureClient: FeatureClient):
        BooleanFeatureFlag(featureClient) {

    override val feature: EnumeratedFeature<Boolean> = Features.ANALYTICS_PULL_NOTIFICATION_ENABLED
}
