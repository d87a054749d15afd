/*
 * Queues named events with optional payloads and emits them to JavaScript through the device event
 * emitter once a React context is available. Whichever delivery runs first flushes every pending
 * message in order, so later deliveries may find the queue empty.
 */
package com.lorroza.reactnative.toolkit.messenger

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.lorroza.android.commons.util.Logger
import com.lorroza.reactnative.toolkit.context.ReactContextProvider
import java.util.LinkedList

open class ReactEventMessenger(private val contextProvider: ReactContextProvider) {

    private val messageQueue = LinkedList<Pair<String, Any?>>()
    internal var log = Logger(ReactEventMessenger::class)

    fun sendMessage(eventName: String, payload: Any? = null) {
        // Enqueueing before asking for a context keeps messages in order while the provider
        // defers.
        synchronized(messageQueue) { messageQueue += eventName to payload }
        contextProvider.withContext { context ->
            sendAllMessages(context)
        }
    }

    private fun sendAllMessages(context: ReactContext) {
        synchronized(messageQueue) {
            messageQueue.forEach { (eventName, payload) ->
                sendMessage(context, eventName, payload)
            }
            // Clearing under the same lock keeps another thread from adding a message that would
            // be dropped unsent.
            messageQueue.clear()
        }
    }

    private fun sendMessage(context: ReactContext, eventName: String, payload: Any?) {
        log.debug { "Emitting event $eventName with payload $payload" }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, payload)
    }
}
