/*
 * Describes an upload source: its name, MIME type, byte size and content stream, whose getter may
 * throw FileNotFoundException.
 */
package com.lorroza.android.media.upload

import java.io.FileNotFoundException
import java.io.InputStream

interface Uploadable {
    val name: String
    val mimeType: String
    val size: Long
    val inputStream: InputStream
        @Throws(FileNotFoundException::class)
        get
}
