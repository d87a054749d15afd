package com.lorroza.android.features.segmentation

/**
 * Converts [FeatureSegment] to a [String] identifier that represents
 * that [FeatureSegment].
 */
fun FeatureSegment.toIdentifier(): String {
  // Only the user id counts, so segments that differ only in other give the same identifier, and a
  // null user or id gives "none".
  val userSegmentIdentifier = user?.id

  return if (userSegmentIdentifier != null) {
    userSegmentIdentifier
  } else {
    "none"
  }
}

fun FeatureSegment.toStableFeatureSegment(): StableFeatureSegment {
  return StableFeatureSegment(user, other)
}
