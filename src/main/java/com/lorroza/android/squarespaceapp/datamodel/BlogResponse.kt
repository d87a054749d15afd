package com.lorroza.android.squarespaceapp.datamodel

/**
 * The blog collection the server created; callers open it by its id.
 */
data class BlogResponse(
    val id: String
)
