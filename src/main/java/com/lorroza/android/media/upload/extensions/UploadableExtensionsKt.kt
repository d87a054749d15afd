/*
 * Adapts a File to Uploadable; size and name are read from the file on every access.
 */
@file:JvmName("UploadableExtensionsKt")

package com.lorroza.android.media.upload.extensions

import com.lorroza.android.media.upload.Uploadable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Converts a File into an Uploadable given the supplied mime type.
 */
fun File.asUploadable(mimeType: String): Uploadable {
  return object: Uploadable {
    override val mimeType: String = mimeType

    override val size: Long
      get() = this@asUploadable.length()

    /**
     * Each read opens a new FileInputStream that the caller must close.
     */
    override val inputStream: InputStream
      get() = FileInputStream(this@asUploadable)

    override val name: String
      get() = this@asUploadable.name
  }
}
