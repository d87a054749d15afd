/*
 * Exception with a message string and an optional wrapped cause.
 */
package com.lorroza.android.oauth.utils

@Suppress("MemberVisibilityCanBePrivate")
data class SocialAuthGenericException(
    val error: String,
    private val exception: Exception? = null
) : Exception(error, exception)
