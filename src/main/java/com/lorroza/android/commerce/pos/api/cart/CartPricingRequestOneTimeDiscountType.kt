/*
 * Lists the two kinds of one-time discount, which Gson serializes under the exact names in their
 * annotations.
 */
package com.lorroza.android.commerce.pos.api.cart

import com.google.gson.annotations.SerializedName

enum class CartPricingRequestOneTimeDiscountType {
    @SerializedName("PERCENTAGE")
    PERCENTAGE,

    @SerializedName("FIXED_AMOUNT")
    FIXED_AMOUNT
}
