/*
 * Maps product types to and from their string values.
 */
package com.lorroza.android.products.entity

enum class ProductTypeEntity(val value: String) {
    PHYSICAL("physical"),
    DIGITAL("digital"),
    SERVICE("service"),
    GIFT_CARD("giftCard");
    companion object {
        /**
         * Matches the exact, case-sensitive value: "digital" gives DIGITAL, while "Digital" or any
         * unknown string throws IllegalArgumentException.
         */
        fun fromValue(value: String): ProductTypeEntity {
            val productType = ProductTypeEntity.values().firstOrNull { it.value == value }
            return productType ?: throw IllegalArgumentException("Could not find ProductType for value: $value")
        }
    }
}
