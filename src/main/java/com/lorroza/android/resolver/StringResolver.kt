package com.lorroza.android.resolver

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * This class resolves string references into their corresponding strings.
 */
class StringResolver(private val resources: Resources) {

    /**
     * Resolves the string reference to the corresponding string from the resources.
     */
    fun getString(@StringRes stringRes: Int): String {
        return resources.getString(stringRes)
    }

    /**
     * Resolves the string reference, replacing occurrences of the format markers with instances of
     * [formatArgs].
     */
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
        // The spread operator forwards each argument separately; without it the array would fill a
        // single format marker.
        return resources.getString(stringRes, *formatArgs)
    }

    /**
     * Resolves the plurals reference to the form matching the [quantity], replacing format markers
     * with instances of [formatArgs].
     */
    fun getQuantityString(@PluralsRes pluralsRes: Int, quantity: Int, vararg formatArgs: Any): String {
        // quantity only picks the plural form. To show the number in the text, pass it in
        // formatArgs as well, as in getQuantityString(res, 3, 3).
        return resources.getQuantityString(pluralsRes, quantity, *formatArgs)
    }
}
