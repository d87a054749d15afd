package com.lorroza.android.features.segmentation

/**
 * Defines a feature segment, used to define values and rollouts targeted at a specific group.
 */
interface FeatureSegment {

  /**
   * Optional [UserFeatureSegment] for this [FeatureSegment].
   */
  val user: UserFeatureSegment?

  /**
   * Optional [OtherFeatureSegment] for this [FeatureSegment].
   */
  val other: OtherFeatureSegment?

}
