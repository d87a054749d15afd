/*
 * Visibility flag for a fulfill button, whose lateinit onClick lies outside data-class equality.
 */
package com.lorroza.android.commerce.ui.viewmodel.order

data class OrderFulfillViewModel(
        val isVisible: Boolean
) {
        lateinit var onClick: () -> Unit
}
