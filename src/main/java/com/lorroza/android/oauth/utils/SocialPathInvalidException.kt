/*
 * Uses the rejected path, which may be null, as the exception message.
 */
package com.lorroza.android.oauth.utils

data class SocialPathInvalidException(private val path: String?) : Exception(path)
