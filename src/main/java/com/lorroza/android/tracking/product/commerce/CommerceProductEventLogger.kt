/*
 * Groups the discount, inventory and search event loggers behind one injected singleton, so
 * callers reach each one through an accessor instead of injecting all three separately.
 */
package com.lorroza.android.tracking.product.commerce

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommerceProductEventLogger @Inject constructor(
    private val discountsLogger: DiscountsProductEventLogger,
    private val inventoryLogger: InventoryProductEventLogger,
    private val universalSearchLogger: UniversalSearchProductEventLogger
) {
    fun discounts() = discountsLogger

    fun inventory() = inventoryLogger

    fun search() = universalSearchLogger
}
