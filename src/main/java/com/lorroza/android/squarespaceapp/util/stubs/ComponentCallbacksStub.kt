package com.lorroza.android.squarespaceapp.util.stubs

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * A stub that implements [ComponentCallbacks2].
 *
 * This interface provides callbacks for the following events:
 *  - [onConfigurationChanged] Called when the application's configuration has changed.
 *  - [onLowMemory] This is a specialized version of [onTrimMemory] that is called in low-memory
 *    situations
 *  - [onTrimMemory] Called when the operating system has determined that it is a good time for a
 *    process to trim unneeded memory from its process.
 *
 * All methods have default implementations that do nothing.
 */
interface ComponentCallbacksStub : ComponentCallbacks2 {
    /**
     * Implementers override only the callbacks they need. Every other callback, whatever the trim
     * level or configuration, is ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        /* Stubbed out */
    }

    override fun onLowMemory() {
        /* Stubbed out */
    }

    override fun onTrimMemory(level: Int) {
        /* Stubbed out */
    }
}
