/*
 * Content to upload: its readable stream, name, MIME type and size in bytes.
 */
package com.lorroza.android.files.upload

import java.io.FileNotFoundException
import java.io.InputStream

interface Uploadable {

    @Throws(FileNotFoundException::class)
    fun getInputStream(): InputStream

    fun getName(): String

    fun getMimeType(): String

    fun getSize(): Long

}
