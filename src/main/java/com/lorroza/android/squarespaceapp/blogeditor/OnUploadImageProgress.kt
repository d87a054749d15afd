/*
 * Builds the upload-progress log text with the wrapped block id and progress value.
 */
package com.lorroza.android.squarespaceapp.blogeditor

private class OnUploadImageProgress(
    private val blockId: String,
    private val progress: Double
) : () -> String {
    override fun invoke() = "Image upload progress for block ${BlockId(blockId)} is $progress"
}
