/*
 * Two-valued outcome that the push registration helpers return.
 */
package com.lorroza.android.analytics.push

enum class PushRegistrationEvent {
	SUCCESS,
	FAILURE
}
