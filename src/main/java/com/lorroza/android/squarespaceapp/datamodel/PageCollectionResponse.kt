/*
 * Holds one page collection's fields as an immutable value with generated equality, hashing and
 * copy.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class PageCollectionResponse(
    val id: String,
    val title: String,
    val urlId: String,
    val typeName: String,
    val updatedOn: Long,
    val type: Int,
    val enabled: Boolean,
    val passwordProtected: Boolean
)
