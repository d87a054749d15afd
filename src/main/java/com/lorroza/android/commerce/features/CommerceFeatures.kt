/*
 * Declares the commerce library's boolean feature flags, each off by default and filed under
 * FeatureCategory.FEATURES, and gathers them into one ordered set.
 */
package com.lorroza.android.commerce.features

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory

/**
 * A set of all the features included in the commerce library
 */
object CommerceFeatures {

    @JvmField
    val LOCAL_DELIVERY_OPTION_FLAG: EnumeratedFeature<Boolean> = EnumeratedFeature
            .forBoolean("LocalDeliveryFeatureFlag",
                    "Whether the app will support local delivery functionality.",
                    category = FeatureCategory.FEATURES,
                    defaultValue = false)

    @JvmField
    val ACH_ORDER_FLAG: EnumeratedFeature<Boolean> = EnumeratedFeature
            .forBoolean("ACHFeatureFlag",
                    "Whether the app will show ACH meta data for orders",
                    category = FeatureCategory.FEATURES,
                    defaultValue = false)


    /**
     * linkedSetOf keeps declaration order, and a flag declared above but not added here is left
     * out of ALL.
     */
    val ALL: Set<Feature<*>> = linkedSetOf(LOCAL_DELIVERY_OPTION_FLAG, ACH_ORDER_FLAG)
}
