/*
 * Converts between the API Money type and this package's Money, field by field in both directions.
 * Formatting for either type goes through the API type and MoneyFormatters, which are keyed by
 * currency code.
 */
package com.lorroza.android.money

import com.lorroza.android.squarespaceapi.inventory.model.Money

fun Money.toNewMoney(): com.lorroza.android.money.Money =
        com.lorroza.android.money.Money(
                currency = currency,
                value = value
        )

fun com.lorroza.android.money.Money.toLegacyMoney(): Money =
        Money(
                currency,
                value
        )

fun Money.format(): String = MoneyFormatters.from(currencyCode).format(amount)

/**
 * Converts to the API type first, so both types share one formatting path.
 */
fun com.lorroza.android.money.Money.format(): String = toLegacyMoney().format()

/**
 * [format] with the money passed as an argument.
 */
@JvmName("formatMoney")
fun format(money: Money): String = money.format()

/**
 * Both overloads carry the Java name formatMoney; they stay distinct on the JVM because their
 * parameter types differ.
 */
@JvmName("formatMoney")
fun format(money: com.lorroza.android.money.Money): String = money.format()

/**
 * Converts to the new type and reuses its sign check.
 */
fun Money.isGreaterThanZero(): Boolean = this.toNewMoney().isGreaterThanZero()
