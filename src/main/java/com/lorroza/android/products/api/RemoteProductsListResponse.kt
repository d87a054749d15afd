/*
 * Holds one page of products plus an optional cursor string for requesting the next page.
 */
package com.lorroza.android.products.api

import com.lorroza.android.squarespaceapi.inventory.model.RemoteProduct

data class RemoteProductsListResponse(
  val results: List<RemoteProduct>,
  val nextPageCursor: String? = null
)
