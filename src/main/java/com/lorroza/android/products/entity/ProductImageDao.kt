package com.lorroza.android.products.entity

import androidx.room.Dao
import androidx.room.Query

/**
 * Looks up stored images, either by image ID or by the product they belong to.
 */
@Dao
interface ProductImageDao {

  @Query("SELECT * FROM product_images WHERE productId = :productId")
  fun getImagesByProductId(productId: String): List<ProductImageEntity>

  /**
   * Returns null when no stored image has the ID.
   */
  @Query("SELECT * FROM product_images WHERE id = :imageId")
  fun getImageById(imageId: String): ProductImageEntity?

}
