package com.lorroza.android.pushmessaging

/**
 * Outcome of a push registration call; a device that was already registered counts as SUCCESS.
 */
enum class PushRegistrationEvent {
    SUCCESS,
    FAILURE
}
