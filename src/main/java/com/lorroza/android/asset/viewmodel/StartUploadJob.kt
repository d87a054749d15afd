/*
 * Builds upload configs from the rows, routes their progress to updateProgress, then starts the
 * uploads through initUpload.
 */
package com.lorroza.android.asset.viewmodel

import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable

internal suspend fun AssetUploadViewModel.startUploadJob(renderableList: List<AssetUploadRenderable>) {
    val list = assetUploadConverter.toUploadConfigs(renderableList) { renderable, progress ->
        updateProgress(renderable, progress)
    }
    initUpload(list)
}
