/*
 * Offers a property delegate that calls back only when an assignment changes the value.
 */
package com.lorroza.android.commerce.common.delegates

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object ExtendedDelegates {
    inline fun <T> distinct(initialValue: T, crossinline onChange: (oldValue: T, newValue: T) -> Unit): ReadWriteProperty<Any?, T> {
        return object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                // Values are compared with equals, so assigning 3 over 3 triggers no callback, and
                // the initial value never does.
                if (oldValue != newValue) onChange(oldValue, newValue)
            }
        }
    }
}
