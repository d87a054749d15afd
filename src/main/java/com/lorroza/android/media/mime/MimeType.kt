/*
 * Maps each picker media kind to a content-type string; IMAGE is jpeg only.
 */
package com.lorroza.android.media.mime

enum class MimeType(val contentType: String) {
    ANY("*/*"),
    IMAGE("image/jpeg"),
    VIDEO("video/*"),
    AUDIO("audio/*")
}
