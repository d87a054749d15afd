/*
 * Static slot carrying the FeatureClient from create to onViewCreated.
 */
package com.lorroza.android.features.ui

import com.lorroza.android.features.FeatureClient

internal object FeaturesFragmentClientHolder {
    var client: FeatureClient? = null
}
