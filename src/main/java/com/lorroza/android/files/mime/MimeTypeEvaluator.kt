/*
 * Guesses a MIME type for a name, a stream or a file using URLConnection's heuristics, returning
 * null when they find nothing.
 */
package com.lorroza.android.files.mime

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URLConnection

class MimeTypeEvaluator {

    fun guessFrom(url: String): String? = URLConnection.guessContentTypeFromName(url)

    fun guessFrom(inputStream: InputStream): String? =
            inputStream.use { URLConnection.guessContentTypeFromStream(it) }

    /**
     * Tries the path's extension first and reads the file's content only when that gives null.
     */
    fun guessFrom(file: File): String? =
            guessFrom(file.absolutePath) ?: guessFrom(BufferedInputStream(FileInputStream(file)))
}
