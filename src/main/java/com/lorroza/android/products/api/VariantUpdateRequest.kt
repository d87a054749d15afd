/*
 * Update fields for one variant, carrying both sku and originalSku; every field except those two
 * is nullable.
 */
package com.lorroza.android.products.api

import com.lorroza.android.squarespaceapi.inventory.model.Money

data class VariantUpdateRequest(
  val sku: String,
  val originalSku: String,
  val price: Money?,
  val salePrice: Money?,
  val onSale: Boolean?,
  val unlimited: Boolean?,
  val quantityChange: Int?,
)
