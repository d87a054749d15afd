/*
 * Forwards reads and writes of a delegated property to a bound property reference, making the two
 * act as one property.
 */
package com.lorroza.android.squarespaceapp.util

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class PropertyDelegate<T>(
    private val delegate: KMutableProperty0<T>
) {
    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T = delegate.get()

    /**
     * Receiver and property name are unused; the reference alone chooses the target.
     */
    operator fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        delegate.set(value)
    }
}
