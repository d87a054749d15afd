package com.lorroza.android.squarespaceapp.util

import javax.inject.Inject

/**
 *
 * Wrapper class to expose build configuration to dependency injected classes
 *
 */
class BuildConfigReader @Inject constructor() {

    /**
     * Always false here, so paths gated on this check never run.
     */
    fun isDebuggable(): Boolean = false
}
