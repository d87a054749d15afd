/*
 * canProcessMimeType decides which types to send here. process then needs a file Uri, decodes the
 * whole image into a Bitmap, writes it at quality 90 and frees the pixels before returning. A
 * decode failure is logged through OpEventLogger with fixed feature and action names, then thrown
 * as an IOException.
 */
package com.lorroza.android.files.converters.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.lorroza.android.tracker.operational.OpEventLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Re-encodes images the image service can't read (HEIC, HEIF, WebP) as JPEG files beside the
 * original, and returns the new file's Uri.
 */
class ImageServiceCompatibilityProcessor(private val opEventLogger: OpEventLogger) {

    /**
     * Matching ignores case, so "image/HEIC" counts as convertible.
     */
    fun canProcessMimeType(mimeType: String): Boolean = mimeType.lowercase() in CONVERTIBLE_MIME_TYPES

    @Throws(IOException::class)
    fun process(uri: Uri): Uri {
        // Only Uris with a path work; a null path throws IllegalArgumentException rather than
        // IOException.
        val source = File(requireNotNull(uri.path) { "Not a file Uri: $uri" })
        val bitmap = BitmapFactory.decodeFile(source.absolutePath)
        if (bitmap == null) {
            opEventLogger.error(feature = FEATURE, action = ACTION, error = "Unable to decode ${source.name}")
            throw IOException("Unable to decode ${source.name}")
        }
        // For /cache/photo.heic the target is /cache/photo.jpg, and an existing file of that name
        // is overwritten.
        val target = File(source.parentFile, source.nameWithoutExtension + JPEG_EXTENSION)
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        bitmap.recycle()
        return Uri.fromFile(target)
    }

    private companion object {
        val CONVERTIBLE_MIME_TYPES = setOf("image/heic", "image/heif", "image/webp")
        const val JPEG_EXTENSION = ".jpg"
        const val JPEG_QUALITY = 90
        const val FEATURE = "image_service_compatibility"
        const val ACTION = "convert_to_jpeg"
    }
}
