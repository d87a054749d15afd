/*
 * Declares one no-argument callback, onRefresh, that implementing types must provide.
 */
package com.lorroza.android.commerce

interface Refreshable {
    fun onRefresh()
}
