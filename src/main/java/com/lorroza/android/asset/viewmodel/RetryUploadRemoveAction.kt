package com.lorroza.android.asset.viewmodel

import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import kotlinx.coroutines.Deferred

/**
 * A function that calls [AssetUploadViewModel.onRemove] with the new job of a retried upload and its renderable.
 */
internal class RetryUploadRemoveAction(
    private val model: AssetUploadViewModel,
    private val newJob: Deferred<Unit>,
    private val renderable: AssetUploadRenderable,
) : () -> Unit {
    /**
     * Passes the retried job, so removal targets the upload started by the retry rather than the
     * failed one.
     */
    override fun invoke() {
        model.onRemove(newJob, renderable)
    }
}
