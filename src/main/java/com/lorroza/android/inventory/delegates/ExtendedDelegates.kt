/*
 * Provides a property delegate that stores each assigned value and calls a listener only when the
 * value changes.
 */
package com.lorroza.android.inventory.delegates

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object ExtendedDelegates {

    /**
     * Same as [kotlin.properties.Delegates.observable] but triggers the onChange listener only on distinct changes.
     */
    inline fun <T> distinct(
            initialValue: T,
            crossinline onChange: (oldValue: T, newValue: T) -> Unit
    ): ReadWriteProperty<Any?, T> {
        // ObservableProperty stores the new value before afterChange runs.
        return object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                // Compares with equals, so assigning an equal value skips the callback, though the
                // value is still stored.
                if (oldValue != newValue) {
                    onChange(oldValue, newValue)
                }
            }
        }
    }
}
