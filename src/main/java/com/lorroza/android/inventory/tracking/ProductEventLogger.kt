/*
 * Groups the four screen event loggers behind one singleton, so callers reach all product tracking
 * through a single injected object. Each accessor returns the instance injected at construction,
 * so repeated calls give the same logger.
 */
package com.lorroza.android.inventory.tracking

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductEventLogger @Inject constructor(
    private val productDetailsEventLogger: ProductDetailsEventLogger,
    private val productTypeSelectionLogger: ProductTypeSelectionEventLogger,
    private val productVariantsListEventLogger: ProductVariantsListEventLogger,
    private val productTagsAndCategoriesEventLogger: ProductTagsAndCategoriesEventLogger
) {

    fun productDetails() = productDetailsEventLogger

    fun productTypeSelection() = productTypeSelectionLogger

    fun productVariants() = productVariantsListEventLogger

    fun productTagsAndCategories() = productTagsAndCategoriesEventLogger
}
