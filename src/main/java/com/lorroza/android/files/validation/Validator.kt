package com.lorroza.android.files.validation

import java.io.File

interface Validator {
    /**
     * Reports whether validate applies to files of this mime type.
     */
    fun canValidate(mimeType: String): Boolean

    /**
     * Implementations should throw ValidationException if the given file is invalid.
     */
    @Throws(ValidationException::class)
    fun validate(mimeType: String, file: File)
}
