package com.lorroza.android.commerce.delegates

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * non-standard delegates that are still useful
 */
object ExtendedDelegates {

    /** Like [kotlin.properties.Delegates.observable], but only notifies when the value actually changes. */
    fun <T> distinct(initialValue: T, onChange: (old: T, new: T) -> Unit): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            // afterChange runs on every assignment, including one that assigns the same value
            // again.
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                // This uses equals, so assigning an equal but distinct object does not notify.
                if (oldValue != newValue) {
                    onChange(oldValue, newValue)
                }
            }
        }
}
