/*
 * Builds the upload-success log text with the wrapped block id and image id.
 */
package com.lorroza.android.squarespaceapp.blogeditor

private class OnUploadImageSuccess(
    private val blockId: String,
    private val imageId: String
) : () -> String {
    override fun invoke() = "Image upload success for block ${BlockId(blockId)}. imageId $imageId"
}
