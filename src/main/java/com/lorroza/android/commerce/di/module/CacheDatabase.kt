/*
 * Declares the Room database that caches product, product image and product variant rows, at
 * schema version 1. Room generates the implementation from these annotations. The listed
 * converters let the entities store column types SQLite cannot hold directly, such as money,
 * stock, visibility and units. Callers reach product rows only through productDao().
 */
package com.lorroza.android.commerce.di.module

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorroza.android.money.MoneyConverter
import com.lorroza.android.products.entity.ProductDao
import com.lorroza.android.products.entity.ProductEntity
import com.lorroza.android.products.entity.ProductImageEntity
import com.lorroza.android.products.entity.ProductVariantEntity
import com.lorroza.android.products.typeconverter.CollectionConverter
import com.lorroza.android.products.typeconverter.ProductStockConverter
import com.lorroza.android.products.typeconverter.ProductTypeConverter
import com.lorroza.android.products.typeconverter.ProductVisibilityConverter
import com.lorroza.android.products.typeconverter.SizeUnitTypeConverter
import com.lorroza.android.products.typeconverter.TimePeriodConverter
import com.lorroza.android.products.typeconverter.WeightUnitTypeConverter

/**
 * A [RoomDatabase] storing locally cached data of the Commerce module.
 */
@Database(
    version = 1,
    entities = [
        ProductEntity::class,
        ProductImageEntity::class,
        ProductVariantEntity::class
    ])
/**
 * These converters apply to every entity and DAO in this database, so any non-primitive column
 * type an entity adds needs its converter listed here.
 */
@TypeConverters(
    MoneyConverter::class,
    CollectionConverter::class,
    ProductStockConverter::class,
    ProductTypeConverter::class,
    ProductVisibilityConverter::class,
    SizeUnitTypeConverter::class,
    TimePeriodConverter::class,
    WeightUnitTypeConverter::class
)
internal abstract class CacheDatabase : RoomDatabase() {
    /**
     * Room supplies the implementation of this accessor; a changed entity schema also requires
     * raising the version above.
     */
    abstract fun productDao(): ProductDao
}
