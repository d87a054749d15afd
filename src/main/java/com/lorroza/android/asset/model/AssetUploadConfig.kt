/*
 * Pairs an OkHttp multipart body part with the renderable that goes with the upload.
 */
package com.lorroza.android.asset.model

import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import okhttp3.MultipartBody

data class AssetUploadConfig(val multiPart: MultipartBody.Part, val renderable: AssetUploadRenderable)
