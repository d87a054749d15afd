package com.lorroza.android.features.persistence

/**
 * A stored override value for one feature, as a string; not per user.
 */
data class FeatureOverrideEntity(
        val name: String,
        val value: String
)
