package com.lorroza.android.pushmessaging.api.model

/**
 * A device registration record as the push service stores it; callers only check that one exists.
 */
class RegisteredDeviceResponse
