/*
 * Evidence progress states for a dispute; Gson reads and writes each under the constant's own
 * name.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class EvidenceStatus {
    @SerializedName("NOT_STARTED")
    NOT_STARTED,
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("SUBMITTED")
    SUBMITTED,
    @SerializedName("ACCEPTED")
    ACCEPTED,
    @SerializedName("MISSED_DEADLINE")
    MISSED_DEADLINE
}
