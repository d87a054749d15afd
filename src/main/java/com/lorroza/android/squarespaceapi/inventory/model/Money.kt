/*
 * Holds an amount of money as a currency code string plus an exact BigDecimal value, and can be
 * ordered against money of the same currency. The deprecated Long constructor and the amount
 * getter convert to and from minor units. Both ask java.util.Currency for the code's default
 * fraction digits, so they throw for a code it does not recognise. The BigDecimal constructor does
 * not check the code.
 */
package com.lorroza.android.squarespaceapi.inventory.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

class Money : Comparable<Money>, Serializable {
    companion object {
        @Deprecated("EMPTY_DOLLAR_MONEY should not be used. The library should not make an assumption of the users " +
                "currency code, this could introduce issues with multiple currency codes.")
        @JvmField
        val EMPTY_DOLLAR_MONEY = Money("USD", 0)
    }

    val currency: String
    val value: BigDecimal

    @Deprecated("Use Money.currency instead.", ReplaceWith("currency"))
    val currencyCode: String
        get() = currency

    @Deprecated("Use Money.getValue instead.", ReplaceWith("value"))
    val amount: Long
        get() {
            val currencyNoCents = Currency.getInstance(currency).defaultFractionDigits == 0

            return if (currencyNoCents) {
                value.toLong()
            } else {
                // Scales by 100 and truncates, e.g. 12.345 USD gives 1234. A zero-digit currency
                // such as JPY with value 500 gives 500.
                value.multiply(BigDecimal(100)).toLong()
            }
        }

    /**
     * Money(currency, value): currency is an ISO 4217 three letter currency code.
     */
    constructor(currency: String, value: BigDecimal) {
        this.currency = currency
        this.value = value
    }

    @Deprecated("This constructor is deprecated. Long's are no longer a valid representations of value. " +
            "Use Money(currency: String, value: BigDecimal) instead.")
    constructor(
            currencyCode: String,
            value: Long
    ) {
        this.currency = currencyCode
        // Currencies with fraction digits take the long value in minor units
        this.value = if (Currency.getInstance(currencyCode).defaultFractionDigits == 0) {
            BigDecimal(value.toString())
        } else {
            // For example 1999 USD becomes 19.99, while 1999 JPY stays 1999.
            BigDecimal(value.toString()).movePointLeft(2)
        }
    }

    override fun toString(): String {
        return "$value $currency"
    }

    override fun equals(other: Any?): Boolean {
        if (other is Money) {
            // BigDecimal equality also compares scale, so 1.0 and 1.00 differ here even though
            // compareTo returns 0 for them.
            return currency == other.currency && value == other.value
        }
        return false
    }

    override fun compareTo(other: Money): Int {
        // Mixing currencies throws IllegalArgumentException instead of returning an order.
        require(currency == other.currency) { "comparing money of different currencies is not supported" }
        return value.compareTo(other.value)
    }

    /**
     * The same constant for every instance, so equal Money objects always share a hash code, as
     * equals requires.
     */
    override fun hashCode() = 43
}
