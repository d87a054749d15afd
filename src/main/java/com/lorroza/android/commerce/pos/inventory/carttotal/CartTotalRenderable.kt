package com.lorroza.android.commerce.pos.inventory.carttotal

/** Renderable model for displaying the user's current cart, containing a formatted total price, whether
 * the "tax included" text is visible, and the number of items in the cart.
 */
data class CartTotalRenderable(
    val grandTotal: String,
    val taxIncludedVisible: Boolean,
    val itemCount: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it. Reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: () -> Unit
}
