package com.lorroza.android.commerce.business

import com.lorroza.android.commerce.di.qualifier.CurrencyFormat
import com.lorroza.android.money.CurrencyFactory
import com.lorroza.android.money.Money
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A class that can format [Money] objects into a string based on the user's locale.
 */
@Singleton
open class MoneyNewFormatter
@Inject
constructor(
    private val locale: Locale,
    @CurrencyFormat
    private val numberFormat: NumberFormat,
    private val currencyFactory: CurrencyFactory
) {

    /**
     * Formats the given [Money] amount according to the user's locale.
     *
     * Example:
     *
     * en-US(format: $#,##0.00, amount: $1,002.00)
     * fr-CA(format: #,##0.00 $, amount: 1 002,00 $)
     * fr(format: #,##0.00 €, amount: 1 002,00 €)
     */
    open fun format(
        money: Money,
        includeSymbol: Boolean = true
    ): String {
        // The currency must be set on every call because this one injected format is reused for
        // every amount. Only the locale's pattern stays fixed.
        numberFormat.currency = currencyFactory.getCurrency(money.currency)
        val formattedWithSymbol = numberFormat.format(money.value)
        return when (includeSymbol) {
            true -> formattedWithSymbol
            // Removes the symbol as rendered for this locale, e.g. "$1,002.00" becomes "1,002.00".
            // The trim drops the space left by patterns like "1 002,00 €".
            false -> formattedWithSymbol.replace(symbol(money), "").trim()
        }
    }

    /**
     * @param money a [Money] object to extract its currency symbol.
     *
     * @return a [String] that is the [money] currency symbol for the current locale.
     */
    open fun symbol(money: Money): String = currencyFactory.getCurrency(money.currency).getSymbol(locale)
}
