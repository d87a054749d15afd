package com.lorroza.android.asset.viewmodel

import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import kotlinx.coroutines.Deferred

/**
 * A function that calls [AssetUploadViewModel.onCancel] with the new job of a retried upload and its renderable.
 */
internal class RetryUploadCancelAction(
    private val model: AssetUploadViewModel,
    private val newJob: Deferred<Unit>,
    private val renderable: AssetUploadRenderable,
) : () -> Unit {
    /**
     * Uses the retry's job rather than the earlier one, so cancelling targets the upload now
     * running.
     */
    override fun invoke() {
        model.onCancel(newJob, renderable)
    }
}
