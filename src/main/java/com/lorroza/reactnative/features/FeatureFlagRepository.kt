/*
 * Supplies the full list of feature flags as one asynchronous result.
 */
package com.lorroza.reactnative.features

import io.reactivex.Single

interface FeatureFlagRepository {
    fun getAllFlags(): Single<List<FeatureFlag>>
}
