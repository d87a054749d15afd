package com.lorroza.android.media.validation

import java.io.File

/**
 * A classifier and validator for a mime type.
 */
interface Validator {
  /**
   * Reports whether validate applies to this mime type.
   */
  fun canValidate(mimeType: String): Boolean

  /**
   * Validate the supplied file.
   *
   * @throws ValidationException if any error results in the validation step.
   */
  @Throws(ValidationException::class)
  fun validate(mimeType: String, file: File)
}
