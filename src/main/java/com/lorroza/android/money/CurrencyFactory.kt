/*
 * Builds a Currency from an explicit code when one is given, otherwise from the currency of the
 * injected locale.
 */
package com.lorroza.android.money

import java.util.Currency
import java.util.Locale

class CurrencyFactory(private val locale: Locale) {

    fun getCurrency(currencyCode: String? = null): Currency = currencyCode
            ?.let { Currency.getInstance(currencyCode) }
            ?: Currency.getInstance(locale)
}
