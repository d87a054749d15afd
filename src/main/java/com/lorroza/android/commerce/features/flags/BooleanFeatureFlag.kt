/*
 * Fixes type to Boolean, so a subclass supplies only its feature for BaseFeatureFlag's client
 * lookups.
 */
package com.lorroza.android.commerce.features.flags

import com.lorroza.android.features.FeatureClient

import kotlin.reflect.KClass

abstract class BooleanFeatureFlag(featureClient: FeatureClient) : BaseFeatureFlag<Boolean>(featureClient), FeatureFlag<Boolean> {
    override val type: KClass<Boolean>
        get() = Boolean::class
}
