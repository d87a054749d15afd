package com.lorroza.android.commons.app.navigation

/**
 * Lets an implementer communicate whether or not it has handled a back press event.
 * Returning `true` if it has or returning `false` if it hasn't.
 */
interface SupportsBackNavigation {

    /**
     * Determines whether the implementer has handled a back press or not.
     *
     * @return `true` if handled, `false` otherwise
     */
    fun handleBackPress(): Boolean

}
