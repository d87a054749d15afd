/*
 * Supplies the product and variant converters and passes each the shared
 * Config.LOW_STOCK_BOUNDARY, so all four use the same low-stock threshold of 5. The three stock
 * converters take nothing else. The variants converter also receives a money formatter and a
 * string resolver injected from the graph. None of the providers is scoped, so each injection
 * point gets a fresh instance.
 */
package com.lorroza.android.inventory.legacy.di.module.product

import com.lorroza.android.inventory.legacy.common.Config
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductDetailsStockConverter
import com.lorroza.android.inventory.legacy.product.details.conversion.ProductDetailsVariantsConverter
import com.lorroza.android.inventory.legacy.product.details.conversion.VariantItemStockConverter
import com.lorroza.android.inventory.legacy.product.details.variant.conversion.VariantDetailsStockConverter
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.resourcesresolver.StringResolver

import dagger.Module
import dagger.Provides

@Module
object ProductDetailsConversionModule {
    @Provides
    fun provideProductDetailsStockConverter(): ProductDetailsStockConverter {
        return ProductDetailsStockConverter(Config.LOW_STOCK_BOUNDARY)
    }

    /**
     * Both dependencies must be bound elsewhere in the component, because this module does not
     * provide them.
     */
    @Provides
    fun provideProductDetailsVariantsConverter(
        moneyFormatter: MoneyNewFormatter,
        stringResolver: StringResolver
    ): ProductDetailsVariantsConverter = ProductDetailsVariantsConverter(
        lowStockBoundary = Config.LOW_STOCK_BOUNDARY,
        moneyFormatter = moneyFormatter,
        stringResolver = stringResolver
    )

    @Provides
    fun provideVariantItemStockConverter(): VariantItemStockConverter {
        return VariantItemStockConverter(Config.LOW_STOCK_BOUNDARY)
    }

    @Provides
    fun provideVariantDetailsStockConverter(): VariantDetailsStockConverter {
        return VariantDetailsStockConverter(Config.LOW_STOCK_BOUNDARY)
    }
}
