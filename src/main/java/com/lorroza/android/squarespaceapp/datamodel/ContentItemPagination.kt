/*
 * Paging state: a flag for each direction, each with a nullable page marker.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class ContentItemPagination(
  val hasNextPage: Boolean,
  val nextPageMarker: String?,
  val hasPrevPage: Boolean,
  val prevPageMarker: String?
)
