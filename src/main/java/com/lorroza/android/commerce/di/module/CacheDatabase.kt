package com.lorroza.android.commerce.di.module

import androidx.room.RoomDatabase
import com.lorroza.android.products.entity.ProductDao

/**
 * A [RoomDatabase] storing locally cached data of the Commerce module.
 */
internal abstract class CacheDatabase : RoomDatabase() {
    /**
     * Room generates this accessor's implementation when the database is built.
     */
    abstract fun productDao(): ProductDao
}
