/*
 * Keeps a single work-in-progress flag in the session-persistent store. setWip writes the flag and
 * hasWip reads it back, returning false when it was never set.
 */
package com.lorroza.android.mobileweb.util

import com.lorroza.android.core.keyed.PersistentStore
import com.lorroza.android.core.keyed.SessionPersistent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MobileWebWipManager @Inject constructor(
  @SessionPersistent private val store: PersistentStore
) {
  fun setWip(hasWip: Boolean) {
    store.putBoolean(KEY_HAS_WIP, hasWip)
  }

  fun hasWip(): Boolean {
    return store.getBoolean(KEY_HAS_WIP, false)
  }

  companion object {
    /**
     * The store key is prefixed with the class name.
     */
    private const val KEY_HAS_WIP = "MobileWebWipManager_has_wip"
  }

}
