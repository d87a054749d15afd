/*
 * Defines the Room row for one discount criterion. It holds the owning discountId, product and
 * category fields, and a minimum cart total split into an amount column and a currency column.
 * getMinimumCartTotal rebuilds a Money value from those two columns. The nested Builder gathers
 * fields through chained setters, and build produces the row, turning a null flag into false and a
 * null amount into 0.
 */
package com.lorroza.android.commerce.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorroza.android.squarespaceapi.inventory.model.Money

/**
 * id auto-generates, so a row built with the default 0 gets a fresh key from Room when it is
 * inserted.
 */
@Entity(tableName = "discount_criteria")
data class DiscountCriteriaEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val discountId: String?,
    val type: String?,
    val quantity: Int?,
    val productId: String?,
    val productName: String?,
    val isMissingProduct: Boolean?,
    val minimumCartTotalAmount: Long = 0,
    val minimumCartTotalCurrencyCode: String?,
    val categories: String?,
    val missingCategories: String?
) {
    fun getMinimumCartTotal(): Money {
        // A null or blank currency code returns the fixed empty dollar Money and ignores the
        // amount. For example, amount 500 with code "" still yields EMPTY_DOLLAR_MONEY.
        return if (minimumCartTotalCurrencyCode.isNullOrBlank()) {
            Money.EMPTY_DOLLAR_MONEY
        } else {
            Money(minimumCartTotalCurrencyCode, minimumCartTotalAmount)
        }
    }

    /**
     * Builder has no id field, so every built row keeps id 0 and is assigned a new key on insert.
     */
    data class Builder(
        var discountId: String? = null,
        var type: String? = null,
        var quantity: Int? = null,
        var productId: String? = null,
        var productName: String? = null,
        var isMissingProduct: Boolean = false,
        var minimumCartTotalAmount: Long = 0,
        var minimumCartTotalCurrencyCode: String? = null,
        var categories: String? = null,
        var missingCategories: String? = null
    ) {
        fun discountId(discountId: String?) = apply { this.discountId = discountId }
        fun type(type: String?) = apply { this.type = type }
        fun quantity(quantity: Int?) = apply { this.quantity = quantity }
        fun productId(productId: String?) = apply { this.productId = productId }
        fun productName(productName: String?) = apply { this.productName = productName }
        /**
         * Null becomes false, so a built row never stores a null flag even though the entity
         * column allows one.
         */
        fun isMissingProduct(isMissingProduct: Boolean?) = apply {
            this.isMissingProduct = isMissingProduct ?: false
        }

        /**
         * Null becomes 0, which matches the entity's non-null Long column.
         */
        fun minimumCartTotalAmount(minimumCartTotalAmount: Long?) = apply {
            this.minimumCartTotalAmount = minimumCartTotalAmount ?: 0
        }

        fun minimumCartTotalCurrencyCode(minimumCartTotalCurrencyCode: String?) = apply {
            this.minimumCartTotalCurrencyCode = minimumCartTotalCurrencyCode
        }

        fun categories(categories: String?) = apply { this.categories = categories }
        fun missingCategories(missingCategories: String?) = apply {
            this.missingCategories = missingCategories
        }

        /**
         * Each builder field is copied one to one, and id is left at its default.
         */
        fun build(): DiscountCriteriaEntity {
            return DiscountCriteriaEntity(
                discountId = discountId,
                type = type,
                quantity = quantity,
                productId = productId,
                productName = productName,
                isMissingProduct = isMissingProduct,
                minimumCartTotalAmount = minimumCartTotalAmount,
                minimumCartTotalCurrencyCode = minimumCartTotalCurrencyCode,
                categories = categories,
                missingCategories = missingCategories
            )
        }
    }
}
