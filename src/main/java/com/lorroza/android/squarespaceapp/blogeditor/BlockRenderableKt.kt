/*
 * Gives a block's view group its id tag, selection state, focus when selected, and a click
 * handler.
 */
@file:JvmName("BlockRenderableKt")

package com.lorroza.android.squarespaceapp.blogeditor

import android.view.ViewGroup

private const val IMAGE_OPACITY_OVERLAY = 0.3f
private const val IMAGE_OPACITY_DEFAULT = 1f

internal fun ViewGroup.configure(
    selected: Boolean,
    blockId: BlockId,
    block: () -> Unit,
) {
    tag = blockId.value
    isSelected = selected
    if (selected) requestFocus()
    setOnClickListener { block() }
}
