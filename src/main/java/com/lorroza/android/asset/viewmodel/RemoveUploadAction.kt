/*
 * Cancels an upload job only while it is active, then has the model remove the renderable's item.
 */
package com.lorroza.android.asset.viewmodel

import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import kotlinx.coroutines.Job

internal class RemoveUploadAction(private val job: Job, private val model: AssetUploadViewModel, private val renderable: AssetUploadRenderable) {
    fun run() {
        if (job.isActive) {
            job.cancel()
        }
        model.removeItem(renderable)
    }
}
