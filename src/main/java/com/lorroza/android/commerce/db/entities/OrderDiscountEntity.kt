/*
 * Room entity holding one discount applied to an order, one row per discount, linked to its order
 * only by the orderId value. The amount and currency are stored as two plain columns, and the
 * discount property joins them into a Money and splits a Money back into them.
 */
package com.lorroza.android.commerce.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorroza.android.squarespaceapi.inventory.model.Money

@Entity(tableName = "order_discount")
data class OrderDiscountEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0,
                               val orderId: String,
                               val discountName: String,
                               val description: String,
                               var discountAmount: Long,
                               var discountCurrencyCode: String,
                               val discountCode: String) {


    /**
     * Lets callers leave out the id; it passes 0, which an autoGenerate Long key treats as unset,
     * so Room assigns the key on insert.
     */
    constructor(orderId: String,
                discountName: String,
                description: String,
                discountAmount: Long,
                discountCurrencyCode: String,
                discountCode: String) : this(id = 0,
            orderId = orderId,
            discountName = discountName,
            description = description,
            discountAmount = discountAmount,
            discountCurrencyCode = discountCurrencyCode,
            discountCode = discountCode)

    /**
     * Has no backing field, so it is not a column of its own; the getter builds a new Money from
     * the two columns on every read, and the setter overwrites both columns from one Money.
     */
    var discount: Money
    get() = Money(discountCurrencyCode, discountAmount)
    set(money) {
        discountAmount = money.amount
        discountCurrencyCode = money.currencyCode
    }
}
