/*
 * Validates image files: it accepts MIME types matching PATTERN_IMAGE and rethrows any failure
 * from ImageUploadUtils as a ValidationException.
 */
package com.lorroza.android.files.validation

import com.lorroza.android.squarespaceapi.utils.ImageUploadUtils
import java.io.File
import java.util.regex.Pattern

class ImageValidator : Validator {
    override fun canValidate(mimeType: String) = PATTERN_IMAGE.matcher(mimeType).matches()

    override fun validate(mimeType: String, file: File) = try {
            ImageUploadUtils.validateImageFile(mimeType, file, file.name)
        } catch (e: Exception) {
            throw ValidationException(e)
        }

    companion object {
        /**
         * Accepts "image" alone or followed by slash segments of lowercase letters, digits,
         * hyphens and dots, so "image/png" matches but "image/svg+xml" and "Image/png" do not.
         */
        val PATTERN_IMAGE: Pattern = Pattern.compile("^(image)(/[a-z0-9-.]{1,127})*$")
    }
}
