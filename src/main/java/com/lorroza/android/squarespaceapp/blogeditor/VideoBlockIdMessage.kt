package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Lazy log message naming the video block whose content lookup failed.
 */
internal class VideoBlockIdMessage(
    private val block: Block.Video,
) : () -> String {
    override fun invoke() = "Failed to get content item for blockId ${block.id}"
}
