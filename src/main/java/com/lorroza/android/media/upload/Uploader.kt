package com.lorroza.android.media.upload

import com.lorroza.android.commons.util.Logger
import okhttp3.MultipartBody
import java.io.IOException

/**
 * Uploads the contents to an endpoint optionally reporting progress every 1% of upload complete.
 */
class Uploader<out T>(private val endpointDelegate: (MultipartBodyPart) -> T) {

  /**
   * Progress callbacks fire from writeTo, on whatever thread writes the request body.
   */
  @Throws(IOException::class)
  fun upload(uploadable: Uploadable, onProgress: ProgressChange = {}): T {
    LOG.info("Beginning upload (${uploadable.name}).")

    // The form field is always "upload" and the filename is the uploadable's name. No bytes are
    // read until the delegate's request writes the body.
    val uploadBody = MultipartBody.Part.createFormData(DEFAULT_FORM_DATA_NAME, uploadable.name, UploadableRequestBody(uploadable, onProgress))

    // Call delegate endpoint to perform the upload.
    val result = endpointDelegate(uploadBody)
    LOG.info("Upload complete (${uploadable.name}).")
    return result
  }

  companion object {
    private const val DEFAULT_FORM_DATA_NAME = "upload"

    private val LOG = Logger(Uploader::class.java)
  }

}
