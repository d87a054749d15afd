/*
 * Maps integer rate codes to named shipping rate types; fromCode throws on unknown codes and
 * fromCodeOrNull returns null instead.
 */
package com.lorroza.android.commerce.external.api.model.shipping

enum class ShippingRateType(val code: Int) {

    OTHER(0),
    FLAT(1),
    WEIGHT_RANGE(3),
    USPS(6),
    UPS(7),
    FEDEX(8),
    LOCAL_PICKUP(100),
    LOCAL_DELIVERY(200);

    companion object {
        /**
         * Matches on code rather than ordinal, because the codes are not contiguous and skip
         * values such as 2.
         */
        fun fromCode(code: Int): ShippingRateType = values().firstOrNull { it.code == code }
                ?: throw IllegalArgumentException("Unsupported ShippingRateType, code= $code")

        fun fromCodeOrNull(code: Int): ShippingRateType? = runCatching {
            fromCode(
                    code = code
            )
        }.getOrNull()
    }
}
