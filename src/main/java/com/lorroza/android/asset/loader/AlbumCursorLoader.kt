/*
 * Queries MediaStore's external files table for images with a nonzero size and a bucket name,
 * returning the id, bucket id and bucket name sorted by bucket name, for the album list. The
 * companion supplies the URI, columns, selection and ordering to the CursorLoader constructor.
 * EMPTY has matching columns and is handed out when a load yields null.
 */
package com.lorroza.android.asset.loader

import android.content.Context
import android.database.MatrixCursor
import android.os.Build
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

class AlbumCursorLoader(
    context: Context,
) : CursorLoader(
    context,
    QUERY_URI,
    PROJECTION,
    selection,
    SELECTION_ARGS,
    BUCKET_ORDER_BY,
) {

    /**
     * CursorLoader normally reloads when the observed content changes, but with this no-op the
     * loaded cursor stays until the loader is restarted.
     */
    override fun onContentChanged() {
        // Ignore changes
    }

    companion object {
        const val LOADER_ID = 1001
        const val ARG_ALBUM_ID = "album_id"
        private val QUERY_URI = MediaStore.Files.getContentUri("external")
        private const val COLUMN_BUCKET_ID = "bucket_id"
        private const val COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name"
        private const val BUCKET_ORDER_BY = "$COLUMN_BUCKET_DISPLAY_NAME"
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            COLUMN_BUCKET_ID,
            COLUMN_BUCKET_DISPLAY_NAME,
        )

        /**
         * A single shared cursor with no rows but the same columns as a real result.
         */
        internal val EMPTY = MatrixCursor(PROJECTION)

        private val SELECTION_ARGS =
            arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())

        // Before Q the selection is closed early so that a GROUP BY clause can be appended
        private val selection: String
            get() {
                // On Q and later no grouping is added, so each matching image yields its own row.
                // Below Q, the appended GROUP BY collapses them to one row per bucket_id.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.MediaColumns.SIZE}>0 AND ${COLUMN_BUCKET_DISPLAY_NAME} IS NOT NULL"
                } else {
                    "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.MediaColumns.SIZE}>0 AND ${COLUMN_BUCKET_DISPLAY_NAME} IS NOT NULL) GROUP BY ($COLUMN_BUCKET_ID"
                }
            }

        internal fun of(context: Context) = AlbumCursorLoader(context)
    }
}
