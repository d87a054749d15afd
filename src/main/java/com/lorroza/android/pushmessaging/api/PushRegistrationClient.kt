/*
 * Registers, re-registers or removes this device for push messages on one site or on all sites,
 * and lists the sites the device is registered for. Each call reads the device details it needs
 * from the given PushParamsProvider at call time and hands them to a single DeviceClient. Every
 * call except the site lookup turns the device client's result into a SUCCESS or FAILURE
 * PushRegistrationEvent through one of two private converters. Kotlin picks the converter from the
 * type that the device client call returns.
 */
package com.lorroza.android.pushmessaging.api

import com.lorroza.android.analytics.push.PushRegistrationEvent
import com.lorroza.android.pushmessaging.PushParamsProvider
import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationResponse
import com.lorroza.android.pushmessaging.api.model.RegisteredSites
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient

class PushRegistrationClient(client: SquarespaceClient) {

    /**
     * Built once from the constructor's client and shared by every call; the class holds no other
     * state.
     */
    private val deviceClient = DeviceClient(client)

    @Throws(SquarespaceAuthException::class)
    fun getRegisteredSites(pushParamsProvider: PushParamsProvider, siteIdentifier: String): RegisteredSites {
        // Returns the device client's result unchanged, sending only the id and application type,
        // in that order, with no token or version.
        return deviceClient.getWebsitesForPushDevice(
            pushParamsProvider.id,
            pushParamsProvider.applicationType,
            siteIdentifier
        )
    }

    @Throws(SquarespaceAuthException::class)
    fun registerForSite(
        pushParamsProvider: PushParamsProvider,
        siteIdentifier: String
    ): PushRegistrationEvent {

        // Arguments go in the order type, version, id, token, identifier, which differs from the
        // lookup call where id comes before type, so keep each position matched to the device
        // client's parameters.
        return deviceClient.registerDeviceToWebsite(
            pushParamsProvider.applicationType,
            pushParamsProvider.applicationVersion,
            pushParamsProvider.id,
            pushParamsProvider.token,
            siteIdentifier
        ).toRegistrationEvent()
    }

    @Throws(SquarespaceAuthException::class)
    fun registerForAllSites(
        pushParamsProvider: PushParamsProvider,
        siteIdentifier: String
    ): PushRegistrationEvent {

        return deviceClient.registerDeviceForAllWebsites(
            pushParamsProvider.applicationType,
            pushParamsProvider.applicationVersion,
            pushParamsProvider.id,
            pushParamsProvider.token,
            siteIdentifier
        ).toRegistrationEvent()
    }

    @Throws(SquarespaceAuthException::class)
    fun updateTokenForAllSites(
        pushParamsProvider: PushParamsProvider,
        siteIdentifier: String
    ): PushRegistrationEvent {
        // Sends whatever token the provider holds at call time, so read it after the new token has
        // been stored.
        return deviceClient.updateDeviceWithNewToken(
            pushParamsProvider.applicationType,
            pushParamsProvider.applicationVersion,
            pushParamsProvider.id,
            pushParamsProvider.token,
            siteIdentifier
        ).toRegistrationEvent()
    }

    @Throws(SquarespaceAuthException::class)
    fun unregisterForSite(
        pushParamsProvider: PushParamsProvider,
        siteIdentifier: String
    ): PushRegistrationEvent {

        // The delete calls send neither token nor version, only type, id and identifier.
        return deviceClient.deleteDeviceForIdentifier(
            pushParamsProvider.applicationType,
            pushParamsProvider.id,
            siteIdentifier
        ).toRegistrationEvent()
    }

    @Throws(SquarespaceAuthException::class)
    fun unregisterForAllSites(
        pushParamsProvider: PushParamsProvider,
        siteIdentifier: String
    ): PushRegistrationEvent {
        return deviceClient.deleteDeviceForAccount(
            pushParamsProvider.applicationType,
            pushParamsProvider.id,
            siteIdentifier
        ).toRegistrationEvent()
    }

    /**
     * Used for plain yes/no results: true becomes SUCCESS and false becomes FAILURE.
     */
    private fun Boolean.toRegistrationEvent(): PushRegistrationEvent {
        return if (this) {
            PushRegistrationEvent.SUCCESS
        } else {
            PushRegistrationEvent.FAILURE
        }
    }

    private fun DeviceRegistrationResponse.toRegistrationEvent(): PushRegistrationEvent {
        // Either flag counts as success, so a device that was already registered still yields
        // SUCCESS; for example, isRegistered false with isAlreadyRegistered true gives SUCCESS,
        // and only both false gives FAILURE.
        return if (!isRegistered && !isAlreadyRegistered) {
            PushRegistrationEvent.FAILURE
        } else {
            PushRegistrationEvent.SUCCESS
        }
    }
}
