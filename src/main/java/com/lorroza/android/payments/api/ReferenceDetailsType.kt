/*
 * Reference categories; Gson maps the JSON strings DONATION, INVOICE and OTHER to these constants.
 */
package com.lorroza.android.payments.api

import com.google.gson.annotations.SerializedName

enum class ReferenceDetailsType {
    @SerializedName("DONATION")
    DONATION,
    @SerializedName("INVOICE")
    INVOICE,
    @SerializedName("OTHER")
    OTHER
}
