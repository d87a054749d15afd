package com.lorroza.android.features

/**
 * A standardized Feature exposing a value typed to [V].
 */
class DynamicFeature<V : Any>(
        override val name: String,
        override val description: String,
        override val category: FeatureCategory = FeatureCategory.UNSPECIFIED,
        override val defaultValue: V
) : Feature<V>
