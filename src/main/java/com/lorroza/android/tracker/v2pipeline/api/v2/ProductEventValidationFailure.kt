/*
 * Wraps one event in an exception whose message is the event's string form.
 */
package com.lorroza.android.tracker.v2pipeline.api.v2

import com.lorroza.android.tracker.api.TrackingEvent

class ProductEventValidationFailure(event: TrackingEvent) : RuntimeException(event.toString())
