/*
 * Holds the fields of a device registration and offers a builder for Java callers. Each builder
 * setter returns the builder itself, and build copies whatever has been set, leaving unset fields
 * null.
 */
package com.lorroza.android.pushmessaging.api.model

/**
 * Body of a device registration: which device, of which type, for which application, with which
 * push token.
 */
data class DeviceRegistrationRequest(
        val deviceId: String?,
        val deviceType: String?,
        val applicationType: String?,
        val applicationVersion: String?,
        val token: String?
) {

    /**
     * Mutable staging area: one builder can build several requests, and each is a snapshot of the
     * fields at the moment build is called.
     */
    class Builder {
        private var deviceId: String? = null
        private var deviceType: String? = null
        private var applicationType: String? = null
        private var applicationVersion: String? = null
        private var token: String? = null

        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }

        fun deviceType(deviceType: String?) = apply { this.deviceType = deviceType }

        fun applicationType(applicationType: String?) = apply { this.applicationType = applicationType }

        fun applicationVersion(applicationVersion: String?) = apply { this.applicationVersion = applicationVersion }

        fun token(token: String?) = apply { this.token = token }

        fun build() = DeviceRegistrationRequest(deviceId, deviceType, applicationType, applicationVersion, token)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write DeviceRegistrationRequest.builder() without going
         * through Companion.
         */
        @JvmStatic
        fun builder() = Builder()
    }
}
