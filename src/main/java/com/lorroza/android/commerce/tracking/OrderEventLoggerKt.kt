/*
 * Converts order model enums and booleans into the event strings that OrderEventLogger sends.
 */
@file:JvmName("OrderEventLoggerKt")

package com.lorroza.android.commerce.tracking

import com.lorroza.android.commerce.model.order.ChannelType
import com.lorroza.android.commerce.model.order.Status
import com.lorroza.mobile.ktx.exhaustive

/**
 * This when has no else, so a new ChannelType entry must get a mapping here to compile.
 */
internal fun ChannelType.toContentType(): String = when (this) {
  ChannelType.THIRD_PARTY -> ProductEvents.ContentType.THIRD_PARTY
  ChannelType.POS -> ProductEvents.ContentType.POS
  ChannelType.ONLINE -> ProductEvents.ContentType.ONLINE
}.exhaustive

/**
 * Status.COMPLETED is reported as "fulfilled", not "completed".
 */
internal fun Status.toStatus(): String = when (this) {
  Status.PENDING -> ProductEvents.ObjectIdentifier.PENDING
  Status.CANCELLED -> ProductEvents.ObjectIdentifier.CANCELLED
  Status.COMPLETED -> ProductEvents.ObjectIdentifier.FULFILLED
}.exhaustive

/**
 * true gives "on", false gives "off".
 */
internal fun Boolean.toMode(): String {
  return if (this) ProductEvents.Mode.ON else ProductEvents.Mode.OFF
}
