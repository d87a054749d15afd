package com.lorroza.android.commerce.di.module.order

import com.lorroza.android.commerce.ui.conversion.OrderListFactory
import com.lorroza.android.commerce.ui.conversion.OrderListFactoryImpl

import dagger.Binds
import dagger.Module

/**
 * Callers depend on OrderListFactory, and Dagger supplies OrderListFactoryImpl.
 */
@Module
internal abstract class OrderListModule {
    @Binds
    abstract fun bindOrderListFactory(orderListFactory: OrderListFactoryImpl): OrderListFactory
}
