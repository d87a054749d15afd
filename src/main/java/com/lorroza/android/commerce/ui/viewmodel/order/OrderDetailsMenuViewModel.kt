/*
 * Menu entry identified solely by its menuId, with a click action attached later.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

data class OrderDetailsMenuViewModel(
        val menuId: Int
) {
        /**
         * Declared outside the constructor, so it is excluded from equals and hashCode, and
         * reading it before assignment throws.
         */
        lateinit var onClick: () -> Unit
}
