/*
 * Throwable carrying the parsed submission error response, so callers can read its reason and
 * message.
 */
package com.lorroza.android.commerce.pos.api.submission

class SubmitOrderException(
        val error: SubmitOrderErrorResponse
) : Throwable()
