/*
 * Holds an amount tagged with a currency code, ordered only within one currency, with a zero
 * factory and sign helpers.
 */
package com.lorroza.android.money

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency

data class Money(
        val currency: String,
        val value: BigDecimal
) : Comparable<Money>, Serializable {

  override fun compareTo(other: Money): Int {
    // Sorting or comparing a list that mixes currencies throws IllegalArgumentException here.
    require(currency == other.currency) { "comparing money of different currencies is not supported" }
    // BigDecimal compareTo ignores scale, so 1.0 and 1.00 compare as 0, though the data class
    // equals still tells them apart.
    return value compareTo other.value
  }

  companion object {

    fun zero(currency: String) = Money(
            currency = currency,
            value = BigDecimal.ZERO.setScale(Currency.getInstance(currency).defaultFractionDigits)
    )
  }
}

fun Money.isZero(): Boolean = value.compareTo(BigDecimal.ZERO) == 0

fun Money.isGreaterThanZero(): Boolean = value > BigDecimal.ZERO

fun Money.isLessThanZero(): Boolean = value < BigDecimal.ZERO

fun Money.negate(isNegate: Boolean = true): Money = if (isNegate) copy(value = value.negate()) else this
