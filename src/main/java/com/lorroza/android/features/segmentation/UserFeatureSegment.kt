package com.lorroza.android.features.segmentation

/**
 * The user a [FeatureSegment] targets, identified by account id.
 */
data class UserFeatureSegment(val id: String?)
