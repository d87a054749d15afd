/*
 * Defines every kind of row in an order's details as one sealed hierarchy, so a when over a row
 * can cover each subtype without an else branch. Text arrives already formatted, and click
 * callbacks are assigned as properties after construction.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

sealed class OrderItemDetailsViewModel {
    /**
     * Singleton rows carry no data, so all dividers compare equal.
     */
    object Divider : OrderItemDetailsViewModel()

    object SectionSpacer : OrderItemDetailsViewModel()

    data class OrderInfo(
        val title: String,
        val subtitleRight: String,
        val subtitle: String?
    ) : OrderItemDetailsViewModel()

    data class Shipping(
        val address: String?,
        val deliveryOption: String?,
        val carrier: String?,
        val trackingNumber: String?,
        val isShippingLabelVisible: Boolean
    ) : OrderItemDetailsViewModel() {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore them; a copy
         * starts unset, and reading one before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var addressOnClick: () -> Unit
        lateinit var addressOnLongClick: () -> Unit
        lateinit var shippingLabelOnClick: () -> Unit
        lateinit var trackingNumberOnClick: () -> Unit
    }

    data class LocalPickup(
        val pickupOptionName: String,
        val pickupOptionInstructions: String?
    ) : OrderItemDetailsViewModel()

    /**
     * Holds the fields Product and CustomAmount share, so code can read name, price and quantity
     * without checking which it has.
     */
    sealed class OrderItem(
        open val name: String,
        open val price: String,
        open val quantity: Int
    ) : OrderItemDetailsViewModel() {

        data class Product(
            val productId: String,
            override val name: String,
            override val price: String,
            override val quantity: Int,
            val variant: String?,
            val sku: String?,
            val imageUrl: String?
        ) : OrderItem(name, price, quantity) {
            lateinit var onClick: (productId: String) -> Unit
        }

        data class CustomAmount(
            override val name: String,
            override val price: String,
            override val quantity: Int,
            val description: String?
        ) : OrderItem(name, price, quantity)
    }

    data class SingleLine(
        val title: String,
        val subtitle: String?
    ) : OrderItemDetailsViewModel() {
        /**
         * Null means the row has no click action.
         */
        var onClick: (() -> Unit)? = null
    }

    data class TwoLine(
        val title: String,
        val subtitle: String?
    ) : OrderItemDetailsViewModel() {
        var onClick: (() -> Unit)? = null
    }

    /**
     * CharSequence, unlike String, can keep styling spans.
     */
    data class OrderInfoForm(
        val formTitle: String?,
        val formDataFields: CharSequence
    ) : OrderItemDetailsViewModel()

    data class OrderItemFormField(val itemFormData: CharSequence) : OrderItemDetailsViewModel()
}
