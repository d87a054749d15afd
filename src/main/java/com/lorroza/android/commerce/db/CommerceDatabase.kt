/*
 * Declares the app's Room database: its tables, the converters Room uses for non-primitive column
 * types, and the DAO accessors that reach those tables. Room generates the code behind the
 * abstract class and each accessor at build time. Callers get a CommerceDatabase from
 * createDatabase and then fetch DAOs from it. The builder registers no migrations, so a schema
 * version change wipes stored data instead of carrying it forward.
 */
package com.lorroza.android.commerce.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lorroza.android.commerce.db.entities.DiscountCriteriaEntity
import com.lorroza.android.commerce.db.entities.DiscountTemplateEntity
import com.lorroza.android.commerce.db.entities.DiscountTriggerEntity
import com.lorroza.android.commerce.db.entities.OrderDiscountEntity
import com.lorroza.android.commerce.db.entities.OrderHistoryEntity
import com.lorroza.android.commerce.db.entities.OrderNoteEntity
import com.lorroza.android.commerce.db.entities.OrderTaxEntity
import com.lorroza.android.commerce.db.dao.discount.DiscountCriteriaDao
import com.lorroza.android.commerce.db.dao.discount.DiscountTemplateDao
import com.lorroza.android.commerce.db.dao.discount.DiscountTriggerDao
import com.lorroza.android.commerce.db.dao.order.OrderDiscountDao
import com.lorroza.android.commerce.db.dao.order.OrderHistoryDao
import com.lorroza.android.commerce.db.dao.order.OrderNoteDao
import com.lorroza.android.commerce.db.dao.order.OrderTaxDao
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsDao
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsEntity
import com.lorroza.android.commerce.pos.settings.display.DisplayTypeConverter
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsDao
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsEntity
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListDao
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListEntity
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListSettingsEntity
import com.lorroza.android.commerce.pos.settings.square.SelectedLocationEntity
import com.lorroza.android.commerce.pos.settings.square.SquareLocationEntity
import com.lorroza.android.commerce.pos.settings.square.SquareLocationTypeConverter
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsDao
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsEntity
import com.lorroza.android.commerce.pos.settings.taxes.TaxesDao
import com.lorroza.android.commerce.pos.settings.taxes.TaxesEntity
import com.lorroza.android.money.MoneyConverter
import com.lorroza.android.products.entity.ProductDao
import com.lorroza.android.products.entity.ProductEntity
import com.lorroza.android.products.entity.ProductImageDao
import com.lorroza.android.products.entity.ProductImageEntity
import com.lorroza.android.products.entity.ProductVariantEntity
import com.lorroza.android.products.typeconverter.CollectionConverter
import com.lorroza.android.products.typeconverter.DateTimeConverter
import com.lorroza.android.products.typeconverter.ProductStockConverter
import com.lorroza.android.products.typeconverter.ProductTypeConverter
import com.lorroza.android.products.typeconverter.ProductVisibilityConverter
import com.lorroza.android.products.typeconverter.SizeUnitTypeConverter
import com.lorroza.android.products.typeconverter.TimePeriodConverter
import com.lorroza.android.products.typeconverter.WeightUnitTypeConverter

/**
 * Raising the version after an entity change is what makes Room notice the new schema; under the
 * destructive fallback below, going from 11 to 12 drops and recreates every table, so the orders,
 * products and settings stored in them are lost.
 */
@Database(
    version = 11,
    entities = [
        DiscountTemplateEntity::class,
        DiscountTriggerEntity::class,
        DiscountCriteriaEntity::class,
        OrderDiscountEntity::class,
        ProductEntity::class,
        ProductImageEntity::class,
        ProductVariantEntity::class,
        OrderHistoryEntity::class,
        PosSettingsEntity::class,
        MailingListEntity::class,
        MailingListSettingsEntity::class,
        OrderTaxEntity::class,
        TaxesEntity::class,
        OrderNoteEntity::class,
        DisplaySettingsEntity::class,
        SquareSettingsEntity::class,
        SquareLocationEntity::class,
        SelectedLocationEntity::class
    ])
/**
 * Each converter below applies to the whole database, so any entity or DAO here may use a type one
 * of them handles without annotating that entity itself.
 */
@Suppress("Detekt.TooManyFunctions")
@TypeConverters(
    DateTimeConverter::class,
    MoneyConverter::class,
    CollectionConverter::class,
    ProductStockConverter::class,
    ProductTypeConverter::class,
    ProductVisibilityConverter::class,
    SizeUnitTypeConverter::class,
    TimePeriodConverter::class,
    WeightUnitTypeConverter::class,
    DisplayTypeConverter::class,
    SquareLocationTypeConverter::class
)
/**
 * Room's generated subclass implements each abstract accessor below; adding a DAO needs both a new
 * accessor here and a Room-annotated DAO type.
 */
abstract class CommerceDatabase : RoomDatabase() {

    abstract fun discountTemplateDao(): DiscountTemplateDao

    abstract fun discountTriggerDao(): DiscountTriggerDao

    abstract fun discountCriteriaDao(): DiscountCriteriaDao

    abstract fun orderDiscountDao(): OrderDiscountDao

    abstract fun taxesDao(): TaxesDao

    abstract fun productDao(): ProductDao

    abstract fun productImageDao(): ProductImageDao

    abstract fun orderHistoryDao(): OrderHistoryDao

    abstract fun posSettingsDao(): PosSettingsDao

    abstract fun mailingListDao(): MailingListDao

    abstract fun orderTaxDao(): OrderTaxDao

    abstract fun orderNoteDao(): OrderNoteDao

    abstract fun displaySettingsDao(): DisplaySettingsDao

    abstract fun squareSettingsDao(): SquareSettingsDao

    companion object {

        /**
         * Each call builds a separate database object over the same file; passing the application
         * context keeps the database from holding on to a shorter-lived context.
         */
        fun createDatabase(appContext: Context): CommerceDatabase {
            // The file lives in the app's database directory under this name; renaming it leaves
            // the old file unopened and starts from an empty database.
            val dbFilename = "commerce-app-database"
            val dbClass = CommerceDatabase::class.java

            // The first fallback drops and recreates all tables when an older file has no
            // registered migration; the downgrade variant does the same when a newer file, for
            // example version 12, is opened by this version 11 code.
            return Room
                .databaseBuilder(appContext, dbClass, dbFilename)
                .fallbackToDestructiveMigration()
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
        }
    }
}
