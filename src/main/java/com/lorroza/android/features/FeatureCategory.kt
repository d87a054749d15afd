package com.lorroza.android.features

/**
 * Definitions regarding the intended usage of a [Feature].
 */
enum class FeatureCategory {
    /**
     * Temporary features, such as A/B tests.
     */
    EXPERIMENTS,

    /**
     * Stable and supported feature flags.
     */
    FEATURES,

    /**
     * Features intended for development usage.
     */
    DEVELOPER,

    /**
     * Features whose categorization is unknown.
     */
    UNSPECIFIED
}
