/*
 * Guesses a MIME type with URLConnection, either from a name's extension or, for a file, by
 * sniffing the stream's leading bytes.
 */
package com.lorroza.android.media.mime

import java.io.File
import java.io.InputStream
import java.net.URLConnection

class MimeTypeEvaluator {

    fun guessFrom(url: String): String? {
        return URLConnection.guessContentTypeFromName(url)
    }

    fun guessFrom(inputStream: InputStream): String? {
        return inputStream.use { input ->
            URLConnection.guessContentTypeFromStream(input)
        }
    }

    fun guessFrom(file: File): String? {
        // The stream check runs only when the extension gives nothing; buffered() supplies the
        // mark support that sniffing needs.
        return guessFrom(file.absolutePath) ?: guessFrom(file.inputStream().buffered())
    }
}
