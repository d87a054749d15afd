/*
 * Result of the screenshot load: a URL string or not found.
 */
package com.lorroza.android.squarespaceapp.viewmodel

sealed class Screenshot {
    data class Data(val url: String) : Screenshot()
    object NotFound : Screenshot()
}
