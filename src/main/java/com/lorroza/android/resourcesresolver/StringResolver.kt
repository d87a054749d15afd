package com.lorroza.android.resourcesresolver

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Accesses string resources.
 *
 *  Example resource:
 *    // res/values/strings.xml
 *    <string name="library_kotlin_authorWebsite">https://kotlinlang.org</string>
 *
 *  To reference the resource:
 *    R.string.library_kotlin_authorWebsite
 *
 * @param resources The resources object is of type android.content.res.Resources
 *                  specific to the application context
 */
class StringResolver(private val resources: Resources) {
    fun getString(
        @StringRes stringRes: Int
    ): String = resources.getString(stringRes)

    /**
     * formatArgs follow String.format rules, so their count and types must match the placeholders.
     */
    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
        resources.getString(stringRes, *formatArgs)

    /**
     * quantity only selects the plural form; pass it again in formatArgs to show it, e.g. (id, 3,
     * 3).
     */
    fun getQuantityString(
        @PluralsRes pluralsRes: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String = resources.getQuantityString(pluralsRes, quantity, *formatArgs)
}
