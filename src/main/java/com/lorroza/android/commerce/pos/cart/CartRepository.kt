package com.lorroza.android.commerce.pos.cart

import com.lorroza.android.commerce.pos.discount.Discount
import com.lorroza.android.money.Money
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Holds a single cart for the caller. addProduct adds one item unless a quantity is given, and
 * overriding implementations keep that default. Each change is returned as a Completable, and the
 * cart and the last added item can be observed as separate streams.
 */
interface CartRepository {

    /**
     * Observe [Cart] content.
     */
    fun observeCart(): Observable<Cart>

    /**
     * Observe last item added.
     */
    fun observeLastItemAdded(): Observable<LastAddedItem>

    /**
     * Adds product with [productId] and [sku] to the [Cart] by given [quantity].
     */
    fun addProduct(productId: String, sku: String, quantity: Int = 1): Completable

    /**
     * Updates either quantity and/or variant of already existing product in the [Cart].
     */
    fun updateProduct(productId: String, oldSku: String, newSku: String, quantity: Int): Completable

    /**
     * Removes product with [productId] and [sku] from the [Cart].
     */
    fun removeProduct(productId: String, sku: String): Completable

    /**
     * Adds custom sale with given [description] and [amount] to the [Cart].
     */
    fun addCustomSale(
        amount: Money,
        description: String
    ): Completable

    /**
     * Updates custom sale with [customSaleId].
     */
    fun updateCustomSale(customSaleId: String, amount: Money, description: String): Completable

    /**
     * Removes custom sale with [customSaleId] from the [Cart].
     */
    fun removeCustomSale(
        customSaleId: String
    ): Completable

    /**
     * Removes all products and custom sales from the [Cart].
     */
    fun removeAllProducts(): Completable

    /**
     * Adds given [discount] to the [Cart].
     */
    fun addDiscount(discount: Discount): Completable

    /**
     * Removes all discounts from the [Cart].
     */
    fun removeAllDiscounts(): Completable

    /**
     * Removes all products, custom sales and discounts from the [Cart].
     */
    fun clear(): Completable
}
