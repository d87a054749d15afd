package com.lorroza.android.squarespaceapi.inventory.model

/**
 * The kind of a commerce product, with its numeric code and its name in the API.
 */
enum class ProductType(val code: Int, val value: String) {
    PHYSICAL(1, "physical"),
    DIGITAL(2, "digital"),
    SERVICE(3, "service"),
    GIFT_CARD(4, "giftCard");

    companion object {
        /**
         * @return the type with this code, or null for an unknown code
         */
        @JvmStatic
        fun fromCode(code: Int): ProductType? = values().firstOrNull { it.code == code }

        /**
         * Matches the API name ("giftCard") or the constant name ("GIFT_CARD"), ignoring case.
         * @return the type, or null for an unknown name
         */
        @JvmStatic
        fun fromName(name: String): ProductType? =
            values().firstOrNull { it.value.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }
    }
}
