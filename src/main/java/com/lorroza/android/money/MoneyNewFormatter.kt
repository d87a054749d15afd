/*
 * Formats this package's Money as locale-aware currency text, with or without the symbol. A single
 * injected NumberFormat is set up on each call with the money's currency and fraction digits.
 */
package com.lorroza.android.money

import com.lorroza.android.money.di.CurrencyFormat

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class MoneyNewFormatter @Inject constructor(
        private val locale: Locale,
        @CurrencyFormat private val numberFormat: NumberFormat,
        private val currencyFactory: CurrencyFactory
) {

    open fun format(
            money: Money,
            includeSymbol: Boolean = true
    ): String = with(currencyFactory.getCurrency(money.currency)) {
        // Currency and digits are set before formatting because the shared instance keeps the
        // settings from its last call.
        numberFormat.currency = this
        numberFormat.maximumFractionDigits = defaultFractionDigits
        numberFormat
                .format(money.value)
                .let {
                    // For example, "$12.50" becomes "12.50"; trim drops the spacing that remains
                    // in forms like "12,50 €".
                    if (includeSymbol) it else it.replace(symbol(money), "").trim()
                }
    }


    /**
     * The symbol depends on the injected locale.
     */
    open fun symbol(money: Money): String = currencyFactory.getCurrency(money.currency)
            .getSymbol(locale)
}
