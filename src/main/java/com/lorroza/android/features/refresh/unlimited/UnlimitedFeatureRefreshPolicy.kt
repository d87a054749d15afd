/*
 * Places no limit on refreshes: each shouldRefresh call allows one, and a completed refresh
 * records no state to consult later.
 */
package com.lorroza.android.features.refresh.unlimited

import com.lorroza.android.features.refresh.FeatureRefreshPolicy

class UnlimitedFeatureRefreshPolicy : FeatureRefreshPolicy {

  override fun shouldRefresh(): Boolean {
    return true
  }

  override fun onRefreshed() {
    // noop
  }

  class Builder internal constructor() {
    fun build() = UnlimitedFeatureRefreshPolicy()
  }
}
