/*
 * Binds the ProductRepository interface to ProductRepositoryImpl as one shared singleton.
 */
package com.lorroza.android.commerce.module

import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.android.products.repo.ProductRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class ProductsModule {
    /**
     * Dagger builds ProductRepositoryImpl through its own injectable constructor.
     */
    @Singleton
    @Binds
    abstract fun bindRepository(repository: ProductRepositoryImpl): ProductRepository
}
