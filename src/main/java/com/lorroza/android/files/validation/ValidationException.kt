/*
 * Signals a failed validation and always carries a cause; the one-argument constructor supplies a
 * generic default message.
 */
package com.lorroza.android.files.validation

class ValidationException(message: String, cause: Throwable): Exception(message, cause) {
    constructor(cause: Throwable) : this(DEFAULT_MESSAGE, cause)

    companion object {
        private const val DEFAULT_MESSAGE = "A problem occurred during validation."
    }
}
