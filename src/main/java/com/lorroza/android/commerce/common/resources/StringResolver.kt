/*
 * Wraps Resources for string and plural lookups with optional format arguments.
 */
package com.lorroza.android.commerce.common.resources

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

class StringResolver(
        private val resources: Resources
) {
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
        return resources.getString(stringRes, *formatArgs)
    }

    /**
     * Quantity picks the plural form; it is not inserted into the text unless also passed in
     * formatArgs.
     */
    fun getQuantityString(@PluralsRes pluralsRes: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(pluralsRes, quantity, *formatArgs)
    }
}
