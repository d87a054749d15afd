/*
 * Price amount and currency for a new variant, defaulting to zero USD.
 */
package com.lorroza.android.products.api

import com.lorroza.android.money.CurrencyCode

data class VariantCreatedRequestMoney(
    val currencyCode: CurrencyCode = CurrencyCode.USD,
    val decimalValue: Int = 0
)
