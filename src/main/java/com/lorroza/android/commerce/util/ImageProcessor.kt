/*
 * Checks image URIs against MIME-type validators and passes supported images through a
 * compatibility processor. validateUri guesses the type from the URI string and runs each
 * validator that accepts that type on the backing file, throwing ValidationException on failure.
 * runImageServiceCompatibilityProcessor guesses the type from the file, processes only types the
 * processor supports, and returns the original URI if anything fails.
 */
package com.lorroza.android.commerce.util

import android.net.Uri
import androidx.core.net.toFile
import com.lorroza.android.files.converters.image.ImageServiceCompatibilityProcessor
import com.lorroza.android.files.mime.MimeTypeEvaluator
import com.lorroza.android.files.validation.ImageValidator
import com.lorroza.android.files.validation.ValidationException
import com.lorroza.android.files.validation.Validator
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import javax.inject.Inject

class ImageProcessor @Inject constructor(opEventLogger: OpEventLogger, loggerFactory: Logger.Factory) {

    private val imageServiceCompatibilityProcessor: ImageServiceCompatibilityProcessor =
        ImageServiceCompatibilityProcessor(opEventLogger)
    private val mimeTypeEvaluator = MimeTypeEvaluator()

    private val DEFAULT_MIMETYPE = ""

    private val validators = listOf<Validator>(ImageValidator())

    private val logger: Logger = loggerFactory.create(this)

    @Throws(ValidationException::class)
    fun validateUri(uri: Uri): Uri {
        val mimeType: String = mimeTypeEvaluator.guessFrom(uri.toString()) ?: DEFAULT_MIMETYPE
        // With no matching validator the URI is returned unchecked.
        val matchingValidators = validators.filter { it.canValidate(mimeType) }

        matchingValidators.forEach {
            // toFile accepts only file-scheme URIs and throws IllegalArgumentException for any
            // other scheme.
            it.validate(mimeType, uri.toFile())
        }
        return uri
    }

    private fun processImageForCompatibility(uri: Uri): Uri =
        mimeTypeEvaluator.guessFrom(uri.toFile())
            .takeIf { it != null && imageServiceCompatibilityProcessor.canProcessMimeType(it) }
            ?.let { imageServiceCompatibilityProcessor.process(uri) }
            ?: uri

    /**
     * Any failure, including toFile on a non-file URI, is logged and answered with the input URI.
     */
    fun runImageServiceCompatibilityProcessor(imageUri: Uri): Uri =
        runCatching { processImageForCompatibility(imageUri) }
            .onFailure { logger.error(it, it.localizedMessage ?: "Error caught inside runImageServiceCompatibilityProcessor") }
            .getOrNull() ?: imageUri
}
