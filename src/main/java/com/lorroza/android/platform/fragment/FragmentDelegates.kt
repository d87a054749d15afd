package com.lorroza.android.platform.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Property delegates that read a fragment's arguments. Each throws [IllegalArgumentException] when
 * the argument is missing or of another type.
 */
object FragmentDelegates {

    /**
     * The argument under [key] of the fragment that owns the property.
     */
    inline fun <reified T : Any> argument(key: String): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { fragment, _ -> fragment.requireArgument(key) }

    /**
     * The argument under [key] of the fragment that owns the property, passed through [mapper].
     */
    inline fun <reified T : Any, R> argumentMapped(
        key: String,
        crossinline mapper: (T) -> R
    ): ReadOnlyProperty<Fragment, R> =
        ReadOnlyProperty { fragment, _ -> mapper(fragment.requireArgument(key)) }

    /**
     * The argument under [key] of [fragment], passed through [mapper]; read on first use.
     */
    inline fun <reified T : Any, R> argumentMapped(
        fragment: Fragment,
        key: String,
        crossinline mapper: (T) -> R
    ): Lazy<R> = lazy { mapper(fragment.requireArgument(key)) }

    @PublishedApi
    internal inline fun <reified T : Any> Fragment.requireArgument(key: String): T {
        val bundle = requireNotNull(arguments) { "$this has no arguments" }
        require(bundle.containsKey(key)) { "The arguments of $this are missing the key $key" }
        @Suppress("DEPRECATION")
        return requireNotNull(bundle.get(key) as? T) {
            "The argument of $this with key $key is not of type ${T::class}"
        }
    }
}
