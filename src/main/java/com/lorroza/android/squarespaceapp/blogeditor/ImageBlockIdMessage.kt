/*
 * Lazy log message naming the image block whose content lookup failed.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class ImageBlockIdMessage(
    private val block: Block.Image,
) : () -> String {
    override fun invoke() = "Failed to get content item for blockId ${block.id}"
}
