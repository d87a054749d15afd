/*
 * Contract for per-feature string overrides that take no segment and can be removed singly or all
 * together.
 */
package com.lorroza.android.features.caching

import com.lorroza.android.features.Feature

interface FeatureOverrideCache {
    fun setOverride(feature: Feature<*>, value: String)
    fun getOverride(feature: Feature<*>): String?
    fun removeOverride(feature: Feature<*>)
    fun clear()
}
