/*
 * Wraps an Uploadable in a multipart form part named by DEFAULT_FORM_DATA_NAME, using the
 * Uploadable's name as filename and a progress-reporting body. It then returns whatever
 * endpointDelegate produces for that part.
 */
package com.lorroza.android.files.upload

import com.lorroza.android.commons.util.Logger
import okhttp3.MultipartBody

/**
 * [endpointDelegate] performs the request with the built [MultipartBody.Part].
 */
class Uploader<out T>(private val endpointDelegate: (part: MultipartBody.Part) -> T) {

    fun upload(uploadable: Uploadable, onProgress: (Double) -> Unit = {}): T {
        LOG.info("Beginning upload (${uploadable.getName()}).")
        val uploadForm = MultipartBody.Part.createFormData(DEFAULT_FORM_DATA_NAME, uploadable.getName(), UploadableRequestBody(uploadable, onProgress))
        // The completion log runs only if the delegate returns without throwing.
        return endpointDelegate(uploadForm).also { LOG.info("Upload complete (${uploadable.getName()}).") }
    }

    companion object {
        private val LOG = Logger(Uploader::class.java)
        private const val DEFAULT_FORM_DATA_NAME = "upload"
    }
}
