/*
 * Holds a nullable value and emits each non-null assignment to the subject. Assigning null clears
 * the value without emitting.
 */
package com.lorroza.android.commerce.util

import io.reactivex.subjects.Subject
import kotlin.reflect.KProperty

class OptionalSubjectDelegate<T>(private val subject: Subject<T>, private var value: T? = null) {

    operator fun getValue(thisRef: Any?, prop: KProperty<*>) = value
    operator fun setValue(thisRef: Any?, prop: KProperty<*>, value: T?) {
        this.value = value
        value?.also(subject::onNext)
    }
}
