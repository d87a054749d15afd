package com.lorroza.android.commerce.util

import io.reactivex.subjects.Subject

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

internal object ExtendedDelegates {

    /**
     * onChange runs only when old and new differ by equals. afterChange runs after the new value
     * is stored, so reading the property inside onChange gives the new value.
     */
    inline fun <T> distinct(initialValue: T, crossinline onChange: (old: T, new: T) -> Unit): ReadWriteProperty<Any?, T> {
        return object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                if (oldValue != newValue) onChange(oldValue, newValue)
            }
        }
    }

    /**
     * Also passes the property, so one callback can serve several delegated properties.
     */
    inline fun <T> distinct(
        initialValue: T,
        crossinline onChange: (property: KProperty<*>, old: T, new: T) -> Unit
    ): ReadWriteProperty<Any?, T> {
        return object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                if (oldValue != newValue) onChange(property, oldValue, newValue)
            }
        }
    }

    fun <T> property(property: KMutableProperty0<T>): PropertyDelegate<T> = PropertyDelegate(property)

    /**
     * A version of [property] which allows the supplied property to be initialized lazily. This is a workaround for
     * cases in which the [property] has not yet been initialized at the time that the delegate is instantiated.
     */
    fun <T> lateProperty(provider: () -> KMutableProperty0<T>): LatePropertyDelegate<T> =
        LatePropertyDelegate(provider)

    fun <T : Any> subject(subject: Subject<T>, default: T): SubjectDelegate<T> = SubjectDelegate(subject, default)

    fun <T> optionalSubject(subject: Subject<T>, default: T? = null): OptionalSubjectDelegate<T> =
        OptionalSubjectDelegate(subject, default)
}
