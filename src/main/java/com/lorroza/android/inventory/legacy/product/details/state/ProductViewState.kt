/*
 * Bundles a product's separate section view states into one immutable value; name, description,
 * images and visibility must always be supplied, while price, stock, SKU, subscription, variants
 * and value sections default to null when omitted.
 */
package com.lorroza.android.inventory.legacy.product.details.state

data class ProductViewState(
  val nameState: ProductNameViewState,
  val descriptionState: ProductDescriptionViewState,
  val imagesState: ProductImagesViewState,
  val priceState: ProductPriceViewState? = null,
  val stockState: StockViewState? = null,
  val skuState: ProductSkuViewState? = null,
  val subscriptionState: ProductSubscriptionViewState? = null,
  val variantsState: ProductVariantsViewState? = null,
  val valueState: ProductValueViewState? = null,
  val visibilityState: ProductVisibilityViewState
)
