package com.lorroza.android.tracker2

/**
 * Exception meant to be thrown on regular response error in [TrackerEventProcessor]. This
 * exception is thrown for HTTP server response (e.g., 4xx or 5xx).
 */
class TrackerException(
    errorString: String,
    val responseCode: Int,
    val responseBody: String?,
) : Exception("$errorString; responseCode: $responseCode; responseBody: $responseBody") {

    /**
     * Only HTTP 400 counts as a validation error; other 4xx and 5xx codes return false.
     */
    fun isValidationError(): Boolean {
        return responseCode == 400
    }
}
