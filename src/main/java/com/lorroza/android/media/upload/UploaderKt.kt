/*
 * Aliases for the progress callback and multipart part used by uploads.
 */
@file:JvmName("UploaderKt")

package com.lorroza.android.media.upload

import okhttp3.MultipartBody

internal typealias ProgressChange = (Double) -> Unit

internal typealias MultipartBodyPart = MultipartBody.Part
