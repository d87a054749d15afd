/*
 * Lazy log message for a finished video upload, carrying the block id, the nativeVideo value and
 * the asset id.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadVideoSuccessMessage(
    private val blockId: BlockId,
    private val nativeVideo: String,
    private val nativeVideoAssetId: String,
) : () -> String {
    override fun invoke(): String =
        "Image upload success for block ${blockId.toString()}. nativeVideo=$nativeVideo nativeVideoAssetId=$nativeVideoAssetId"
}
