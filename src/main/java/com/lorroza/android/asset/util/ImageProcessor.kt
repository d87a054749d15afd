/*
 * Prepares local image files for upload in two separate steps that callers chain. One step
 * converts an image into a form the image service accepts when its type allows it. The other runs
 * every matching validator against the file. Both steps take and return a Uri, and both read it
 * through toFile, so the Uri must use the file scheme. A failed conversion is logged and falls
 * back to the input, but validation is not guarded here.
 */
package com.lorroza.android.asset.util

import android.net.Uri
import androidx.core.net.toFile
import com.lorroza.android.files.converters.image.ImageServiceCompatibilityProcessor
import com.lorroza.android.files.mime.MimeTypeEvaluator
import com.lorroza.android.files.validation.ImageValidator
import com.lorroza.android.files.validation.Validator
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import javax.inject.Inject

class ImageProcessor @Inject constructor(
    opEventLogger: OpEventLogger,
    loggerFactory: Logger.Factory,
) {
    private val imageServiceCompatibilityProcessor: ImageServiceCompatibilityProcessor =
        ImageServiceCompatibilityProcessor(opEventLogger)

    private val mimeTypeEvaluator: MimeTypeEvaluator = MimeTypeEvaluator()
    private val DEFAULT_MIMETYPE: String = ""

    private val validators: List<Validator> = listOf(
        ImageValidator()
    )

    private val logger: Logger = loggerFactory.create(this)

    fun validateUri(uri: Uri): Uri {
        // The type here is guessed from the uri text, while the conversion step guesses it from
        // the file itself.
        val mimeType = mimeTypeEvaluator.guessFrom(uri.toString()) ?: DEFAULT_MIMETYPE
        // Only validators that claim this type run, and the returned list is discarded. The uri
        // comes back unchanged so the call can be chained.
        validators
            .filter { it.canValidate(mimeType) }
            .onEach { it.validate(mimeType, uri.toFile()) }
        return uri
    }

    private fun processImageForCompatibility(imageUri: Uri): Uri {
        // Conversion happens only when a type is found and the processor supports it; an unknown
        // or unsupported type passes the uri through as is.
        val mimeType = mimeTypeEvaluator.guessFrom(imageUri.toFile())
        return if (mimeType != null && imageServiceCompatibilityProcessor.canProcessMimeType(mimeType)) {
            imageServiceCompatibilityProcessor.process(imageUri)
        } else {
            imageUri
        }
    }

    fun runImageServiceCompatibilityProcessor(imageUri: Uri): Uri {
        // Any throwable from the conversion is logged and the original uri is returned, so a
        // failed conversion leaves the caller with the unconverted image.
        return runCatching { processImageForCompatibility(imageUri) }
            .onFailure {
                logger.error(it, it.localizedMessage ?: "Error caught inside runImageServiceCompatibilityProcessor")
            }
            .getOrDefault(imageUri)
    }
}
