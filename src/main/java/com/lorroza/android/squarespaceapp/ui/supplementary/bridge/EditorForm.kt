/*
 * Maps editor form names between raw strings and constants, and writes a constant as a JSON object
 * with a single name property.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonObject

enum class EditorForm(val value: String) {
    STYLE_SETTINGS("STYLE_SETTINGS"),
    HEADER_SETTINGS("HEADER_SETTINGS"),
    NONE("NONE");

    companion object {

        private const val KEY_NAME = "name"

        fun fromString(mode: String?): EditorForm {
            // Matching is exact and case-sensitive; null or unmatched strings yield NONE rather
            // than an error.
            return values().firstOrNull { it.value == mode } ?: NONE
        }

        fun EditorForm.toJson(): JsonObject {
            return JsonObject().apply {
                addProperty(KEY_NAME, value)
            }
        }
    }
}
