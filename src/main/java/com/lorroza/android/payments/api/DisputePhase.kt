/*
 * Two dispute phases, each bound by Gson to its identical JSON name.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class DisputePhase {
    @SerializedName("INQUIRY")
    INQUIRY,
    @SerializedName("CHARGEBACK")
    CHARGEBACK
}
