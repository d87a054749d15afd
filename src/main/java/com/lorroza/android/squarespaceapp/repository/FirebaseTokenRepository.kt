/*
 * Registers the device's push token for every site of the signed-in user by sending one
 * DeviceRegistrationRequest through SquarespaceAppClient. The current identifier, device id and
 * token are checked when the method is called, and the request is built then too. The network call
 * itself runs only when the returned Completable is subscribed.
 */
package com.lorroza.android.squarespaceapp.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.app.ApplicationInfo
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.push.DeviceIdTokenHolder
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationRequest
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseTokenRepository @Inject constructor(
    private val authStore: AuthStore,
    private val squarespaceAppClient: SquarespaceAppClient,
    private val deviceIdTokenHolder: DeviceIdTokenHolder,
    private val applicationInfo: ApplicationInfo
) {
    internal var log = Logger(FirebaseTokenRepository::class)

    fun updatePushTokenForAllSites(applicationType: String): Completable {
        // If anything required for this operation is unavailable, return an error
        val username = authStore.currentAuthId.identifier
        val deviceId = deviceIdTokenHolder.getDeviceId()
        val token = deviceIdTokenHolder.getToken()
        // All three values must be non-null. If any is missing, an already-failed Completable is
        // returned and no request is built or sent.
        if (username == null || deviceId == null || token == null) {
            return Completable.error(Exception("User did not select a site or deviceId or token are not available"))
        }

        // Built at call time, so the request keeps the device id, token and version from that
        // moment even if subscription happens later.
        val request = DeviceRegistrationRequest.builder()
            .deviceId(deviceId)
            .deviceType("android")
            .applicationType(applicationType)
            .applicationVersion(applicationInfo.versionName)
            .token(token)
            .build()

        return Completable.fromAction {
            // The identifier is read again at subscription rather than reusing the one checked
            // above. If it is null by then, the !! throws inside fromAction, and the returned
            // Completable fails with that exception.
            val identifier = authStore.currentAuthId.identifier
            squarespaceAppClient
                .withIdentifier(identifier!!)
                .updatePushTokenForAllSites(request)
        }
    }
}
