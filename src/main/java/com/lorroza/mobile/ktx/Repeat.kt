package com.lorroza.mobile.ktx

import java.util.concurrent.TimeUnit

/**
 * Repeats a certain action while it returns true or until it reaches a certain timeout,
 * using [System.currentTimeMillis] as the source of time.
 *
 * @param timeFrame The timeout, in [unit], to end the execution of the method. This is a non-negative number.
 * @param unit The unit of the [timeFrame].
 * @param action The lambda that will be called every time and gives a Boolean indicating whether the repeat should
 * continue or not.
 */
fun repeat(
	timeFrame: Long,
	unit: TimeUnit,
	action: () -> Boolean
) {
	if (timeFrame < 0) throw IllegalStateException("The provided timeFrame must not be negative.")
	val endTime: Long = System.currentTimeMillis() + unit.toMillis(timeFrame)
	// action is evaluated before the clock, so it always runs at least once and once more after
	// the deadline passes. With timeFrame 0 it runs exactly once. There is no sleep between calls.
	while (action() && System.currentTimeMillis() < endTime) {
		// Repeat...
	}
}

/**
 * Repeats a certain action while it returns true or until it reaches a certain timeout.
 * All units are converted in this method to milliseconds, so the timeout resolution is milliseconds.
 * Also, there is a small delay between the calls, as the timeout is set before the first call, so the execution
 * time between the timeout and the end of the inner call is added to the extra time after the last call.
 *
 * @param timeFrame The timeout, in [unit], to end the execution of the method. This is a non-negative number.
 * @param unit The unit of the [timeFrame].
 * @param action The lambda that will be called every time and gives a Boolean indicating whether the repeat should
 * continue or not.
 * @param timeProvider Mechanism to provide an alternative source of time, in milliseconds.
 */
fun repeat(
	timeFrame: Long,
	unit: TimeUnit,
	action: () -> Boolean,
	timeProvider: () -> Long
) {
	if (timeFrame < 0) throw IllegalStateException("The provided timeFrame must not be negative.")
	val endTime: Long = timeProvider() + unit.toMillis(timeFrame)
	// timeProvider is read once for the deadline, then once after each action. A provider stuck
	// below endTime leaves the loop to end only when action returns false.
	while (action() && timeProvider() < endTime) {
		// Repeat...
	}
}
