/*
 * Renders a view into a JPEG file in the cache directory and returns that file; the view must be
 * assigned before snap runs.
 */
package com.lorroza.android.squarespaceapp.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ScreenSnapper @Inject constructor(
    @Named("cache_directory") private val cacheDirectory: File
) {
    var view: View? = null

    suspend fun snap(): File {
        val view = view!!
        val jpegFile = File.createTempFile("screenshot-${System.currentTimeMillis()}", ".jpeg", cacheDirectory)
        // The bitmap takes the view's current size, so a view not yet measured, with zero width or
        // height, makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        with(Canvas(bitmap)) { view.draw(this) }
        FileOutputStream(jpegFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        jpegFile.deleteOnExit()
        return jpegFile
    }
}
