/*
 * Turns a raw upload fraction into a percentage and, on mainDispatcher, moves the row to Progress
 * or, from 98 upward, to AwaitingResult.
 */
package com.lorroza.android.asset.viewmodel

import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import com.lorroza.android.asset.ui.renderable.AssetUploadState
import kotlinx.coroutines.withContext

internal suspend fun AssetUploadViewModel.updateProgressStep(rawProgress: Double, renderable: AssetUploadRenderable) {
    // Truncates without adding one, unlike updateProgress: 0.975 gives 97 and stays Progress,
    // while 0.985 gives 98.
    val progress = (rawProgress * 100).toInt()
    withContext(mainDispatcher) {
        // At 98% the upload is treated as awaiting the server result
        if (progress >= 98) {
            renderable.state = AssetUploadState.AwaitingResult
            _uploadUpdate.value = renderable.listPosition
            // Leaving Progress is what can leave no row in Progress, Error or Retry, so this
            // branch rechecks the cancel-remaining button.
            checkToDisableCancelRemaining()
        } else {
            renderable.state = AssetUploadState.Progress(progress)
            _uploadUpdate.value = renderable.listPosition
        }
    }
}
