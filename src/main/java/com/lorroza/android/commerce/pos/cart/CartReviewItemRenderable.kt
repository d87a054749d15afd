/*
 * Models each row of a cart review screen as one sealed type: a product, a custom sale amount, or
 * an error row for a sold-out or unavailable product. Values are preformatted strings, and click
 * handlers are lateinit, so they must be assigned before any row is clicked.
 */
package com.lorroza.android.commerce.pos.cart

/**
 * Product sets this flag per row, CustomSale keeps the true default, and both Error subtypes keep
 * the false default, so error rows always disable charging.
 */
sealed class CartReviewItemRenderable(open val isChargeEnabled: Boolean = true) {

    data class Product(
        val name: String,
        val description: String?,
        val quantity: String,
        val price: String,
        val imageUrl: String?,
        val warningMessage: String?,
        val actionText: String,
        override val isChargeEnabled: Boolean
    ) : CartReviewItemRenderable(isChargeEnabled) {

        /**
         * Declared in the body, so equals, hashCode and copy ignore it, and a copied row needs the
         * handler set again.
         */
        lateinit var onProductItemClicked: () -> Unit
    }

    data class CustomSale(
        val amount: String,
        val description: String?
    ) : CartReviewItemRenderable() {

        lateinit var onCustomItemClicked: () -> Unit
    }

    sealed class Error(
        open val name: String,
        open val description: String?,
        open val quantity: String,
        open val errorMessage: String,
        open val imageUrl: String?,
        open val actionText: String,
        isChargeEnabled: Boolean = false
    ) : CartReviewItemRenderable(isChargeEnabled = isChargeEnabled) {

        lateinit var onProductRemovedClicked: () -> Unit

        data class SoldOut(
            override val name: String,
            override val description: String?,
            override val quantity: String,
            override val errorMessage: String,
            override val imageUrl: String?,
            override val actionText: String
        ) : Error(name, description, quantity, errorMessage, imageUrl, actionText)

        data class Unavailable(
            override val name: String,
            override val description: String?,
            override val quantity: String,
            override val errorMessage: String,
            override val imageUrl: String?,
            override val actionText: String
        ) : Error(name, description, quantity, errorMessage, imageUrl, actionText)
    }
}
