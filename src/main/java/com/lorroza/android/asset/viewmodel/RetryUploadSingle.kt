/*
 * Re-runs one config's upload inside the caller's coroutine.
 */
package com.lorroza.android.asset.viewmodel

import com.lorroza.android.asset.model.AssetUploadConfig

internal suspend fun AssetUploadViewModel.retryUploadSingle(uploadConfig: AssetUploadConfig) {
    uploadSingleFile(uploadConfig.multiPart, uploadConfig.renderable)
}
