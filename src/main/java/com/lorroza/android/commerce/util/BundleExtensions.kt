/*
 * Builds Bundles from key-value pairs by dispatching on each value's runtime type, and reads them
 * back with reified typed lookups. Writes fail fast with IllegalArgumentException on unsupported
 * types. The readers differ only in how they treat a missing key, a null value or a type mismatch.
 */
package com.lorroza.android.commerce.util

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)

    for ((key, value) in pairs) {
        when (val v = value) {
            // The key is kept with a null value; which put method is used doesn't matter, since
            // the type is not recorded.
            null -> bundle.putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> bundle.putBoolean(key, v)
            is Byte -> bundle.putByte(key, v)
            is Char -> bundle.putChar(key, v)
            is Double -> bundle.putDouble(key, v)
            is Float -> bundle.putFloat(key, v)
            is Int -> bundle.putInt(key, v)
            is Long -> bundle.putLong(key, v)
            is Short -> bundle.putShort(key, v)

            // References
            is Bundle -> bundle.putBundle(key, v)
            is CharSequence -> bundle.putCharSequence(key, v)
            is Parcelable -> bundle.putParcelable(key, v)
            is Binder -> bundle.putBinder(key, v)
            is Size -> bundle.putSize(key, v)
            is SizeF -> bundle.putSizeF(key, v)

            // Scalar arrays
            is BooleanArray -> bundle.putBooleanArray(key, v)
            is ByteArray -> bundle.putByteArray(key, v)
            is CharArray -> bundle.putCharArray(key, v)
            is DoubleArray -> bundle.putDoubleArray(key, v)
            is FloatArray -> bundle.putFloatArray(key, v)
            is IntArray -> bundle.putIntArray(key, v)
            is LongArray -> bundle.putLongArray(key, v)
            is ShortArray -> bundle.putShortArray(key, v)

            // Reference arrays

            is Array<*> -> {
                // A runtime array class always has a component type. It is the declared element
                // type, not the elements' types, so an Array<Any> holding only Strings ends in the
                // else branch.
                val componentType = v::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // Checked before CharSequence because String is a CharSequence and has its own
                    // array slot.
                    String::class.java.isAssignableFrom(componentType) -> {
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Any other Serializable element type stores the whole array as one
                    // Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putSerializable(key, value as Serializable?)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }

            // Last in priority.
            is Serializable -> bundle.putSerializable(key, v)

            else -> {
                // Serializable is tried last so that more specific puts win; for example, a String
                // goes to putCharSequence.
                val valueType = v::class.java.canonicalName
                throw IllegalArgumentException(
                    "Illegal value type $valueType for key \"$key\"")
            }
        }
    }

    return bundle
}

inline fun <reified T> Bundle.getOrThrow(key: String): T {
    require(containsKey(key)) { "Bundle missing key $key" }
    // A stored null and a value of another type both fail with the type message below.
    val value = get(key) as? T
    return requireNotNull(value) { "Bundle value with key $key is not of type ${T::class}" }
}

inline fun <reified T : Any> Bundle.getOrDefault(key: String, default: T): T {
    // A missing key, a null value or a mismatched type all yield default.
    return if (containsKey(key)) (get(key) as? T) ?: default
    else default
}

inline fun <reified T> Bundle.getOrNull(key: String): T? {
    // A missing key, a null value and a type mismatch all give null.
    return if (containsKey(key)) get(key) as? T else null
}
