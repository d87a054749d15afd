/*
 * Exception that exposes its message string as the data-class property error.
 */
package com.lorroza.android.oauth.utils

data class AuthGenericException(val error: String) : Exception(error)
