/*
 * Declares one operation that maps a destination string to a wrapped URL string.
 */
package com.lorroza.android.mobileweb.network

interface UrlDecorator {

  fun wrap(destination: String): String
}
