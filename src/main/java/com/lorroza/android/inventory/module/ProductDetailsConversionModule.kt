/*
 * Dagger module that creates both product-detail converters, passing each the same literal 5, with
 * the formatter and resolver coming from the graph. The providers are unscoped, so every injection
 * builds a new converter.
 */
package com.lorroza.android.inventory.module

import com.lorroza.android.inventory.product.variants.converters.ProductDetailsVariantsConverter
import com.lorroza.android.inventory.product.variants.converters.VariantItemStockConverter
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.resourcesresolver.StringResolver

import dagger.Module
import dagger.Provides

@Module
object ProductDetailsConversionModule {

    @Provides
    fun provideProductDetailsVariantsConverter(
        moneyFormatter: MoneyNewFormatter,
        stringResolver: StringResolver
    ): ProductDetailsVariantsConverter {
        return ProductDetailsVariantsConverter(5, moneyFormatter, stringResolver)
    }

    @Provides
    fun provideVariantItemStockConverter(): VariantItemStockConverter {
        return VariantItemStockConverter(5)
    }
}
