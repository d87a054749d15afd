/*
 * Base error type; it keeps the original throwable as cause and a type label.
 */
package com.lorroza.android.auth.sentinel

open class InterpretedAuthException(val event: String, val description: String, val wrappedException: Throwable, val type: String) : Exception(wrappedException)
