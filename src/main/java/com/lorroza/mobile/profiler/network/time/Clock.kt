/*
 * Source of the current time, read as a Long through now.
 */
package com.lorroza.mobile.profiler.network.time

interface Clock {
    fun now(): Long

}
