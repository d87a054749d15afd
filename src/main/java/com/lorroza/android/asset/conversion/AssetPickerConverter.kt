/*
 * Turns MediaStore image cursor rows into picker renderables: album rows become AlbumRenderable
 * from the bucket id and name, and image rows become AssetPickerRenderable with a content URI,
 * selection state and a select callback. Both public methods read every row by position and drop
 * any later row whose id was already seen.
 */
package com.lorroza.android.asset.conversion

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.lorroza.android.asset.ui.renderable.AlbumRenderable
import com.lorroza.android.asset.ui.renderable.AssetPickerRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import javax.inject.Inject

class AssetPickerConverter @Inject constructor() {

    fun toAlbumRenderables(cursor: Cursor): List<AlbumRenderable> {
        // A closed cursor gives an empty list instead of failing when it is read.
        if (cursor.isClosed) {
            return emptyList()
        }
        // Rows that moveToPosition cannot reach are skipped, while a column missing from the
        // cursor makes getColumnIndexOrThrow throw.
        val columns = (0 until cursor.count).mapNotNull {
            if (cursor.moveToPosition(it)) toAlbumRenderable(cursor) else null
        }

        // Remove duplicate ids.
        val ids = HashSet<Long?>()
        // HashSet.add returns false for an id that is already present, so only the first row for
        // each bucket is kept; for example, ids 5, 7, 5 give two albums.
        return columns.filter { ids.add(it.id) }
    }

    fun toImageRenderables(
        cursor: Cursor,
        selectedUris: Set<Uri>,
        onImageSelected: (AssetPickerRenderable) -> Unit
    ): List<AssetPickerRenderable> {
        if (cursor.isClosed) {
            return emptyList()
        }
        val columns = (0 until cursor.count).mapNotNull {
            if (cursor.moveToPosition(it)) {
                toImageRenderable(cursor, selectedUris) { renderable ->
                    onImageSelected(renderable)
                }
            } else {
                null
            }
        }

        // Remove duplicate ids.
        val ids = HashSet<Long?>()
        return columns.filter { ids.add(it.id) }
    }

    private fun toImageRenderable(
        cursor: Cursor,
        selectedUris: Set<Uri>,
        onImageSelected: (AssetPickerRenderable) -> Unit
    ): AssetPickerRenderable {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
        val assetUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        // Selection is matched on the rebuilt external-images content URI, so selectedUris must
        // hold URIs in that same form.
        val selected = assetUri in selectedUris
        val assetDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN))
        val contentType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE))
        val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE))
        // The lambda captures the renderable built here, so onSelected reports that exact instance
        // to the caller.
        return AssetPickerRenderable(id, assetUri, assetDate, contentType, size, selected).also { renderable ->
            renderable.onSelected = { onImageSelected(renderable) }
        }
    }

    private fun toAlbumRenderable(cursor: Cursor): AlbumRenderable {
        val bucketId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID))
        val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
        val text = TextRenderable.Literal(displayName)
        return AlbumRenderable(bucketId, text)
    }
}
