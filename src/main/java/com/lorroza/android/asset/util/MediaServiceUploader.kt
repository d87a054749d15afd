/*
 * Turns a picked image or video into an OkHttp multipart part for upload. Both paths first copy
 * the source into the cache. Images then go through ImageProcessor conversion and validation, in
 * that order, before the file is read. Videos skip both steps. Both paths send the file under the
 * same form field name. Only images report upload progress, through onProgressCallback.
 */
package com.lorroza.android.asset.util

import android.net.Uri
import androidx.core.net.toFile
import com.lorroza.android.files.mime.MimeTypeEvaluator
import com.lorroza.android.files.storage.FileCacher
import com.lorroza.android.files.upload.UploadableRequestBody
import com.lorroza.android.files.upload.extensions.asUploadable
import okhttp3.MultipartBody
import javax.inject.Inject

class MediaServiceUploader @Inject constructor(
    private val imageProcessor: ImageProcessor,
    private val fileCacher: FileCacher
) {
    private val mimeTypeEvaluator = MimeTypeEvaluator()

    fun buildImageMultiPartBody(
        rawUri: Uri,
        onProgressCallback: (Double) -> Unit
    ): MultipartBody.Part {
        // Later toFile calls need this cached uri to use the file scheme.
        val cachedUri = fileCacher.saveToCache(rawUri)
        val processedUri = imageProcessor.runImageServiceCompatibilityProcessor(cachedUri)
        val validatedUri = imageProcessor.validateUri(processedUri)
        val file = validatedUri.toFile()
        // The type comes from the processed file first, then from the cached uri text, and is
        // empty if neither gives one.
        val mimeType = mimeTypeEvaluator.guessFrom(file) ?: mimeTypeEvaluator.guessFrom(cachedUri.toString()) ?: ""
        val uploadable = file.asUploadable(mimeType)
        return MultipartBody.Part.createFormData(
            DEFAULT_FORM_DATA_NAME,
            uploadable.getName(),
            UploadableRequestBody(uploadable, onProgressCallback)
        )
    }

    /**
     * Videos get no conversion or validation and report no progress; the callback given to the
     * request body does nothing.
     */
    fun buildVideoMultiPartBody(rawUri: Uri): MultipartBody.Part {
        val cachedUri = fileCacher.saveToCache(rawUri)
        val file = cachedUri.toFile()
        val mimeType = mimeTypeEvaluator.guessFrom(file) ?: mimeTypeEvaluator.guessFrom(cachedUri.toString()) ?: ""
        val uploadable = file.asUploadable(mimeType)
        return MultipartBody.Part.createFormData(
            DEFAULT_FORM_DATA_NAME,
            uploadable.getName(),
            UploadableRequestBody(uploadable, { })
        )
    }
}
