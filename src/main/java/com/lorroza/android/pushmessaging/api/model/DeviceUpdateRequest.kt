/*
 * Pairs the application version with a messaging token, both required non-null strings.
 */
package com.lorroza.android.pushmessaging.api.model

data class DeviceUpdateRequest(
    val applicationVersion: String,
    val token: String
)
