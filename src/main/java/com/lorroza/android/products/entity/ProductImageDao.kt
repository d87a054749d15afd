package com.lorroza.android.products.entity

/**
 * Looks up stored images, either by image ID or by the product they belong to.
 */
internal interface ProductImageDao {

  fun getImagesByProductId(productId: String): List<ProductImageEntity>

  /**
   * Return type is non-null, so a missing ID cannot come back as null.
   */
  fun getImageById(imageId: String): ProductImageEntity

}
