/*
 * Binds each POS repository interface to its implementation class, so callers inject only the
 * interface. The module is installed in the activity-retained component, so the bindings live
 * there and not in the whole app. Whether one instance is shared within that component depends on
 * each implementation's own scope annotation. Dagger can build each implementation only if it has
 * an injectable constructor.
 */
package com.lorroza.android.commerce.pos.di

import com.lorroza.android.commerce.pos.aftersale.AfterSaleRepository
import com.lorroza.android.commerce.pos.aftersale.AfterSaleRepositoryImpl
import com.lorroza.android.commerce.pos.cart.CartRepository
import com.lorroza.android.commerce.pos.cart.CartRepositoryImpl
import com.lorroza.android.commerce.pos.discount.DiscountRepository
import com.lorroza.android.commerce.pos.discount.DiscountRepositoryImpl
import com.lorroza.android.commerce.pos.price.PriceRepository
import com.lorroza.android.commerce.pos.price.PriceRepositoryImpl
import com.lorroza.android.commerce.pos.settings.SettingsRepository
import com.lorroza.android.commerce.pos.settings.SettingsRepositoryImpl
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepository
import com.lorroza.android.commerce.pos.settings.mailinglist.MailingListRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * ActivityRetainedComponent survives configuration changes, so anything scoped to it outlives an
 * activity recreated by rotation.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class PosModule {

    @Binds
    abstract fun bindCartRepository(
        repository: CartRepositoryImpl
    ): CartRepository

    @Binds
    abstract fun bindCartPriceRepository(
        repository: PriceRepositoryImpl
    ): PriceRepository

    @Binds
    abstract fun bindSettingsRepository(
        repository: SettingsRepositoryImpl
    ): SettingsRepository

    @Binds
    abstract fun bindAfterSaleRepository(
        repository: AfterSaleRepositoryImpl
    ): AfterSaleRepository

    @Binds
    abstract fun bindDiscountRepository(
        repository: DiscountRepositoryImpl
    ): DiscountRepository

    @Binds
    abstract fun bindMailingListRepository(
        repository: MailingListRepositoryImpl
    ): MailingListRepository
}
