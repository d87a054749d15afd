/*
 * Supplies lazy property delegates that read fragment arguments on first access, so the arguments
 * must be set before the first read. The required form throws when the value is absent or
 * mistyped, and the optional forms fall back to null or a default.
 */
package com.lorroza.android.commerce.common.delegates

import androidx.fragment.app.Fragment

/**
 * Reads type-safe arguments passed to a fragment.
 *
 * ```
 *     class MyFragment : Fragment() {
 *
 *         private val name by argument<String>("name")
 *         private val isSpecial by optionalArgument<Boolean>("is_special", false)
 *         private val age by optionalArgument<Int>("age")
 *         ...
 *     }
 * ```
 */
object FragmentDelegates {

    inline fun <reified T : Any> Fragment.argument(key: String) = lazy {
        val args = requireNotNull(arguments) {
            "$this has no arguments"
        }
        try {
            require(args.containsKey(key)) { "Bundle missing key $key" }
            // A key present with a null value passes the containsKey check, then fails the cast
            // and throws as a type mismatch.
            args.get(key) as? T
                ?: throw IllegalArgumentException("Bundle value with key $key is not of type ${T::class}")
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $key. " +
                    "Did you create the Fragment using its static create method?",
                e
            )
        }
    }

    inline fun <reified T> Fragment.optionalArgument(key: String) = lazy {
        arguments?.takeIf { it.containsKey(key) }?.get(key) as? T
    }

    inline fun <reified T : Any> Fragment.optionalArgument(key: String, default: T) = lazy {
        // A stored value of another type also yields the default.
        arguments?.takeIf { it.containsKey(key) }?.get(key) as? T ?: default
    }
}
