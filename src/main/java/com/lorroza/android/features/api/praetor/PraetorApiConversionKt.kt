/*
 * Turns a feature segment into the experiments request body: it copies the segment's extra
 * attributes, then adds the circle-membership flag.
 */
package com.lorroza.android.features.api.praetor

import com.lorroza.android.features.segmentation.FeatureSegment

private const val CIRCLE_STATUS_ATTR = "circle_status"

fun FeatureSegment.toPraetorExperimentsBody(isCircleMember: Boolean = false): PraetorExperimentsBody {
    val body = mutableMapOf<String, String>()

    // If other or its data is null, the map starts out empty.
    body.putAll(other?.data?.toMap() ?: emptyMap())
    // Written after the copy, so it replaces any circle_status already in the segment data. For
    // example, true becomes "true".
    body[CIRCLE_STATUS_ATTR] = isCircleMember.toString()

    return PraetorExperimentsBody(body)
}
