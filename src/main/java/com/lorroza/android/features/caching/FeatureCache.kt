/*
 * Contract for storing and reading a string value for each segment and feature pair.
 */
package com.lorroza.android.features.caching

import com.lorroza.android.features.Feature

interface FeatureCache {
    fun setValue(segment: String, feature: Feature<*>, value: String)
    fun getValue(segment: String, feature: Feature<*>): String?
}
