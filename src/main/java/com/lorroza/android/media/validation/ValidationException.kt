/*
 * Validation failure that always wraps a cause, using a default message if none is given.
 */
package com.lorroza.android.media.validation

class ValidationException(message: String, cause: Throwable) : Exception(message, cause) {
  constructor(cause: Throwable) : this(DEFAULT_MESSAGE, cause)

  companion object {
    private const val DEFAULT_MESSAGE = "A problem occurred during validation."
  }
}
