/*
 * Pairs a numeric tax rate with an amount held as text.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory

data class TaxDisplayInfo(
    val rate: Float,
    val amount: String
)
