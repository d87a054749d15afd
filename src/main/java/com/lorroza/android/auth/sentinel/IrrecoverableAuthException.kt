/*
 * InterpretedAuthException whose type is always "irrecoverable".
 */
package com.lorroza.android.auth.sentinel

class IrrecoverableAuthException(event: String, description: String, wrappedException: Throwable) : InterpretedAuthException(event, description, wrappedException, "irrecoverable")
