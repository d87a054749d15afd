/*
 * Binds OrderListFactoryImpl as the OrderListFactory inside ViewModel components, so this binding
 * is visible to ViewModels and what they inject, not to activity or fragment components.
 */
package com.lorroza.android.commerce.di.module.order

import com.lorroza.android.commerce.ui.conversion.OrderListFactory
import com.lorroza.android.commerce.ui.conversion.OrderListFactoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal abstract class OrderListModule {
    @Binds
    abstract fun bindOrderListFactory(orderListFactory: OrderListFactoryImpl): OrderListFactory
}
