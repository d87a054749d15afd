/*
 * Holds one upload's image Uri, a mutable state, job id and list position, plus callbacks that
 * must be assigned before they are invoked.
 */
package com.lorroza.android.asset.ui.renderable

import android.net.Uri
import com.lorroza.android.mvvm.renderable.Renderable

data class AssetUploadRenderable(
    val id: String,
    val imageUri: Uri,
    var state: AssetUploadState = AssetUploadState.Progress(progress = 0),
    var jobId: String? = null,
    var listPosition: Int
) : Renderable {
    lateinit var onCancel: () -> Unit
    lateinit var onError: () -> Unit
    lateinit var onRetry: () -> Unit
    lateinit var onRemove: () -> Unit
}
