/*
 * Names the edit modes and maps them to and from strings, with Gson using the annotated values.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.google.gson.annotations.SerializedName

enum class EditMode(val value: String) {
  @SerializedName("layout") LAYOUT("layout"),
  @SerializedName("styles") STYLES("styles"),
  @SerializedName("unified") UNIFIED("unified"),
  NONE("none");

  companion object {
    fun fromString(mode: String?): EditMode {
      // Null or unknown strings fall back to NONE.
      return values().firstOrNull { it.value == mode } ?: NONE
    }
  }
}
