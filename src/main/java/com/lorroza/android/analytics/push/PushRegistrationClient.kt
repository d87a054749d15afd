package com.lorroza.android.analytics.push

import com.lorroza.android.push.DeviceIdTokenHolder
import com.lorroza.android.pushmessaging.api.DeviceClient
import com.lorroza.android.pushmessaging.api.model.RegisteredSites
import com.lorroza.android.squarespaceapi.SquarespaceAuthException
import com.lorroza.android.squarespaceapi.SquarespaceClient

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance; each call reads the device id and token from the holder when it runs.
 */
@Singleton
class PushRegistrationClient @Inject constructor(
	client: SquarespaceClient,
	private val deviceIdTokenHolder: DeviceIdTokenHolder
) {
	/**
	 * Built once from the injected client, and every request below goes through it.
	 */
	private val deviceClient: DeviceClient = DeviceClient(client)

	/**
	 * Returns the current list of sites that the device is configured to receive push notifications for
	 *
	 * @expectsOnBackgroundThread Yes -- This calls a network endpoint and should not be run on the UI Thread
	 */
	@Throws(SquarespaceAuthException::class)
	fun getRegisteredSites(siteIdentifier: String): RegisteredSites {
		// Only the device id is sent here. Of the calls in this class, only the register and
		// token-update calls send the token.
		return deviceClient.getWebsitesForPushDevice(deviceIdTokenHolder.getDeviceId(), "analytics", siteIdentifier)
	}

	/**
	 * Registers the device to receive push notifications for the given [siteIdentifier].
	 *
	 * @expectsOnBackgroundThread Yes -- This calls a network endpoint and should not be run on the UI Thread
	 */
	@Throws(SquarespaceAuthException::class)
	fun registerForSite(siteIdentifier: String): PushRegistrationEvent {
		// The token is read from the holder on each call, so a refreshed token is picked up
		// without rebuilding this client.
		return deviceClient.registerDeviceToWebsite(
			"analytics",
			APPLICATION_VERSION_NAME,
			deviceIdTokenHolder.getDeviceId(),
			deviceIdTokenHolder.getToken(),
			siteIdentifier
		).toRegistrationEvent()
	}

	/**
	 * Registers the device to receive push notifications for all Sites assoicated to the given [siteIdentifier]
	 * (e.g., a non-Site Identifier, such as the casiaServiceId)
	 *
	 * @expectsOnBackgroundThread Yes -- This calls a network endpoint and should not be run on the UI Thread
	 */
	@Throws(SquarespaceAuthException::class)
	fun registerForAllSites(siteIdentifier: String): PushRegistrationEvent {
		return deviceClient.registerDeviceForAllWebsites(
			"analytics",
			APPLICATION_VERSION_NAME,
			deviceIdTokenHolder.getDeviceId(),
			deviceIdTokenHolder.getToken(),
			siteIdentifier
		).toRegistrationEvent()
	}

	/**
	 * Sends the device's current push token for all Sites associated to the given [siteIdentifier].
	 */
	@Throws(SquarespaceAuthException::class)
	fun updateTokenForAllSites(siteIdentifier: String): PushRegistrationEvent {
		// Takes the same arguments in the same order as registerForAllSites; keep the two in step
		// when changing either.
		return deviceClient.updateDeviceWithNewToken(
			"analytics",
			APPLICATION_VERSION_NAME,
			deviceIdTokenHolder.getDeviceId(),
			deviceIdTokenHolder.getToken(),
			siteIdentifier
		).toRegistrationEvent()
	}

	/**
	 * Unregisters the device to receive push notifications for the given [siteIdentifier]
	 *
	 * @expectsOnBackgroundThread Yes -- This calls a network endpoint and should not be run on the UI Thread
	 */
	@Throws(SquarespaceAuthException::class)
	fun unregisterForSite(siteIdentifier: String): PushRegistrationEvent {
		// Unregistering sends neither the token nor APPLICATION_VERSION_NAME, only the device id.
		return deviceClient.deleteDeviceForIdentifier("analytics", deviceIdTokenHolder.getDeviceId(), siteIdentifier)
			.toRegistrationEvent()
	}

	/**
	 * Unregisters the device to receive push notifications for all Sites assoicated to the given [siteIdentifier]
	 * (e.g., a non-Site Identifier, such as the casiaServiceId)
	 *
	 * @expectsOnBackgroundThread Yes -- This calls a network endpoint and should not be run on the UI Thread
	 */
	@Throws(SquarespaceAuthException::class)
	fun unregisterForAllSites(siteIdentifier: String): PushRegistrationEvent {
		return deviceClient.deleteDeviceForAccount("analytics", deviceIdTokenHolder.getDeviceId(), siteIdentifier)
			.toRegistrationEvent()
	}
}
