/*
 * InterpretedAuthException whose type is always "recoverable".
 */
package com.lorroza.android.auth.sentinel

class RecoverableAuthException(event: String, description: String, wrappedException: Throwable) : InterpretedAuthException(event, description, wrappedException, "recoverable")
