/*
 * Maps registration responses and plain booleans onto the two-valued PushRegistrationEvent.
 */
package com.lorroza.android.analytics.push

import com.lorroza.android.pushmessaging.api.model.DeviceRegistrationResponse

internal const val APPLICATION_VERSION_NAME = "1.0"

internal fun DeviceRegistrationResponse.toRegistrationEvent(): PushRegistrationEvent {
	// An already-registered device counts as success, so repeat registrations don't report
	// failure.
	return if (isRegistered || isAlreadyRegistered) {
		PushRegistrationEvent.SUCCESS
	} else {
		PushRegistrationEvent.FAILURE
	}
}

internal fun Boolean.toRegistrationEvent(): PushRegistrationEvent {
	return if (this) {
		PushRegistrationEvent.SUCCESS
	} else {
		PushRegistrationEvent.FAILURE
	}
}
