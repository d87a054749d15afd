/*
 * Plain record of a page collection; type and pagePermissionType stay raw Ints, unmapped here.
 */
package com.lorroza.android.products.model

data class PageCollectionResponse(
    val id: String,
    val title: String,
    val urlId: String,
    val typeName: String,
    val updatedOn: Long,
    val type: Int,
    val enabled: Boolean,
    val passwordProtected: Boolean,
    val pagePermissionType: Int
)
