/*
 * Fixes the flag type to Boolean, so a subclass only has to name its EnumeratedFeature<Boolean>.
 */
package com.lorroza.android.analytics.features.flags

import com.lorroza.android.features.FeatureClient

import kotlin.reflect.KClass

abstract class BooleanFeatureFlag(featureClient: FeatureClient) : BaseFeatureFlag<Boolean>(featureClient) {
    override val type: KClass<Boolean>
        get() = Boolean::class
}
