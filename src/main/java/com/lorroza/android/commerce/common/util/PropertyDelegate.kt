package com.lorroza.android.commerce.common.util

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/**
 * Delegates a property to a
 *  KMutableProperty0<T>
 * All getters and setters are pass through to the delegate
 */
class PropertyDelegate<T>(
    private val delegate: KMutableProperty0<T>
) {

    /**
     * Every read goes to the wrapped property, so this delegate holds no value of its own.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return delegate.get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        delegate.set(value)
    }
}
