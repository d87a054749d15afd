/*
 * Names the in-app pickers; PickerActivity passes one by name in an extra.
 */
package com.lorroza.android.media.picker

enum class CustomPicker {
    ASSET_IMAGE_LIBRARY,
    UNKNOWN
}
