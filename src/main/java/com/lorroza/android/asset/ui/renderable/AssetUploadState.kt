package com.lorroza.android.asset.ui.renderable

/**
 * The closed set of upload states: Progress carries a number and Error a throwable, and the other
 * three carry nothing.
 */
sealed class AssetUploadState {
    data class Progress(val progress: Int): AssetUploadState()
    data class Error(val throwable: Throwable): AssetUploadState()
    object AwaitingResult: AssetUploadState()
    object Retry: AssetUploadState()
    object Success: AssetUploadState()
}
