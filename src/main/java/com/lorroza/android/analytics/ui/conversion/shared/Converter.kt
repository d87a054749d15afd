package com.lorroza.android.analytics.ui.conversion.shared

/**
 * Turns a data model into a view model. timestamp is the formatted refresh time of cached data,
 * or null for fresh data.
 */
interface Converter<D, V> {
    fun convert(data: D, timestamp: String?): V
}
