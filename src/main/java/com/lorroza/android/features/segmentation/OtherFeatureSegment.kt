package com.lorroza.android.features.segmentation

/**
 * Free-form attributes of a [FeatureSegment], sent along when fetching feature values.
 */
data class OtherFeatureSegment(val data: Map<String, String>?)
