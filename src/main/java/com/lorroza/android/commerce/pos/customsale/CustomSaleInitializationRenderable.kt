/*
 * Holds starting custom sale values plus change callbacks, which must be assigned before being
 * read.
 */
package com.lorroza.android.commerce.pos.customsale

import com.lorroza.android.money.Money

data class CustomSaleInitializationRenderable(val amount: Money?, val storeCurrency: String, val description: String?) {
    lateinit var onAmountChanged: (Money?) -> Unit
    lateinit var onTextChanged: (String?) -> Unit
}
