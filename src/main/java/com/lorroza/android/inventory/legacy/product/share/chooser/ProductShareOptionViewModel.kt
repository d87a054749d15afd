/*
 * Holds one share row's icon, label, enabled state and click action.
 */
package com.lorroza.android.inventory.legacy.product.share.chooser

data class ProductShareOptionViewModel(

        val icon: ShareIcon,

        val text: String,

        val enabled: Boolean = true

) {

    lateinit var onClick: () -> Unit

}
