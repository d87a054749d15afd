/*
 * Lists the kinds of block a user can add, pairing each with a display label, an icon and a type
 * string.
 */
package com.lorroza.android.squarespaceapp.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorroza.android.squarespaceapp.R

enum class AddBlock(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    val type: String
) {
    HTML(R.string.block_label_text, R.drawable.ic_block_text, "HTML"),
    IMAGE(R.string.block_label_image, R.drawable.ic_block_image, "IMAGE"),
    /**
     * The type string need not match the constant name: GALLERY carries GALLERY_GRID and LINE
     * carries HORIZONTAL_RULE.
     */
    GALLERY(R.string.block_label_gallery, R.drawable.ic_block_gallery, "GALLERY_GRID"),
    VIDEO(R.string.block_label_video, R.drawable.ic_block_video, "VIDEO"),
    BUTTON(R.string.block_label_button, R.drawable.ic_block_button, "BUTTON"),
    LINE(R.string.block_label_line, R.drawable.ic_block_line, "HORIZONTAL_RULE")
}
