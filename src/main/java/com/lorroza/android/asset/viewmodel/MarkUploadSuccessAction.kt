/*
 * Marks a renderable's upload as Success and publishes its list position through the model.
 */
package com.lorroza.android.asset.viewmodel

import androidx.annotation.VisibleForTesting
import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import com.lorroza.android.asset.ui.renderable.AssetUploadState

@VisibleForTesting
internal class MarkUploadSuccessAction(private val renderable: AssetUploadRenderable, private val model: AssetUploadViewModel) {
    @Suppress("UnnecessaryParentheses")
    fun run() {
        renderable.state = AssetUploadState.Success
        // Published after the state change, so readers see Success.
        model._uploadUpdate.value = renderable.listPosition
    }
}
