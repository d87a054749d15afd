/*
 * Builds the variant and stock converters for product details, each with a low-stock boundary of
 * 5. Neither binding is scoped, so every consumer receives its own instance.
 */
package com.lorroza.android.commerce.module

import com.lorroza.android.commerce.business.MoneyNewFormatter
import com.lorroza.android.commerce.product.variants.converters.ProductDetailsVariantsConverter
import com.lorroza.android.commerce.product.variants.converters.VariantItemStockConverter
import com.lorroza.android.resolver.StringResolver
import dagger.Module
import dagger.Provides

/**
 * Because it is an object, the provide methods need no module instance.
 */
@Module
internal object ProductDetailsConversionModule {

    /**
     * Unscoped, so every injection builds a new converter. The lowStockBoundary of 5 is repeated for
     * the stock converter below.
     */
    @Provides
    fun provideProductDetailsVariantsConverter(
        moneyFormatter: MoneyNewFormatter,
        stringResolver: StringResolver
    ): ProductDetailsVariantsConverter = ProductDetailsVariantsConverter(
        lowStockBoundary = 5,
        moneyFormatter = moneyFormatter,
        stringResolver = stringResolver
    )

    /**
     * Also unscoped. Keep this boundary equal to the one above, or the two converters will
     * disagree about which stock counts are low.
     */
    @Provides
    fun provideVariantItemStockConverter(): VariantItemStockConverter =
        VariantItemStockConverter(
            lowStockBoundary = 5
        )
}
