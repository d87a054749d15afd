/*
 * Values the IPS home-awareness flag can take; IpsHomeAwarenessFeatureFlag uses this enum as its
 * type.
 */
package com.lorroza.android.squarespaceapp.featureflags

enum class IpsHomeAwareness {
    GET_STARTED_CARD,

    FEED_CARD,

    NONE
}
