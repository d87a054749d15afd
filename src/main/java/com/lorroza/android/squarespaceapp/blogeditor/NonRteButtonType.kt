/*
 * Names the editor's non-rich-text buttons, each paired with its lowercase string value.
 */
package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Types of non-rte buttons
 */
enum class NonRteButtonType(val value: String) {
    AI_WRITER("ai_writer"),
    DOWN("down"),
    UP("up"),
    DELETE("delete"),
    UPDATE_IMAGE("update_image"),
    UPDATE_VIDEO("update_video"),
}
