package com.lorroza.reactnative.toolkit.context

import com.facebook.react.bridge.ReactContext

/**
 * Callers use the same code whether or not a context already exists.
 */
interface ReactContextProvider {

    /**
     * Provides the [ReactContext] to the [action]. If the context isn't ready yet, the call may be
     * deferred in the future until the context becomes available.
     *
     * @param action Action to perform with the current [ReactContext] or a future context.
     */
    fun withContext(action: (ReactContext) -> Unit)
}
