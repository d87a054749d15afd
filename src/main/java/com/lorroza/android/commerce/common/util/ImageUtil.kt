package com.lorroza.android.commerce.common.util

import java.util.UUID

import kotlin.jvm.JvmStatic

import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ImageUtil {
    companion object {
        private const val IMAGE_NAME_PREFIX = "processed_"

        /**
         * Generates a name for each image
         * @return [String] a name in the format processed_uuid.extension
         */
        @JvmStatic
        fun generateImageName(mimeType: String): String {
            // A mime type that doesn't parse falls back to "jpeg". "image/png" gives "png".
            val extension = mimeType.toMediaTypeOrNull()?.subtype ?: "jpeg"
            // With the dashes removed, the name is "processed_" plus 32 hex chars plus the
            // extension.
            val uuid = UUID.randomUUID().toString().replace("-", "")
            return "$IMAGE_NAME_PREFIX$uuid.$extension"
        }
    }
}
