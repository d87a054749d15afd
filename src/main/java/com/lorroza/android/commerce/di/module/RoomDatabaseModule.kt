/*
 * Creates the one Room database for the app and exposes each of its DAOs as an injectable
 * singleton. Every DAO provider takes the CommerceDatabase binding, so Hilt builds the database
 * first and all DAOs come from that instance. Adding a DAO means adding its accessor to
 * CommerceDatabase and a matching provider here.
 */
package com.lorroza.android.commerce.di.module

import android.app.Application

import com.lorroza.android.commerce.db.CommerceDatabase
import com.lorroza.android.commerce.db.dao.discount.DiscountCriteriaDao
import com.lorroza.android.commerce.db.dao.discount.DiscountTemplateDao
import com.lorroza.android.commerce.db.dao.discount.DiscountTriggerDao
import com.lorroza.android.commerce.db.dao.order.OrderDiscountDao
import com.lorroza.android.commerce.db.dao.order.OrderHistoryDao
import com.lorroza.android.commerce.db.dao.order.OrderNoteDao
import com.lorroza.android.commerce.db.dao.order.OrderTaxDao
import com.lorroza.android.commerce.pos.settings.display.DisplaySettingsDao
import com.lorroza.android.commerce.pos.settings.generic.PosSettingsDao
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListDao
import com.lorroza.android.commerce.pos.settings.square.SquareSettingsDao
import com.lorroza.android.commerce.pos.settings.taxes.TaxesDao
import com.lorroza.android.products.entity.ProductDao
import com.lorroza.android.products.entity.ProductImageDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class RoomDatabaseModule {

    /**
     * Scoped to Singleton so createDatabase runs once per application component and every DAO
     * below shares its result. The Application comes from Hilt's singleton component.
     */
    @Provides
    @Singleton
    internal fun providesCommerceDatabase(application: Application) =
        CommerceDatabase.createDatabase(application)

    /**
     * Each DAO provider only calls the matching accessor on the database. The Singleton scope
     * caches one DAO object per type after its first request.
     */
    @Provides
    @Singleton
    internal fun providesNewProductImageDao(commerceDatabase: CommerceDatabase): ProductImageDao =
        commerceDatabase.productImageDao()

    @Provides
    @Singleton
    internal fun providesProductDao(commerceDatabase: CommerceDatabase): ProductDao =
        commerceDatabase.productDao()

    @Provides
    @Singleton
    internal fun providesOrderNoteDao(commerceDatabase: CommerceDatabase): OrderNoteDao =
        commerceDatabase.orderNoteDao()

    @Provides
    @Singleton
    internal fun providesOrderTaxDao(commerceDatabase: CommerceDatabase): OrderTaxDao =
        commerceDatabase.orderTaxDao()

    @Provides
    @Singleton
    internal fun providesOrderDiscountDao(commerceDatabase: CommerceDatabase): OrderDiscountDao =
        commerceDatabase.orderDiscountDao()

    @Provides
    @Singleton
    internal fun providesOrderHistoryDao(commerceDatabase: CommerceDatabase): OrderHistoryDao =
        commerceDatabase.orderHistoryDao()

    @Provides
    @Singleton
    internal fun providesDiscountTriggerDao(commerceDatabase: CommerceDatabase): DiscountTriggerDao =
        commerceDatabase.discountTriggerDao()

    @Provides
    @Singleton
    internal fun providesDiscountTemplateDao(commerceDatabase: CommerceDatabase): DiscountTemplateDao =
        commerceDatabase.discountTemplateDao()

    /**
     * The settings DAOs follow the same pattern as the order and discount ones and draw from the
     * same database instance, not a separate store.
     */
    @Provides
    @Singleton
    internal fun providesDisplaySettingsDao(commerceDatabase: CommerceDatabase): DisplaySettingsDao =
        commerceDatabase.displaySettingsDao()

    @Provides
    @Singleton
    internal fun providesSquareSettingsDao(commerceDatabase: CommerceDatabase): SquareSettingsDao =
        commerceDatabase.squareSettingsDao()

    @Provides
    @Singleton
    internal fun providesMailingListDao(commerceDatabase: CommerceDatabase): MailingListDao =
        commerceDatabase.mailingListDao()

    @Provides
    @Singleton
    internal fun providesTaxesDao(commerceDatabase: CommerceDatabase): TaxesDao =
        commerceDatabase.taxesDao()

    @Provides
    @Singleton
    internal fun providesPosSettingsDao(commerceDatabase: CommerceDatabase): PosSettingsDao =
        commerceDatabase.posSettingsDao()

    /**
     * Declaration order does not matter here, because Dagger resolves providers by type and
     * qualifier.
     */
    @Provides
    @Singleton
    internal fun providesDiscountCriteriaDao(commerceDatabase: CommerceDatabase): DiscountCriteriaDao =
        commerceDatabase.discountCriteriaDao()

    /**
     * A nested module with no bindings and no InstallIn of its own, so as shown it adds nothing to
     * the graph.
     */
    @Module
    abstract class RoomMigrationModule
}
