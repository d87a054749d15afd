/*
 * Holds one event name as a Promise subtype; data-class equality compares that name.
 */
package com.lorroza.android.mobileweb.bridge

data class EventQuery(val event: String) : Promise()
