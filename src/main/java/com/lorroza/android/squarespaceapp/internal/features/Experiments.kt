/*
 * Holds the set of experiment features, which starts empty.
 */
package com.lorroza.android.squarespaceapp.internal.features

import com.lorroza.android.features.Feature

object Experiments {
    val ALL: Set<Feature<*>> = mutableSetOf()
}
