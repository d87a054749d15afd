/*
 * Lazy log message naming the block whose video upload failed.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class UploadVideoFailureMessage(
    private val blockId: BlockId,
) : () -> String {
    override fun invoke(): String = "Video upload failed for block ${blockId.toString()}"
}
