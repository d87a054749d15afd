/*
 * Room entity for one tax line of an order, storing the amount and currency as separate columns
 * next to the rate. The tax property reads and writes those two columns as a single Money.
 */
package com.lorroza.android.commerce.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorroza.android.squarespaceapi.inventory.model.Money

@Entity(tableName = "order_tax")
data class OrderTaxEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                          val orderId: String,
                          val description: String,
                          var taxAmount: Long,
                          var taxCurrencyCode: String,
                          val taxRate: Double) {

    /**
     * The parameters amount, currencyCode and rate map to taxAmount, taxCurrencyCode and taxRate,
     * and id is fixed at 0 so Room generates it.
     */
    constructor(orderId: String,
                description: String,
                amount: Long,
                currencyCode: String,
                rate: Double) : this(id = 0,
            orderId = orderId,
            description = description,
            taxAmount = amount,
            taxCurrencyCode = currencyCode,
            taxRate = rate)

    /**
     * Computed from the two columns, not stored; setting it writes both columns together.
     */
    var tax: Money
    get() = Money(taxCurrencyCode, taxAmount)
    set(money) {
        taxAmount = money.amount
        taxCurrencyCode = money.currencyCode
    }
}
