/*
 * Caches this device's Firebase installation id and messaging token in one injected instance. The
 * constructor starts both asynchronous Firebase lookups, and their completion listeners fill the
 * fields later. Until a lookup succeeds its getter returns null, and a failed lookup is only
 * logged, so that value stays null. updateToken lets callers replace the token directly.
 */
package com.lorroza.android.push

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceIdTokenHolder @Inject constructor(
    loggerFactory: Logger.Factory
) {

    private val logger = loggerFactory.create(this)

    /**
     * Written from the Firebase completion listener, not the constructor, so a read right after
     * injection can still see null.
     */
    private var deviceId: String? = null

    private var token: String? = null

    init {
        initDeviceId()
        initToken()
    }

    fun getDeviceId(): String? {
        return deviceId
    }

    fun getToken(): String? {
        return token
    }

    fun updateToken(token: String) {
        this.token = token
    }

    private fun initDeviceId() {
        // Runs only once, at construction; nothing retries after a failure.
        FirebaseInstallations.getInstance().id.addOnCompleteListener {
            if (it.isSuccessful) {
                deviceId = it.result
            } else {
                logger.error { "Failed to retrieve Firebase installation id" }
            }
        }
    }

    private fun initToken() {
        // Returns the current messaging registration token, which may be a cached one.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                token = task.result
            } else {
                logger.error { "Failed to retrieve Firebase token" }
            }
        }
    }

    companion object {

        const val APP_TYPE_ANALYTICS = "analytics"
        const val APP_TYPE_SQUARESPACE_APP = "squarespaceapp"
        const val APP_TYPE_COMMERCE = "commerce"
        const val DEVICE_TYPE = "android"
    }
}
