package com.lorroza.android.squarespaceapp.util

import io.reactivex.subjects.Subject
import kotlin.reflect.KProperty

/**
 * a mutable observable property that may be null; only non-null values are
 * emitted to the [Subject]
 *
 * @see [kotlin.properties.Delegates.observable]
 * @see [Subject]
 */
class OptionalSubjectDelegate<T>(
    private val subject: Subject<T>,
    private var value: T? = null
) {
    operator fun getValue(
        thisRef: Any?,
        prop: KProperty<*>
    ): T? = value

    operator fun setValue(
        thisRef: Any?,
        prop: KProperty<*>,
        newValue: T?
    ) {
        value = newValue
        // Assigning null clears the stored value but emits nothing, so subscribers are not told of
        // the clear.
        if (newValue != null) {
            subject.onNext(newValue)
        }
    }
}
