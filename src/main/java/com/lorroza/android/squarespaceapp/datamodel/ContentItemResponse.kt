/*
 * Holds one page of items of type T with its pagination state.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class ContentItemResponse<T>
(
  val pagination: ContentItemPagination,
  val eventItems: List<T>
)
