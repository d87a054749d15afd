/*
 * Turns a product's images into view models in list order, using each index as the position and
 * giving every item the same click and check-change callbacks. isCheckedPredicate sets each item's
 * starting checked state from its index and image. By default no item is checked, and a product
 * with no images yields an empty list.
 */
package com.lorroza.android.inventory.legacy.product.share.composer

import com.lorroza.android.products.model.Product
import com.lorroza.android.products.model.ProductImage

import javax.inject.Inject

class ProductShareImageViewModelMapper @Inject constructor() {

    fun fromProduct(product: Product,
                    onClick: (ProductShareImageViewModel) -> Unit,
                    onCheckedChange: ((Int) -> Unit)? = null,
                    isCheckedPredicate: (Int, ProductImage) -> Boolean = { _, _ -> false }) = product.images
            .mapIndexed { i, productImage ->
                ProductShareImageViewModel(
                        productImage.id,
                        productImage.url,
                        i,
                        isCheckedPredicate(i, productImage),
                        onClick,
                        onCheckedChange
                )
            }
}
