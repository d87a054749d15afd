/*
 * Defines the Room table of product images, each row tying one image URL to its parent product.
 */
package com.lorroza.android.products.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a product deletes its images, and the productId index serves per-product lookups.
 */
@Entity(
        tableName = "product_images",
        foreignKeys = [ForeignKey(
                entity = ProductEntity::class,
                parentColumns = ["id"],
                childColumns = ["productId"],
                onDelete = ForeignKey.CASCADE
        )],
        indices = [Index("productId")]
)
data class ProductImageEntity(
        @PrimaryKey
        val id: String,
        val productId: String,
        val url: String
)
