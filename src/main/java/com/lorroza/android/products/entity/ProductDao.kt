/*
 * Room data-access object that reads and writes product rows together with their variant and image
 * rows. Reads return ProductEntityWrapper values, whose variant and image lists Room fills from
 * the related tables, and observe methods return Flowables that emit again when the queried tables
 * change. Writes go through insertOrUpdate, which stores products first, then variants, then
 * images, replacing rows on key conflict. The replace methods clear a website's or collection's
 * products before inserting the new list, so products absent from the new list are dropped.
 */
package com.lorroza.android.products.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
abstract class ProductDao {

    @Query("SELECT * FROM products")
    abstract fun products(): List<ProductEntityWrapper>

    @Transaction
    @Query("SELECT * FROM products WHERE id = :productId")
    abstract fun getProductById(productId: String): ProductEntityWrapper?

    @Transaction
    @Query("SELECT * FROM products WHERE id = :productId")
    abstract fun observeProductById(productId: String): Flowable<ProductEntityWrapper>

    @Transaction
    @Query("SELECT * FROM products WHERE websiteId = :websiteId")
    abstract fun getProductsByWebsiteId(websiteId: String): List<ProductEntityWrapper>

    @Transaction
    @Query("SELECT * FROM products WHERE websiteId = :websiteId")
    abstract fun observeProductsByWebsiteId(websiteId: String): Flowable<List<ProductEntityWrapper>>

    @Transaction
    @Query("SELECT * FROM products WHERE collectionId = :collectionId")
    abstract fun getProductsByCollectionId(collectionId: String): List<ProductEntityWrapper>

    @Transaction
    @Query("SELECT * FROM products WHERE collectionId = :collectionId")
    abstract fun observeProductsByCollectionId(collectionId: String): Flowable<List<ProductEntityWrapper>>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so an existing product is
     * overwritten as a whole rather than merged field by field.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductEntities(productEntities: List<ProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertVariants(productVariantEntities: List<ProductVariantEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertImages(productImageEntities: List<ProductImageEntity>)

    /**
     * Delete and insert share one transaction, so a failure in either rolls both back and readers
     * never see the website emptied between the steps.
     */
    @Transaction
    open fun replaceAllProductsForWebsiteId(products: List<ProductEntityWrapper>, websiteId: String) {
        deleteProductsByWebsiteId(websiteId)
        insertOrUpdate(products)
    }

    @Transaction
    open fun replaceAllProductsForCollectionId(products: List<ProductEntityWrapper>, collectionId: String) {
        deleteProductsByCollectionId(collectionId)
        insertOrUpdate(products)
    }

    /**
     * Also wrapped in a transaction so that a product and its children are written together or not
     * at all.
     */
    @Transaction
    open fun insertOrUpdate(products: List<ProductEntityWrapper>) {
        // Products are written before the variants and images that refer to them through
        // productId.
        insertProductEntities(products.map { it.entity })
        insertVariants(products.flatMap { it.variants })
        insertImages(products.flatMap { it.images })
    }

    /**
     * Single-product shortcut that goes through the list overload, keeping its transaction and
     * write order.
     */
    fun insertOrUpdate(product: ProductEntityWrapper) = insertOrUpdate(listOf(product))

    @Query("DELETE FROM products WHERE id = :productId")
    abstract fun deleteProductById(productId: String)

    @Query("DELETE FROM products")
    abstract fun deleteAllProducts()

    @Query("DELETE FROM products WHERE websiteId = :websiteId")
    abstract fun deleteProductsByWebsiteId(websiteId: String)

    @Query("DELETE FROM products WHERE collectionId = :collectionId")
    abstract fun deleteProductsByCollectionId(collectionId: String)
}
