/*
 * Reads, writes and deletes private files in the app's internal storage. It keeps only the
 * application context, so passing in an Activity does not hold that Activity.
 */
package com.lorroza.android.squarespaceapp.util

import android.content.Context
import com.lorroza.android.commons.util.IoUtils

class InternalStorageProvider(context: Context) {
    private val context = context.applicationContext

    fun readFile(fileName: String): String {
        // openFileInput throws FileNotFoundException when the file does not exist.
        return context.openFileInput(fileName).use { inputStream ->
            IoUtils.asString(inputStream)
        }
    }

    fun writeFile(fileName: String, data: String?) {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            // MODE_PRIVATE replaces any old contents, so null data leaves an empty file.
            it.write(data?.toByteArray() ?: ByteArray(0))
        }
    }

    fun deleteFile(fileName: String): Boolean {
        return context.deleteFile(fileName)
    }
}
