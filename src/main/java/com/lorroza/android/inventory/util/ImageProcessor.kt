/*
 * Checks and converts image URIs. validateUri guesses a mime type from the URI text and runs each
 * validator that accepts that type against the URI's file, throwing ValidationException when a
 * check fails. runImageServiceCompatibilityProcessor guesses the type from the file itself and,
 * when the compatibility processor accepts that type, returns the processed URI. Any failure there
 * is logged and the input URI is returned.
 */
package com.lorroza.android.inventory.util

import android.net.Uri

import androidx.core.net.toFile

import com.lorroza.android.files.converters.image.ImageServiceCompatibilityProcessor
import com.lorroza.android.media.mime.MimeTypeEvaluator
import com.lorroza.android.media.validation.ImageValidator
import com.lorroza.android.media.validation.ValidationException
import com.lorroza.android.media.validation.Validator
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create

import java.io.IOException

import javax.inject.Inject

/**
 * Class to encapsulate dependencies to process and validate selected image uris
 */
internal class ImageProcessor @Inject constructor(
    opEventLogger: OpEventLogger,
    loggerFactory: Logger.Factory
) {

    private val imageServiceCompatibilityProcessor = ImageServiceCompatibilityProcessor(opEventLogger)

    private val mimeTypeEvaluator = MimeTypeEvaluator()

    private val DEFAULT_MIMETYPE = ""
    private val validators: List<Validator> = listOf(ImageValidator())

    private val logger = loggerFactory.create(this)

    /**
     * validateUri compares the Uri mimetype to a list of available validators and, if discovered, performs validation
     * on the image.
     *
     *  This throws a [ValidationException] if validation isn't passed.
     */
    @Throws(ValidationException::class)
    fun validateUri(uri: Uri): Uri {
        // A null guess falls back to DEFAULT_MIMETYPE, so the filter always gets a non-null type.
        val mimeType = mimeTypeEvaluator.guessFrom(uri.toString()) ?: DEFAULT_MIMETYPE
        // toFile is reached only when a validator matches, and androidx toFile throws for URIs
        // without a file scheme.
        validators
            .filter { it.canValidate(mimeType) }
            .forEach { it.validate(mimeType, uri.toFile()) }

        return uri
    }

    @Throws(IOException::class)
    private fun processImageForCompatibility(uri: Uri): Uri {
        val mimeType = mimeTypeEvaluator.guessFrom(uri.toFile())

        // A null type, or one the processor can't handle, leaves the URI unchanged.
        return if (mimeType != null && imageServiceCompatibilityProcessor.canProcessMimeType(mimeType))
            imageServiceCompatibilityProcessor.process(uri)
        else uri
    }

    fun runImageServiceCompatibilityProcessor(imageUri: Uri): Uri {
        // runCatching catches IOException and any other failure, including toFile on a non-file
        // URI. It logs the error and falls back to the original URI.
        return runCatching {
            processImageForCompatibility(imageUri)
        }.onFailure { exception ->
            logger.error(exception, exception.localizedMessage ?: "Error caught inside runImageServiceCompatibilityProcessor")
        }.getOrNull() ?: imageUri
    }
}
