/*
 * Holds the rich-text editor state reported by a web view: content height, focus, selection kind,
 * position and text, enabled/active flags for each formatting item, and cursor geometry. The
 * nested enums map wire strings to constants, and those strings can differ from the constant
 * names: "strong" maps to BOLD and "unorderedList" maps to BULLETED_LIST.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.annotations.SerializedName

data class WebViewRte(
    val height: Int,
    val viewFocused: Boolean,
    val selectionType: SelectionType,
    val selectionPos: String? = null,
    val selectedText: String,
    val itemStates: Map<ItemStateType, ItemState>,
    val textCursor: CursorPos,
) {
    enum class SelectionType(val value: String) {
        @SerializedName("cursor")
        CURSOR("cursor"),
        @SerializedName("range")
        RANGE("range");

        companion object {
            /**
             * Matching is an exact, case-sensitive scan over the constants, so "Range" throws
             * rather than matching RANGE.
             */
            fun fromValue(value: String): SelectionType {
                return values().find { it.value == value }
                    ?: throw IllegalArgumentException("No SelectionType found with value: $value")
            }
        }
    }

    enum class ItemStateType(val value: String) {
        BOLD("strong"),
        ITALIC("em"),
        LEFT_ALIGN("leftAlign"),
        CENTER_ALIGN("centerAlign"),
        RIGHT_ALIGN("rightAlign"),
        P1("paragraph"),
        H1("heading1"),
        H2("heading2"),
        H3("heading3"),
        BULLETED_LIST("unorderedList"),
        NUMBERED_LIST("orderedList");

        companion object {
            fun fromValue(value: String): ItemStateType {
                return values().find { it.value == value }
                    ?: throw IllegalArgumentException("No ItemStateType found with value: $value")
            }

            /**
             * Does the same lookup as fromValue but returns null for an unknown string instead of
             * throwing.
             */
            fun fromValueOrNull(value: String): ItemStateType? {
                return values().find { it.value == value }
            }
        }
    }

    data class CursorPos(val top: Float, val bottom: Float, val height: Float)

    data class ItemState(val enabled: Boolean, val active: Boolean)
}
