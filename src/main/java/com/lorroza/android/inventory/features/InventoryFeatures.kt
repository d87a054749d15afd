package com.lorroza.android.inventory.features

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory

/**
 * Registry of inventory flags; a flag is listed in ALL only if added there too, and linkedSetOf
 * keeps declaration order.
 */
object InventoryFeatures {

    /**
     * Whether the updated image picker should be displayed.
     */
    val IMAGE_PICKER_FEATURE_FLAG = EnumeratedFeature.forBoolean(
            "AndroidImagePickerFeatureFlag",
            "Whether the update image picker should be displayed",
            FeatureCategory.FEATURES,
            true)

    /**
     * A set of all available features.
     */
    val ALL: Set<Feature<*>> = linkedSetOf<Feature<*>>(
            IMAGE_PICKER_FEATURE_FLAG
    )
}
