/*
 * Dagger module that binds the product repository interface to its implementation.
 */
package com.lorroza.android.inventory.module

import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.products.repo.ProductRepositoryImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ProductsModule {

    /**
     * Singleton scope makes all ProductRepository injections share one ProductRepositoryImpl
     * within the component.
     */
    @Binds
    @Singleton
    abstract fun bindRepository(repository: ProductRepositoryImpl): ProductRepository
}
