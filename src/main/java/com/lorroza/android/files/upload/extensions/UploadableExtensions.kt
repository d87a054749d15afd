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
        override fun getName(): String = this@asUploadable.name
        override fun getMimeType(): String = mimeType
        /**
         * Re-read on each access, so size follows the file's current length.
         */
        override fun getSize(): Long = this@asUploadable.length()
        /**
         * Each access opens a new FileInputStream, which the caller must close.
         */
        override fun getInputStream(): InputStream = FileInputStream(this@asUploadable)
    }
}
