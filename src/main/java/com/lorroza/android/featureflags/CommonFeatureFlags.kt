/*
 * Declares four boolean feature flags, each with a name, description, category and default value,
 * and gathers them into ALL.
 */
package com.lorroza.android.featureflags

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.Feature
import com.lorroza.android.features.FeatureCategory

object CommonFeatureFlags {

    val UPDATE_NAV_USE_BFF = EnumeratedFeature.forBoolean(
        name = "UpdateNavUseBffFeatureFlag",
        description = "Use the BFF update nav endpoint",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    val MOBILE_WEB_PAGES_7_0_ENABLED = EnumeratedFeature.forBoolean(
        name = "MobileWebPages70FeatureFlag",
        description = "Controls whether the Mobile Web Pages experience is available to 7.0 sites.",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    val GLEAP_ENABLED = EnumeratedFeature.forBoolean(
        name = "GleapFeatureFlag",
        description = "Enables the Gleap SDK.",
        category = FeatureCategory.FEATURES,
        defaultValue = false
    )

    /**
     * This is the only flag declared here whose default is true.
     */
    val MORE_TAB_PAGES_ENABLED = EnumeratedFeature.forBoolean(
        name = "MoreTabPagesFeatureFlag",
        description = "Controls whether to move the Pages tab to the More tab and enable mobile web for 7.1 sites",
        category = FeatureCategory.FEATURES,
        defaultValue = true
    )

    /**
     * linkedSetOf keeps insertion order, so iterating ALL puts GLEAP_ENABLED last even though it
     * is declared third. A flag that is declared above but not listed here is not part of ALL.
     */
    val ALL: Set<Feature<*>> = linkedSetOf(
        UPDATE_NAV_USE_BFF,
        MOBILE_WEB_PAGES_7_0_ENABLED,
        MORE_TAB_PAGES_ENABLED,
        GLEAP_ENABLED
    )

}
