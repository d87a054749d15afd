/*
 * ChannelType names the channel an order came through, with Gson names and value strings that
 * match the constant names exactly.
 */
package com.lorroza.android.commerce.model.order

import com.google.gson.annotations.SerializedName

enum class ChannelType(val value: String) {
    @SerializedName("THIRD_PARTY")
    THIRD_PARTY("THIRD_PARTY"),
    @SerializedName("POS")
    POS("POS"),
    @SerializedName("ONLINE")
    ONLINE("ONLINE");

    companion object {
        /**
         * The match is exact and case-sensitive, so "pos" throws while "POS" gives POS.
         */
        fun fromValue(value: String): ChannelType = values().firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("No ChannelType for value: $value")
    }
}
