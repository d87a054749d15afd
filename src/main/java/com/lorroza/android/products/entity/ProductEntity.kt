package com.lorroza.android.products.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import com.lorroza.android.squarespaceapi.inventory.model.Money

/**
 * Data class of fields that use atomic data to construct.
 *
 * @param productType see [ProductTypeEntity]
 * @param websiteId associate product with a website
 * @param collectionId associate product with a collection
 */
@Entity(
    tableName = "products",
    primaryKeys = ["id"],
    indices = [
        Index("id"),
        Index("websiteId"),
        Index("collectionId")
        ]
)
/**
 * Embedded objects are stored as columns of this same table.
 */
data class ProductEntity(
    val id: String,
    val productType: ProductTypeEntity,
    val websiteId: String,
    @ColumnInfo(name = "collectionId")
    val collectionId: String,
    val url: String,
    val name: String?,
    val description: String?,
    val price: Money?,
    @ColumnInfo(name = "salePrice")
    val salePrice: Money?,
    @ColumnInfo(name = "isOnSale")
    val isOnSale: Boolean?,
    val isFeatured: Boolean,
    @ColumnInfo(name = "visibility")
    val visibility: ProductVisibilityEntity,
    @ColumnInfo(name = "variantAttributeNames")
    val variantAttributeNames: List<String>?,
    @Embedded
    val organization: ProductOrganizationEntity,
    @Embedded(prefix = "subscription_")
    val subscriptionPlan: ProductSubscriptionPlanEntity?
)
