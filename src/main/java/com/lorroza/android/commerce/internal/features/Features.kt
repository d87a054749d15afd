/*
 * Declares the internal add product flag, in the developer category and off by default, and lists
 * it in ALL.
 */
package com.lorroza.android.commerce.internal.features

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory

object Features {
    @JvmField
    val ADD_PRODUCT_FEATURE_FLAG: EnumeratedFeature<Boolean> = EnumeratedFeature.forBoolean("AddProductFeatureV1Flag",
            "Whether the add product feature is enabled",
            category = FeatureCategory.DEVELOPER,
            defaultValue = false)
    /**
     * linkedSetOf keeps declaration order, and new flags must be added here too.
     */
    val ALL: Set<Feature<*>> = linkedSetOf(ADD_PRODUCT_FEATURE_FLAG)
}
