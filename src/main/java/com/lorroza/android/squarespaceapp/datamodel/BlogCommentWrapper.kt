/*
 * Wraps one BlogComment as its comment property.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class BlogCommentWrapper(
    val comment: BlogComment
)
