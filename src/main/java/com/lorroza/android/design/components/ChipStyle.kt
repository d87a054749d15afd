package com.lorroza.android.design.components

/**
 * Enum class for defining the styles of chips.
 */
enum class ChipStyle {
    /**
     * Declaration order sets ordinals; reordering changes ordinal and compareTo results.
     */
    DEFAULT,
    INFO,
    SUCCESS,
    WARNING,
    ERROR
}
