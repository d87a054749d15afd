/*
 * One stored feature value for a user, a segment and a feature name.
 */
package com.lorroza.android.features.persistence

data class FeatureEntity(
        val userId: String,
        val segmentName: String,
        val name: String,
        val value: String
)
