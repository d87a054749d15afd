/*
 * Declares one operation that turns a destination URL into another URL string.
 */
package com.lorroza.android.squarespaceapp.ui.views.webview

interface UrlDecorator {

    fun wrap(destination: String): String
}
