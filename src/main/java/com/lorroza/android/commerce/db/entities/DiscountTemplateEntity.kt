/*
 * Maps one row of the discount_template table, holding a discount's amount or percentage and
 * shipping option details. The nested Builder gathers values through chained setters, and build()
 * copies them into a new entity. A new entity's id stays 0, so Room assigns the key on insert.
 * amountOff turns the stored currency and amount into a Money value.
 */
package com.lorroza.android.commerce.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorroza.android.squarespaceapi.inventory.model.Money

@Entity(tableName = "discount_template")
data class DiscountTemplateEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val discountId: String? = null,
    val type: String? = null,
    val amount: Long = 0L,
    val currencyCode: String? = null,
    val percentage: Int = 0,
    val shippingOptionMissing: Boolean = true,
    val shippingOptionId: String? = null,
    val shippingOptionName: String? = null,
    val shippingOptionType: String? = null,
    val shippingSelectedService: String? = null
) {
    /**
     * Setters return the same Builder through apply, so calls can be chained. A null argument
     * resets nullable fields to null but puts the non-null fields back to their defaults.
     */
    data class Builder(
        var discountId: String? = null,
        var type: String? = null,
        var amount: Long = 0L,
        var currencyCode: String? = null,
        var percentage: Int = 0,
        var shippingOptionMissing: Boolean = true,
        var shippingOptionId: String? = null,
        var shippingOptionName: String? = null,
        var shippingOptionType: String? = null,
        var shippingSelectedService: String? = null
    ) {
        fun discountId(discountId: String?) = apply { this.discountId = discountId }
        fun type(type: String?) = apply { this.type = type }
        /**
         * A null amount becomes 0L, the same default the constructor uses. For example,
         * amount(null) followed by build() stores 0.
         */
        fun amount(amount: Long?) = apply { this.amount = amount ?: 0L }
        fun currencyCode(currencyCode: String?) = apply { this.currencyCode = currencyCode }
        fun percentage(percentage: Int?) = apply { this.percentage = percentage ?: 0 }
        /**
         * A null value becomes true, not false. This matches the entity's default, so a missing
         * flag reads as "shipping option missing".
         */
        fun shippingOptionMissing(shippingOptionMissing: Boolean?) = apply { this.shippingOptionMissing = shippingOptionMissing ?: true }
        fun shippingOptionId(shippingOptionId: String?) = apply { this.shippingOptionId = shippingOptionId }
        fun shippingOptionName(shippingOptionName: String?) = apply { this.shippingOptionName = shippingOptionName }
        fun shippingOptionType(shippingOptionType: String?) = apply { this.shippingOptionType = shippingOptionType }
        fun shippingSelectedService(shippingSelectedService: String?) = apply { this.shippingSelectedService = shippingSelectedService }

        /**
         * The id is not passed, so it stays 0 and Room generates it when the row is inserted.
         */
        fun build(): DiscountTemplateEntity {
            return DiscountTemplateEntity(
                discountId = discountId,
                type = type,
                amount = amount,
                currencyCode = currencyCode,
                percentage = percentage,
                shippingOptionMissing = shippingOptionMissing,
                shippingOptionId = shippingOptionId,
                shippingOptionName = shippingOptionName,
                shippingOptionType = shippingOptionType,
                shippingSelectedService = shippingSelectedService
            )
        }
    }

    /**
     * This value is computed on every read and is not a stored property.
     */
    val amountOff: Money
        get() = if (!currencyCode.isNullOrBlank()) {
            Money(currencyCode, this.amount)
        } else {
            // This branch is taken when currencyCode is null, empty or only whitespace, and then
            // the amount is ignored. For example, currencyCode "" with amount 500 gives
            // EMPTY_DOLLAR_MONEY.
            Money.EMPTY_DOLLAR_MONEY
        }
}
