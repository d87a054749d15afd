/*
 * Prepares picked image URIs for upload: each URI becomes a renderable keyed by its string form
 * and tagged with its list index, and each renderable becomes an AssetUploadConfig that pairs it
 * with a multipart body from MediaServiceUploader.
 */
package com.lorroza.android.asset.conversion

import android.net.Uri
import com.lorroza.android.asset.model.AssetUploadConfig
import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import com.lorroza.android.asset.util.MediaServiceUploader
import javax.inject.Inject

class AssetUploadConverter @Inject constructor(
    private val mediaServiceUploader: MediaServiceUploader
) {

    fun toRenderables(uriList: List<Uri>): List<AssetUploadRenderable> {
        // listPosition is the index in uriList, so the first URI gets 0.
        return uriList.mapIndexed { index, uri ->
            AssetUploadRenderable(
                id = uri.toString(),
                imageUri = uri,
                listPosition = index
            )
        }
    }

    fun toUploadConfigs(
        renderables: List<AssetUploadRenderable>,
        callback: (renderable: AssetUploadRenderable, progress: Double) -> Unit
    ): List<AssetUploadConfig> {
        // Each per-item progress lambda adds its renderable, so one shared callback can tell the
        // uploads apart.
        return renderables.map { renderable ->
            toUploadConfig(renderable) { progress -> callback(renderable, progress) }
        }
    }

    private fun toUploadConfig(
        renderable: AssetUploadRenderable,
        onProgress: (progress: Double) -> Unit
    ) = AssetUploadConfig(
        multiPart = mediaServiceUploader.buildImageMultiPartBody(renderable.imageUri, onProgress),
        renderable = renderable
    )
}
