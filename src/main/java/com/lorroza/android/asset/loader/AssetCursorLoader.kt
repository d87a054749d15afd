/*
 * Loads image rows from MediaStore's external files table, newest added first, with the id, name,
 * date taken, MIME type and size. selectionOf and selectionArgsOf build the query from the same
 * album id, so placeholders and values line up: the image media type, then each ignored MIME type,
 * then the bucket id when one is given.
 */
package com.lorroza.android.asset.loader

import android.content.Context
import android.database.MatrixCursor
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

class AssetCursorLoader(
    context: Context,
    selection: String?,
    selectionArgs: Array<String>?,
) : CursorLoader(
    context,
    QUERY_URI,
    PROJECTION,
    selection,
    selectionArgs,
    ORDER_BY,
) {
    /**
     * With this no-op the cursor is not reloaded on MediaStore changes, and only a loader restart
     * refreshes it.
     */
    override fun onContentChanged() {
        // Ignore changes
    }

    companion object {
        private val QUERY_URI = MediaStore.Files.getContentUri("external")
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
        )

        internal val EMPTY = MatrixCursor(PROJECTION)

        // Image formats excluded from the query
        private val IGNORED_MIME_TYPES = arrayOf("image/tiff", "image/webp")
        private const val ORDER_BY = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        /**
         * A blank album id makes both selection builders skip the bucket filter, so images from
         * every album are returned.
         */
        const val ALL_IMAGES = ""
        const val LOADER_ID = 1002

        internal fun of(
            context: Context,
            albumId: String,
        ) = AssetCursorLoader(
            context,
            selectionOf(albumId),
            selectionArgsOf(albumId),
        )

        private fun selectionArgsOf(albumId: String): Array<String> {
            val selectionArgs =
                mutableListOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()).apply {
                    addAll(IGNORED_MIME_TYPES)
                }
            if (albumId.isNotBlank()) {
                selectionArgs += albumId
            }
            return selectionArgs.toTypedArray()
        }

        /**
         * Example: with albumId "42" this yields media_type IN (?) AND mime_type NOT IN (?, ?) AND
         * bucket_id = ? AND _size > 0, filled by four args. With a blank id, the bucket clause and
         * its arg are both dropped.
         */
        private fun selectionOf(albumId: String): String {
            // one placeholder per ignored MIME type
            val excludedSelection = IGNORED_MIME_TYPES.joinToString { "?" }
            val imageOnly = albumId.isNotBlank()
            val whereFilter =
                if (imageOnly) " AND bucket_id = ?" else null

            return "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?) " +
                "AND ${MediaStore.Files.FileColumns.MIME_TYPE} NOT IN (" +
                "$excludedSelection)${whereFilter ?: ""} " +
                "AND ${MediaStore.Files.FileColumns.SIZE} > 0"
        }
    }
}
