/*
 * Gson reads and writes each state as the string in its SerializedName, not as the constant's
 * name.
 */
package com.lorroza.android.asset.model

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("1")
    WAITING,

    @SerializedName("2")
    IN_PROGRESS,

    @SerializedName("3")
    COMPLETE,

    @SerializedName("4")
    FAILED,
}
