/*
 * Runs an action with the React context of a ReactInstanceManager, immediately if one exists, or
 * else once the manager reports that a context was initialized. A one-shot listener is registered
 * before context creation is started, so the initialization event cannot be missed.
 */
package com.lorroza.reactnative.toolkit.context

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext

class InstanceContextProvider(private val instanceManager: ReactInstanceManager) : ReactContextProvider {

    override fun withContext(action: (ReactContext) -> Unit) {
        val currentContext = instanceManager.currentReactContext
        if (currentContext != null) {
            action(currentContext)
        } else {
            instanceManager.addReactInstanceEventListener(object : ReactInstanceManager.ReactInstanceEventListener {
                override fun onReactContextInitialized(context: ReactContext) {
                    // Removing the listener first keeps the action from running again on later
                    // context initializations.
                    instanceManager.removeReactInstanceEventListener(this)
                    action(context)
                }
            })
            if (!instanceManager.hasStartedCreatingInitialContext()) {
                instanceManager.createReactContextInBackground()
            }
        }
    }
}

val ReactInstanceManager.contextProvider: ReactContextProvider
    get() = InstanceContextProvider(this)
