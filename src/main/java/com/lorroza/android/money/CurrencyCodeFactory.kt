/*
 * Maps the injected Currency to the CurrencyCode constant with the same ISO code; valueOf throws
 * for any code not listed there.
 */
package com.lorroza.android.money

import java.util.Currency

class CurrencyCodeFactory(private val defaultCurrency: Currency) {

    fun getDefaultCurrencyCode() = defaultCurrency.toCurrencyCode()
}

private fun Currency.toCurrencyCode() = CurrencyCode.valueOf(this.currencyCode)
