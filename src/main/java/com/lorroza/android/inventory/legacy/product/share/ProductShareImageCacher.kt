package com.lorroza.android.inventory.legacy.product.share

import android.content.Context

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

class ProductShareImageCacher @Inject constructor(@ApplicationContext private val context: Context) {
    companion object {
        private const val PRODUCT_SHARE_IMAGE_CACHE_DIRECTORY = "product-share-image-cache"
    }

    /**
     * Caches a list of remote image [Uri]s by URL as local, content-provided [Uri]s to the image
     * files.  Any previously cached files are deleted first.
     *
     * @param imageUris The list of remote image [Uri]s.
     *
     * @return The list of local, content-provided [Uri]s to the image files, in the same order as
     *    [imageUris].
     */
    fun cacheImages(imageUris: List<String>): List<String> {
        // Removes the directory along with every file from the previous call. copyTo recreates it
        // below, so only the latest call's images are kept.
        val cacheDirectory = File(context.cacheDir, PRODUCT_SHARE_IMAGE_CACHE_DIRECTORY).also {
            it.deleteRecursively()
        }


        // submit().get() blocks until Glide finishes each download, so this must be called off the
        // main thread.
        val imageContentUris = imageUris.mapIndexed { index, imageUrl ->
            val imageFile = Glide.with(context)
                .downloadOnly()
                .load(imageUrl)
                .submit()
                .get()

            // Files are named by position, e.g. 0, 1, 2, which keeps the returned order equal to
            // imageUris.
            val cachedFile = File(cacheDirectory, index.toString()).also {
                imageFile.copyTo(it)
            }

            FileProvider
                .getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    cachedFile
                )
                .toString()
        }

        return imageContentUris
    }
}
