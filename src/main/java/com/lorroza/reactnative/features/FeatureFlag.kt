/*
 * Pairs a feature's name with the experiment chosen for it.
 */
package com.lorroza.reactnative.features

data class FeatureFlag(
        val featureName: String,
        val selectedExperiment: String
)
