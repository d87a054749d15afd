/*
 * Collects factories for property delegates. The two distinct overloads build observable
 * properties whose callback fires only when the new value differs by equals from the old one. The
 * other factories construct the delegate classes for forwarding to another property, for resolving
 * a property on each access, and for pushing values into an RxJava subject.
 */
package com.lorroza.android.commerce.common.util

import io.reactivex.subjects.Subject

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

object ExtendedDelegates {
    inline fun <T> distinct(
            initialValue: T,
            crossinline onChange: (oldValue: T, newValue: T) -> Unit
    ): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            // The new value is already stored here, so an equal assignment keeps it but skips
            // onChange: 3 then 3 calls nothing, 3 then 4 calls onChange(3, 4).
            if (oldValue != newValue) {
                onChange(oldValue, newValue)
            }
        }
    }

    /**
     * Also passes the property, so one callback can serve several properties.
     */
    inline fun <T> distinct(
            initialValue: T,
            crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
    ): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            if (oldValue != newValue) {
                onChange(property, oldValue, newValue)
            }
        }
    }

    fun <T> property(property: KMutableProperty0<T>) = PropertyDelegate(property)

    fun <T> lateProperty(provider: () -> KMutableProperty0<T>) = LatePropertyDelegate(provider)

    fun <T : Any> subject(subject: Subject<T>, default: T) = SubjectDelegate(subject, default)

    fun <T> optionalSubject(subject: Subject<T>, value: T? = null) = OptionalSubjectDelegate(subject, value)
}
