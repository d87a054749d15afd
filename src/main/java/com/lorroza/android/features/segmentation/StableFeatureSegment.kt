package com.lorroza.android.features.segmentation

/**
 * A stable reference to a currently configured [FeatureSegment],
 * frozen at a specific point in time.
 *
 * Created from [FeatureSegment.toStableFeatureSegment].
 */
data class StableFeatureSegment internal constructor(
  override val user: UserFeatureSegment?,
  override val other: OtherFeatureSegment? = null
): FeatureSegment
