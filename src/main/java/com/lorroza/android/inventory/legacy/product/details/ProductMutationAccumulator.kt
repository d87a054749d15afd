/*
 * Keeps an editable copy of a product and reports each change to it. Each field property starts
 * from the constructor product. When it is set to a different value, it rebuilds latestProduct
 * with copyUntyped, changing only that field. That assignment then pushes the new product, and a
 * recomputed pending-changes flag, to two BehaviorSubjects. These are seeded with the starting
 * product and false, so new subscribers get the current state right away.
 */
package com.lorroza.android.inventory.legacy.product.details

import com.lorroza.android.money.Money
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.extensions.getOptionalIsOnSale
import com.lorroza.android.products.extensions.getOptionalPrice
import com.lorroza.android.products.extensions.getOptionalSalePrice
import com.lorroza.android.products.extensions.getOptionalSku
import com.lorroza.android.products.extensions.getOptionalStock
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductImage
import com.lorroza.android.products.model.ProductOrganization
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVisibility
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlin.properties.Delegates

/**
 * Collects edits to a product's fields and folds each change into [latestProduct].
 */
internal class ProductMutationAccumulator(product: Product) {
    /**
     * Replacing the baseline leaves latestProduct as it is but re-emits it, so
     * hasPendingMutationsSubject is checked against the new baseline. An equal assignment emits
     * nothing.
     */
    var originalProduct: Product by Delegates.observable(product) { _, previousValue, newValue ->
        if (previousValue != newValue) notifyOfMutation(latestProduct)
    }
    /**
     * Lets users of this class subscribe to changes to the `latestProduct` property.
     */
    val latestProductSubject: Subject<Product> = BehaviorSubject.createDefault(product)
    /**
     * Assigning this directly emits once per unequal value. It does not update the field
     * properties below, which keep the values they last held.
     */
    var latestProduct: Product by Delegates.observable(product) { _, previousValue, newValue ->
        if (previousValue != newValue) notifyOfMutation(newValue)
    }
    /**
     * "Has pending mutations" determined by comparing the latest product with the original
     * product.
     */
    val hasPendingMutationsSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Shallow properties.
     */
    var images: List<ProductImage> by Delegates.observable(product.images) { _, previousValue, newValue ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(images = newValue)
    }

    /**
     * Flat renderable properties derived primarily from owned product type properties.
     */
    var name: String? by Delegates.observable(product.name) { _, previousValue: String?, newValue: String? ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(name = newValue)
    }
    /**
     * Every field setter follows this pattern: an equals check against the previous value, then a
     * one-field copy into latestProduct, whose own observer does the emitting. For example,
     * setting description from "a" to "b" emits once, and setting "b" again emits nothing.
     */
    var description: String? by Delegates.observable(product.description) { _, previousValue: String?, newValue: String? ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(description = newValue)
    }

    /**
     * Flat renderable properties that are dependent on optional product type values.
     */
    var price: Money? by Delegates.observable(product.getOptionalPrice()) { _, previousValue: Money?, newValue: Money? ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(price = newValue)
    }
    /**
     * The optional fields start from the getOptional extension results of the constructor product.
     * A null start followed by a null assignment counts as equal, so nothing is copied.
     */
    var salePrice: Money? by Delegates.observable(product.getOptionalSalePrice()) { _, previousValue, newValue ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(salePrice = newValue)
    }
    var isOnSale: Boolean? by Delegates.observable(product.getOptionalIsOnSale()) { _, previousValue, newValue ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(isOnSale = newValue)
    }
    var stock: ProductStock? by Delegates.observable(product.getOptionalStock()) { _, previousValue, newValue ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(stock = newValue)
    }
    var sku: String? by Delegates.observable(product.getOptionalSku()) { _, previousValue, newValue ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(sku = newValue)
    }

    /**
     * Flat renderable properties derived primarily from owned common values.
     */
    var organization: ProductOrganization by Delegates.observable(product.organization) { _, previousValue, newValue ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(organization = newValue)
    }
    /**
     * Non-null fields such as visibility and organization also need an unequal value before
     * latestProduct changes.
     */
    var visibility: ProductVisibility by Delegates.observable(product.visibility) { _, previousValue, newValue ->
        if (previousValue != newValue) latestProduct = latestProduct.copyUntyped(visibility = newValue)
    }

    /**
     * Computed properties.
     */
    val hasPendingMutations: Boolean get() = latestProduct != originalProduct

    /**
     * Both product observers call this after their delegate has already stored the new value, so
     * hasPendingMutations compares the current pair.
     */
    internal fun notifyOfMutation(product: Product) {
        // The product is emitted before the flag, so a flag subscriber that reads
        // latestProductSubject already sees the matching product.
        latestProductSubject.onNext(product)
        // A true value becomes false again once edits make latestProduct equal to originalProduct.
        hasPendingMutationsSubject.onNext(hasPendingMutations)
    }
}
