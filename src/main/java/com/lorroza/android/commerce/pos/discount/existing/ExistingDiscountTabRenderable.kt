/*
 * Holds the row models for the existing-discount tab, in the order of the source list.
 */
package com.lorroza.android.commerce.pos.discount.existing

data class ExistingDiscountTabRenderable(
  val items: List<ExistingDiscountRenderable>
)
