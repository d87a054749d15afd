package com.lorroza.android.inventory

/**
 * Implemented by screens and UI elements that can be refreshed.
 */
interface Refreshable {
    /**
     * Takes no arguments and returns nothing, so callers get no completion signal.
     */
    fun onRefresh()
}
