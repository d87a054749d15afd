/*
 * Describes which product-details flow to open: create a product of a given type in a collection,
 * or view an existing one. @Parcelize makes both cases Parcelable.
 */
package com.lorroza.android.inventory.legacy.product.details

import android.os.Parcelable
import com.lorroza.android.squarespaceapi.inventory.model.ProductType
import kotlinx.parcelize.Parcelize

sealed class ProductDetailsAction : Parcelable {

  @Parcelize
  data class CreateProduct(
      val collectionId: String,
      val productType: ProductType
  ) : ProductDetailsAction()

  /**
   * Only productId is required; the other fields default to null.
   */
  @Parcelize
  data class ViewProduct(
      val productId: String,
      val variantSku: String? = null,
      val websiteId: String? = null,
      val pushType: ProductDetailsActivityExtras.PushType? = null
  ) : ProductDetailsAction()

}
