/*
 * SubmissionActorType names who submitted an order: a guest, a signed-in shopper, the point of
 * sale or a third-party channel. Gson reads the uppercase names, and fromValue maps the same
 * strings back to constants.
 */
package com.lorroza.android.commerce.model.order

import com.google.gson.annotations.SerializedName

/**
 * Represents who created the order
 */
enum class SubmissionActorType(val value: String) {

    @SerializedName("GUEST_SHOPPER")
    GUEST_SHOPPER("GUEST_SHOPPER"),

    @SerializedName("AUTHENTICATED_SHOPPER")
    AUTHENTICATED_SHOPPER("AUTHENTICATED_SHOPPER"),

    @SerializedName("POS_SHOPPER")
    POS_SHOPPER("POS_SHOPPER"),

    @SerializedName("THIRD_PARTY_CHANNEL")
    THIRD_PARTY_CHANNEL("THIRD_PARTY_CHANNEL");

    companion object {

        /**
         * The constants are checked in declaration order, and any string that matches none of them
         * throws.
         */
        fun fromValue(value: String): SubmissionActorType {
            for (status in SubmissionActorType.values()) {
                if (status.value == value) {
                    return status
                }
            }
            throw IllegalArgumentException("No SubmissionActorType found with value: $value")
        }
    }
}
