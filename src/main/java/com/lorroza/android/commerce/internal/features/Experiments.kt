/*
 * Declares an empty, insertion-ordered set of experiment features.
 */
package com.lorroza.android.commerce.internal.features

import com.lorroza.android.features.Feature

object Experiments {
    val ALL : Set<Feature<*>> = linkedSetOf()
}
