/*
 * Safe cast that returns null when the receiver is null or of another type.
 */
package com.lorroza.android.siteconfig.extensions

internal inline fun <reified T> Any?.castOrNull(): T? = this as? T
