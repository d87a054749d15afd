/*
 * Millisecond update intervals for LocationProvider's location request, normal and fastest.
 */
@file:JvmName("LocationProviderKt")

package com.lorroza.android.commerce.pos.common

internal const val LOCATION_REQUEST_INTERVAL = 10000L
internal const val LOCATION_REQUEST_FASTEST_INTERVAL = 5000L
