package com.lorroza.android.files.upload.extensions

import com.lorroza.android.files.upload.Uploadable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Allows an arbitrary file to be uploaded. The mime type must be known before-hand.
 */
fun File.asUploadable(mimeType: String): Uploadable {
    return object : Uploadable {
        override val name: String
            get() = this@asUploadable.name
        override val mimeType: String = mimeType
        /**
         * Re-read on each access, so size follows the file's current length.
         */
        override val size: Long
            get() = this@asUploadable.length()
        /**
         * Each access opens a new FileInputStream, which the caller must close.
         */
        override val inputStream: InputStream
            get() = FileInputStream(this@asUploadable)
    }
}
