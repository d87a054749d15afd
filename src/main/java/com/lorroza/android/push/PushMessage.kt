package com.lorroza.android.push

/**
 * A received push message: the sender and the message's data, whose [TYPE_KEY] entry names its
 * type.
 */
data class PushMessage(
    val from: String?,
    val data: Map<String, String>
) {
    /**
     * Empty when the message carries no type.
     */
    val type: String
        get() = data[TYPE_KEY] ?: ""

    companion object {
        const val TYPE_KEY = "pushMessageType"
    }
}
