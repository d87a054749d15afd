/*
 * Enum-valued flag keyed by Features.IPS_HOME_AWARENESS. BaseFeatureFlag asks the FeatureClient
 * for it using this enum class as the type, so value is one of the IpsHomeAwareness constants.
 */
package com.lorroza.android.squarespaceapp.featureflags

import com.lorroza.android.features.EnumeratedFeature
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.internal.features.Features

import javax.inject.Inject

class IpsHomeAwarenessFeatureFlag @Inject constructor(
    featureClient: FeatureClient
) : BaseFeatureFlag<IpsHomeAwareness>(featureClient) {
    override val feature: EnumeratedFeature<IpsHomeAwareness> = Features.IPS_HOME_AWARENESS
    override val type = IpsHomeAwareness::class
}
