package com.lorroza.android.pushmessaging.api.model

/**
 * Reply to a device registration: whether the device is now registered, or already was.
 */
data class DeviceRegistrationResponse(
        val isRegistered: Boolean,
        val isAlreadyRegistered: Boolean
)
