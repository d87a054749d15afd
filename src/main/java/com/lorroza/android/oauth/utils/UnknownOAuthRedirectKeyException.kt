/*
 * The message is the key's toString, so a null key gives the message "null".
 */
package com.lorroza.android.oauth.utils

data class UnknownOAuthRedirectKeyException(private val redirectKey: String?) : Exception(redirectKey.toString())
