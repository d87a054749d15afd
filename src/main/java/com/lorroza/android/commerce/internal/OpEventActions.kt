/*
 * Holds compile-time string constants for action names, inlined at each use.
 */
package com.lorroza.android.commerce.internal

object OpEventActions {
    const val SEARCH = "search"
    const val UPDATE = "update"

    const val VIEWONE = "viewone"
    const val VIEWALL = "viewall"
}
