/*
 * Defines the closed set of inventory list rows: custom sale, product, progress and footer, each
 * with a position.
 */
package com.lorroza.android.commerce.pos.inventory.list

sealed class InventoryItem(open val position: Long) {

    data class CustomSaleRenderable(
            override val position: Long = 0,
            val title: String,
            val isGrid: Boolean
    ) : InventoryItem(position) {
        /**
         * Assigned after construction; it lies outside equals, hashCode and copy, and reading it
         * before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var onClick: () -> Unit
    }

    data class ProductRenderable(
            override val position: Long,
            val name: String,
            val price: String,
            val imageUrl: String?,
            val isEnabled: Boolean,
            val stock: String?,
            val isGrid: Boolean
    ) : InventoryItem(position) {
        /**
         * Same rule as the custom sale click handler: assign it before any read.
         */
        lateinit var onClick: () -> Unit
    }

    data class ProgressRenderable(override val position: Long) : InventoryItem(position)

    data class FooterRenderable(override val position: Long) : InventoryItem(position)

}
