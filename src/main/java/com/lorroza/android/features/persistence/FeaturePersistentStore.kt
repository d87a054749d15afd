/*
 * Exposes the two DAOs, one for feature values and one for overrides, together.
 */
package com.lorroza.android.features.persistence

interface FeaturePersistentStore {
    val featureDao: FeatureDao
    val featureOverrideDao: FeatureOverrideDao
}
