package com.lorroza.android.squarespaceapp.util

import io.reactivex.subjects.Subject
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

object ExtendedDelegates {
    /**
     * Delegate which notifies the call site when the value has changed
     */
    fun <T> distinct(initialValue: T, onChange: (T, T) -> Unit): ReadWriteProperty<Any?, T> {
        return object : ObservableProperty<T>(initialValue = initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                // Runs after the new value is stored, so reading the property inside onChange
                // already gives newValue. Assigning an equal value (by equals) triggers nothing.
                if (oldValue != newValue) onChange(oldValue, newValue)
            }
        }
    }

    // Overload with some more context (which property has changed)
    fun <T> distinct(initialValue: T, onChange: (KProperty<*>, T, T) -> Unit): ReadWriteProperty<Any?, T> {
        return object : ObservableProperty<T>(initialValue = initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                // Uses the same equality check. Passing the property lets one callback serve
                // several delegated properties.
                if (oldValue != newValue) onChange(property, oldValue, newValue)
            }
        }
    }

    /**
     * Creates a property delegate that encompasses another property.
     * Set and get operations in the wrapper delegate are reflected on
     * the underlying property.
     */
    fun <T> property(property: KMutableProperty0<T>): PropertyDelegate<T> {
        return PropertyDelegate(property)
    }


    /**
     * Similar to [property] except the property reference is only known at access time.
     */
    fun <T> lateProperty(provider: () -> KMutableProperty0<T>): LatePropertyDelegate<T> {
        // The provider is called again on every read and write, so it may return a different
        // property each time.
        return LatePropertyDelegate(provider)
    }

    fun <T : Any> subject(subject: Subject<T>, default: T): SubjectDelegate<T> {
        return SubjectDelegate(subject, default)
    }

    fun <T> optionalSubject(subject: Subject<T>, default: T? = null): OptionalSubjectDelegate<T> {
        return OptionalSubjectDelegate(subject, default)
    }


}
