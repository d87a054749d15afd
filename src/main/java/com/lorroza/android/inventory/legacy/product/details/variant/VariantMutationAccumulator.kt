package com.lorroza.android.inventory.legacy.product.details.variant

import com.lorroza.android.money.Money
import com.lorroza.android.products.extensions.getOptionalIsOnSale
import com.lorroza.android.products.extensions.getOptionalPrice
import com.lorroza.android.products.extensions.getOptionalSalePrice
import com.lorroza.android.products.extensions.getOptionalStock
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Given an initial [variant], offers up the ability to mutate and record that same variant.
 */
class VariantMutationAccumulator(
    variant: ProductVariant
) {
    /**
     * The [ProductVariant] we began with
     */
    var originalVariant: ProductVariant by OriginalVariantDelegate(variant, this)

    /**
     * Broadcasts all updates to [latestVariant]
     */
    val latestVariantSubject: Subject<ProductVariant> = BehaviorSubject.createDefault(variant)

    /**
     * The [ProductVariant] we have arrived at
     *
     * This can be thought of as a [BehaviorSubject] with a copy-on-write paradigm
     */
    var latestVariant: ProductVariant by LatestVariantDelegate(variant, this)

    /**
     * Broadcasts all updates to [hasPendingMutations]
     */
    val hasPendingMutationsSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * The price of the [latestVariant]
     */
    var price: Money? by PriceDelegate(variant.getOptionalPrice(), this)

    /**
     * The sale price of the [latestVariant]
     */
    var salePrice: Money? by SalePriceDelegate(variant.getOptionalSalePrice(), this)

    /**
     * The on-sale state of the [latestVariant]
     */
    var isOnSale: Boolean? by IsOnSaleDelegate(variant.getOptionalIsOnSale(), this)

    /**
     * The stock of the [latestVariant]
     */
    var stock: ProductStock? by StockDelegate(variant.getOptionalStock(), this)

    /**
     * The sku of the [latestVariant]
     */
    var sku: String by SkuDelegate(variant.sku, this)

    /**
     * Whether or not [latestVariant] differs from [originalVariant]
     */
    val hasPendingMutations get() = latestVariant != originalVariant

    /**
     * Notify all subscribed listeners without a side effect
     */
    internal fun notifyOfMutation(variant: ProductVariant) {
        // The variant delegates call this from afterChange, after the new value is already stored.
        // That means [hasPendingMutations] below compares the updated pair. When only the original
        // changes, the unchanged latest variant is emitted again.
        latestVariantSubject.onNext(variant)
        // [BehaviorSubject] does not skip repeats, so this emits on every mutation even when the
        // flag keeps its value. Subscribers that want only changes must filter for themselves.
        hasPendingMutationsSubject.onNext(hasPendingMutations)
    }
}
