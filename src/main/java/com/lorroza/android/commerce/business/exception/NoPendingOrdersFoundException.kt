/*
 * Unchecked exception with no message or cause, so only its type carries meaning.
 */
package com.lorroza.android.commerce.business.exception

class NoPendingOrdersFoundException: RuntimeException()
