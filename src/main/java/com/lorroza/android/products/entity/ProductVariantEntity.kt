/*
 * Defines the Room table of product variants, each a SKU of a parent product with price, optional
 * sale price, stock, attributes, weight and size.
 */
package com.lorroza.android.products.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.lorroza.android.squarespaceapi.inventory.model.Money

/**
 * Deleting a product deletes its variants too.
 */
@Entity(
        tableName = "product_variants",
        foreignKeys = [ForeignKey(
                entity = ProductEntity::class,
                parentColumns = ["id"],
                childColumns = ["productId"],
                onDelete = ForeignKey.CASCADE
        )],
        indices = [Index("productId")]
)
/**
 * The prefixes keep the weight and size columns apart, since both types have a unit field.
 */
data class ProductVariantEntity(
        val productId: String,
        val sku: String,
        val price: Money,
        val salePrice: Money?,
        val isOnSale: Boolean?,
        val stock: ProductStockEntity?,
        val attributes: Map<String, String>?,
        @Embedded(prefix = "product_weight_")
        val productWeight: ProductWeightEntity?,
        @Embedded(prefix = "product_size_")
        val productSize: ProductSizeEntity?
) {
    /**
     * By default the key joins productId and sku with a colon: "p1" and "s2" give "p1:s2"; as a
     * var it can be reassigned.
     */
    @PrimaryKey
    var id: String = "$productId:$sku"
}
