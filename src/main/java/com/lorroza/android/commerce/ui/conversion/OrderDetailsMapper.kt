package com.lorroza.android.commerce.ui.conversion

/**
 * Query suffix appended to image URLs to request a 300w thumbnail.
 */
private const val IMAGE_THUMBNAIL_SUFFIX = "?format=300w"
