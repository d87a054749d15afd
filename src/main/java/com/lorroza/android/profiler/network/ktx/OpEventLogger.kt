/*
 * Turns loosely typed extra data into string pairs and sends it as named operational events for
 * network sessions and calls.
 */
package com.lorroza.android.profiler.network.ktx

import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Values are converted with toString, so 3 becomes "3". The remaining pairs go on under the same
 * event name.
 */
fun OpEventLogger.custom(name: String, extraData: Map<String, Any?> = mapOf()) {
    // Entries whose value is null are dropped
    val processedExtraData = extraData
            .mapValues { it.value?.toString() }
            .mapNotNull { (key, value) -> value?.let { key to it } }
    return this.custom(name, processedExtraData)
}

fun OpEventLogger.networkSession(extraData: Map<String, Any?>) {
    custom("operational_network_session", extraData)
}

fun OpEventLogger.networkCall(extraData: Map<String, Any?>) {
    custom("operational_network_call", extraData)
}
