/*
 * Maps the JSON location type strings PHYSICAL and MOBILE onto enum constants through Gson
 * serialized names.
 */
package com.lorroza.android.commerce.pos.api.settings

import com.google.gson.annotations.SerializedName

enum class LocationType {
    @SerializedName("PHYSICAL") PHYSICAL,
    @SerializedName("MOBILE") MOBILE
}
