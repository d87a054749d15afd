/*
 * Binds DiscountListFactoryImpl as the DiscountListFactory in the ViewModel component, so view
 * models request the interface and Hilt supplies the implementation.
 */
package com.lorroza.android.commerce.di.module

import com.lorroza.android.commerce.mvvm.discount.DiscountListFactory
import com.lorroza.android.commerce.mvvm.discount.DiscountListFactoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class DiscountListModule {
    @Binds
    abstract fun bindDiscountListFactory(discountListFactory: DiscountListFactoryImpl): DiscountListFactory
}
