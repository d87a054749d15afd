/*
 * Builds the upload-failure log text, wrapping the id in BlockId.
 */
package com.lorroza.android.squarespaceapp.blogeditor

private class OnUploadImageFailed(
    private val blockId: String
) : () -> String {
    override fun invoke() = "Image upload failed for block ${BlockId(blockId)}"
}
