/*
 * Declares three boolean feature definitions, each defaulting to false, and gathers them in ALL.
 * FeatureFlagModule reads them through FeatureClient, where the holdout flag also vetoes the
 * redesign-cells flag.
 */
package com.lorroza.android.featureflag

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory

/**
 * CommonFeatureFlags is an enumeration of the common feature flags.
 */
object CommonFeatureFlags {

    /**
     * Besides its own provider, this is the veto input for redesign cells: when it reads true,
     * that flag reports false.
     */
    val COMMERCE_HOLDOUT_Q1_2022_ENABLED = EnumeratedFeature.forBoolean(
            name = "AndroidHoldoutQ1_2022FeatureFlag",
            description = "Whether UHOG Q1 2022 is enabled",
            category = FeatureCategory.FEATURES,
            defaultValue = false,
    )

    val COMMERCE_REDESIGN_CELLS_ENABLED = EnumeratedFeature.forBoolean(
            name = "AndroidCommerceRedesignCellsFeatureFlag",
            description = "Whether Commerce cell redesign is enabled",
            category = FeatureCategory.FEATURES,
            defaultValue = false,
    )

    val COMMERCE_SFS_EMPTY_STATE_ENABLED = EnumeratedFeature.forBoolean(
            name = "AndroidCommerceSFSEmptyStateFeatureFlag",
            description = "Whether Commerce SFS empty states is enabled",
            category = FeatureCategory.FEATURES,
            defaultValue = false
    )

    /**
     * linkedSetOf keeps declaration order; a flag declared above but left out here is absent from
     * ALL.
     */
    val ALL: Set<Feature<*>> = linkedSetOf(
            COMMERCE_HOLDOUT_Q1_2022_ENABLED,
            COMMERCE_REDESIGN_CELLS_ENABLED,
            COMMERCE_SFS_EMPTY_STATE_ENABLED)
}
