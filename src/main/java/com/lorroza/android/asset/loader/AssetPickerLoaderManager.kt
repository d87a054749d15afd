/*
 * Drives the album and image loaders through a LoaderManager and passes their cursors to the two
 * callback properties, which callers set before starting a load. loadAlbums and loadImages restart
 * a loader by its id. onCreateLoader builds the matching loader, reading the album id from the
 * bundle. onLoadFinished routes the result by loader id, replacing null with an empty cursor.
 */
package com.lorroza.android.asset.loader

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.lorroza.android.commons.util.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AssetPickerLoaderManager @Inject constructor(
    private val loaderManager: LoaderManager,
    @ApplicationContext private val context: Context,
) : LoaderManager.LoaderCallbacks<Cursor> {
    var onAlbumsLoaded: (Cursor) -> Unit = {}
    var onImageLoaded: (Cursor) -> Unit = {}
    private val log = Logger(AssetPickerLoaderManager::class)

    /**
     * restartLoader drops any running image load and rebuilds it through onCreateLoader with no
     * bundle, which means images from all albums.
     */
    fun loadImages() {
        loaderManager.restartLoader(
            AssetCursorLoader.LOADER_ID,
            null,
            this,
        )
    }

    fun loadImages(albumId: String = AssetCursorLoader.ALL_IMAGES) {
        val bundle = Bundle()
        bundle.putString(AlbumCursorLoader.ARG_ALBUM_ID, albumId)
        loaderManager.restartLoader(
            AssetCursorLoader.LOADER_ID,
            bundle,
            this,
        )
    }

    fun loadAlbums() {
        loaderManager.restartLoader(AlbumCursorLoader.LOADER_ID, null, this)
    }

    /**
     * Only the image loader is destroyed; the album loader stays registered.
     */
    fun releaseLoader() {
        loaderManager.destroyLoader(AssetCursorLoader.LOADER_ID)
    }

    override fun onCreateLoader(
        id: Int,
        args: Bundle?,
    ): Loader<Cursor> {
        // A missing bundle or key gives an empty id, which AssetCursorLoader treats as no album
        // filter.
        val albumId = args?.getString(AlbumCursorLoader.ARG_ALBUM_ID) ?: ""
        return when (id) {
            AlbumCursorLoader.LOADER_ID -> {
                AlbumCursorLoader.of(context)
            }
            AssetCursorLoader.LOADER_ID -> {
                AssetCursorLoader.of(context, albumId)
            }
            else -> {
                // Any other id throws IllegalStateException.
                error("Unknown loader ID, $id")
            }
        }
    }

    override fun onLoadFinished(
        loader: Loader<Cursor>,
        data: Cursor?,
    ) {
        when (loader.id) {
            AlbumCursorLoader.LOADER_ID -> {
                onAlbumsLoaded(data ?: AlbumCursorLoader.EMPTY)
            }
            AssetCursorLoader.LOADER_ID -> {
                onImageLoaded(data ?: AssetCursorLoader.EMPTY)
            }
        }
    }

    /**
     * This only logs; neither callback is invoked on reset.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        log.info { "The loader has reset for, id=${loader.id}" }
    }
}
