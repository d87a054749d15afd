/*
 * Holds a blog comment's id and the id of its owning collection.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class BlogComment(
    val id: String,
    val collectionId: String
)
