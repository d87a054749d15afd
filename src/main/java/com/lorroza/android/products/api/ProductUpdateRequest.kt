/*
 * Describes an edit to a product: nullable fields may be null and sale and price default to null,
 * while tags, categories and visibility must always be given.
 */
package com.lorroza.android.products.api

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class ProductUpdateRequest(
  val name: String?,
  val description: String?,
  val newImageOrder: List<String>?,
  val onSale: Boolean? = null,
  val salePrice: Money? = null,
  val price: Money? = null,
  val tags: List<String>,
  val updatedVariants: List<VariantUpdateRequest> = emptyList(),
  val categories: List<String>,
  val visibility: VisibilityUpdateRequest
)
