/*
 * Fixes the flag type to Boolean, so subclasses only need to name their feature.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.FeatureClient

import kotlin.reflect.KClass

abstract class BooleanFeatureFlag(
        featureClient: FeatureClient
) : BaseFeatureFlag<Boolean>(featureClient) {
    override val type: KClass<Boolean>
        get() = Boolean::class
}
