package com.lorroza.android.files.mime

/**
 * The file picker and its callers name the media picker's MimeType from this package.
 */
typealias MimeType = com.lorroza.android.media.mime.MimeType
