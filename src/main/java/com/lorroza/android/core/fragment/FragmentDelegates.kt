/*
 * Lazy delegates that read a Fragment's arguments bundle on first access, in required, mapped and
 * optional forms.
 */
package com.lorroza.android.core.fragment

import androidx.fragment.app.Fragment

object FragmentDelegates {

    /**
     * Absent arguments throw at once; a missing key or a null or mistyped value is rethrown as
     * IllegalArgumentException wrapping the original failure.
     */
    inline fun <reified T: Any?> Fragment.argument(key: String): Lazy<T> = lazy {
        val bundle = this.arguments ?: throw IllegalArgumentException("$this has no arguments")
        runCatching {
            require(bundle.containsKey(key)) { "Bundle missing key $key" }
            bundle.get(key) as? T  ?: throw IllegalArgumentException(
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
     * The mapper runs once, on first access, and the lazy caches its result.
     */
    inline fun <reified T: Any, reified R: Any?> Fragment.argumentMapped(
        key: String,
        crossinline mapper: (T) -> R
    ): Lazy<R> = lazy { mapper(argument<T>(key).value) }

    inline fun <reified T: Any?> Fragment.optionalArgument(
        key: String
    ): Lazy<T?> = lazy {
        val args = arguments
        (if (args != null && args.containsKey(key)) args.get(key) else null) as? T
    }

    /**
     * Falls back to default when arguments or key are missing, or the stored value is null or not
     * a T.
     */
    inline fun <reified T: Any> Fragment.optionalArgument(
        key: String,
        default: T
    ): Lazy<T> = lazy {
        val args = arguments
        val value = if (args != null && args.containsKey(key)) args.get(key) else null
        (value as? T) ?: default
    }
}
