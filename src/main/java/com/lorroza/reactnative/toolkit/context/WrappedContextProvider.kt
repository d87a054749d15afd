/*
 * Adapts an existing ReactContext to ReactContextProvider, running each action at once on the
 * caller's thread with no deferral.
 */
package com.lorroza.reactnative.toolkit.context

import com.facebook.react.bridge.ReactContext

class WrappedContextProvider(private val context: ReactContext) : ReactContextProvider {

    override fun withContext(action: (ReactContext) -> Unit) {
        action(context)
    }
}

fun ReactContext.asContextProvider(): ReactContextProvider = WrappedContextProvider(this)
