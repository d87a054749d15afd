/*
 * Produces display strings for transactions whose settlement currency may differ from the
 * presentment currency. It gives a single amount for transaction rows and an optional pair of
 * lines describing the conversion and the exchange rate. Both paths format through
 * formatWithCurrency, and the class holds no state beyond its injected resolver and formatter.
 */
package com.lorroza.android.payments.util

import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.money.Money
import com.lorroza.android.money.MoneyNewFormatter
import com.lorroza.android.money.isZero
import com.lorroza.android.payments.R
import java.math.BigDecimal
import javax.inject.Inject

class SettlementFXHelper @Inject constructor(
    private val stringResolver: StringResolver,
    private val moneyFormatter: MoneyNewFormatter
) {
    /**
     * Get string value of the settlement currency amount when it differs from paymentAmount
     */
    fun getValue(presentmentAmount: Money?, settlementAmount: Money?): String? {
        if (presentmentAmount == null) {
            return null
        }
        val money: Money =
            if (settlementAmount == null || settlementAmount.isZero() || settlementAmount.currency == presentmentAmount.currency) {
                presentmentAmount
            } else {
                settlementAmount
            }
        return moneyFormatter.formatWithCurrency(money)
    }

    /**
     * Get detail about the FX rate when the settlement currency differs from paymentAmount
     */
    fun getDetail(
        presentmentAmount: Money?,
        settlementAmount: Money?,
        exchangeRate: String?
    ): Pair<String, String>? {
        // Null comes back when either amount is missing, when the currencies match, when the rate
        // is null or empty, or when the rate fails to parse.
        if (presentmentAmount == null || settlementAmount == null) {
            return null
        }
        return if (presentmentAmount.currency != settlementAmount.currency) {
            if (exchangeRate.isNullOrEmpty()) {
                return null
            }
            // The first string names the original presentment amount; the second pairs 1.00 of the
            // presentment currency with the rate expressed in the settlement currency, for example
            // 1.00 EUR against 1.1 USD for rate "1.1".
            Pair(
                stringResolver.getString(
                    R.string.payment_amount_converted_from_description,
                    moneyFormatter.formatWithCurrency(presentmentAmount)
                ),
                stringResolver.getString(
                    R.string.payment_amount_exchange_rate_description,
                    moneyFormatter.formatWithCurrency(
                        Money(
                            presentmentAmount.currency,
                            BigDecimal("1.00")
                        )
                    ),
                    try {
                        moneyFormatter.formatWithCurrency(
                            Money(
                                settlementAmount.currency,
                                BigDecimal(exchangeRate)
                            )
                        )
                    } catch (e: Exception) {
                        // This return exits getDetail itself, so an unparseable rate yields null
                        // rather than a partly built pair.
                        return null
                    }
                )
            )
        } else {
            null
        }
    }
}

/**
 * Appends a space and the currency code after the formatter's output, so the code always follows
 * the formatted number.
 */
fun MoneyNewFormatter.formatWithCurrency(money: Money) = "${this.format(money)} ${money.currency}"
