/*
 * Lazy delegates that read values from an Activity's launching intent extras, evaluated on first
 * access.
 */
package com.lorroza.android.core.fragment

import android.app.Activity

inline fun <reified T: Any, reified R: Any> Activity.argumentMapped(
    key: String,
    crossinline mapper: (T) -> R
): Lazy<R> = lazy { mapper(this.argument<T>(key).value) }

/**
 * On first access, absent extras throw at once; a missing key or a null or mistyped value is
 * rethrown as IllegalArgumentException carrying the original failure.
 */
inline fun <reified T: Any> Activity.argument(key: String): Lazy<T> = lazy {
    val extras = this.intent.extras ?: throw IllegalArgumentException("$this has no arguments")
    runCatching {
        require(extras.containsKey(key)) { "Bundle missing key $key" }
        extras.get(key) as? T  ?: throw IllegalArgumentException(
            "Bundle value with key $key is not of type ${T::class}"
        )
    }.getOrElse {
        throw IllegalArgumentException(
            "The arguments of $this are missing the expected argument with key $key. " +
                    "Did you create the Fragment using its static create method?",
            it
        )
    }
}

/**
 * Yields null instead of throwing when the intent, extras or key is missing or the value isn't a
 * T.
 */
inline fun <reified T: Any?> Activity.optionalArgument(key: String): Lazy<T?> = lazy {
    val extras = this.intent?.extras
    (if (extras != null && extras.containsKey(key)) extras.get(key) else null) as? T
}
