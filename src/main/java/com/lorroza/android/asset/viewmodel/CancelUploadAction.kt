/*
 * Cancels an upload's job, marks its renderable as Retry, then publishes the renderable's list
 * position through the model.
 */
package com.lorroza.android.asset.viewmodel

import androidx.annotation.VisibleForTesting
import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import com.lorroza.android.asset.ui.renderable.AssetUploadState
import kotlinx.coroutines.Job

@VisibleForTesting
internal class CancelUploadAction(private val job: Job, private val renderable: AssetUploadRenderable, private val model: AssetUploadViewModel) {
    fun run() {
        job.cancel()
        // The state changes before the position is published, so anything reacting to the update
        // reads Retry.
        renderable.state = AssetUploadState.Retry
        model._uploadUpdate.value = renderable.listPosition
    }
}
