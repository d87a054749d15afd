package com.lorroza.android.features.ui

import com.lorroza.android.features.FeatureClient

/**
 * Acts as intermediate holder to provide launching [FeaturesActivity] in the library with
 * an instance of [FeatureClient] for use by the [FeaturesFragment].
 */
internal object FeaturesActivityClientHolder {

  /**
   * Shared across the whole process; the most recent createIntent call decides which client is
   * used.
   */
  var client: FeatureClient? = null

}
