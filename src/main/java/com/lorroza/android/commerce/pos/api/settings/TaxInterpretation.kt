/*
 * Two tax modes, each read and written by Gson under its exact constant name.
 */
package com.lorroza.android.commerce.pos.api.settings

import com.google.gson.annotations.SerializedName

enum class TaxInterpretation {
    @SerializedName("TAX_INCLUSIVE") TAX_INCLUSIVE,
    @SerializedName("TAX_EXCLUSIVE") TAX_EXCLUSIVE
}
