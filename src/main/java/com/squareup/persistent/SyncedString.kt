package com.squareup.persistent

import com.squareup.util.Strings
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.text.Charsets

/**
 * A small, atomic, and durable string, backed by a file.
 *
 * Notes:
 * * Only the first line of the file is read back.
 * * Writes go to a temp file in the same directory, which is then renamed over the file.
 */
public class SyncedString(
  private val file: File
) {
  public fun set(value: String?) {
    // A null value is stored as an empty file.
    val bytes = value?.let { Strings.getBytes(it) } ?: ByteArray(0)

    writeBytes(bytes)
  }

  public fun get(): String {
    // A missing or empty file reads as "", so set(null) and set("") both read back as "".
    if (!file.exists() || file.length() <= 0L) return ""
    try {
      BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8), 128).use { reader ->
        return reader.readLine()
      }
    } catch (ex: IOException) {
      // IO failures surface unchecked, so callers need no IOException handling.
      throw IllegalStateException(ex)
    }
  }

  private fun writeBytes(data: ByteArray) {
    var tmp: File? = null

    try {
      // The temp file sits in the target's own directory so the rename never has to cross
      // filesystems.
      tmp = File.createTempFile(file.name, "NEW", file.parentFile)
      tmp.deleteOnExit()

      // If we fail to write to tmp, the original file is untouched.
      // If we fail to rename to dst, then we know tmp exists with the new content.
      FileOutputStream(tmp).use { out ->
        out.write(data)
        // Syncs the file content to storage before the rename, so the renamed file already holds
        // every written byte; metadata is not forced.
        out.channel.force(/* metaData= */ false)
        if (!tmp.renameTo(file)) {
          error("Failed to rename $tmp to $file.")
        }
      }
    } catch (ex: IOException) {
      // Building this message calls tmp.delete(), so the temp file is removed as the error is
      // raised.
      throw IllegalStateException(
          "Error writing: had tmp? ${tmp != null} removed tmp? ${tmp?.delete() == true}",
          ex
      )
    }
  }
}
