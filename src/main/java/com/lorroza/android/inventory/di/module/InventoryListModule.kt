/*
 * Maps the ProductListFactory interface to ProductListFactoryImpl, so callers depend on the
 * interface while Dagger constructs the implementation.
 */
package com.lorroza.android.inventory.di.module

import com.lorroza.android.inventory.ui.renderables.ProductListFactory
import com.lorroza.android.inventory.ui.renderables.ProductListFactoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class InventoryListModule {

    @Binds
    abstract fun bindProductListFactory(productListFactory: ProductListFactoryImpl): ProductListFactory
}
