/*
 * Claims image mime types and checks files through ImageUploadUtils, rewrapping any failure as a
 * ValidationException.
 */
package com.lorroza.android.media.validation

import com.lorroza.android.squarespaceapi.utils.ImageUploadUtils
import java.io.File
import java.util.regex.Pattern

class ImageValidator : Validator {
  override fun canValidate(mimeType: String): Boolean {
    return PATTERN_IMAGE.matcher(mimeType).matches()
  }

  override fun validate(mimeType: String, file: File) {
    try {
      ImageUploadUtils.validateImageFile(mimeType, file, file.name)
    }
    catch (e: Exception) {
      throw ValidationException(e)
    }
  }

  companion object {
    /**
     * Case-sensitive: matches "image" or "image/png" but not "Image/png" or "image/svg+xml".
     */
    val PATTERN_IMAGE: Pattern = Pattern.compile("^(image)(/[a-z0-9-.]{1,127})*$")
  }
}
