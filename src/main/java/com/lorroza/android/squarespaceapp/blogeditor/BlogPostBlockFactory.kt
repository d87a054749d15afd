/*
 * Creates an editor block for a block type, giving each block a new ID from the ID factory.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType
import javax.inject.Inject

class BlogPostBlockFactory @Inject constructor(private val blockIdFactory: BlogPostBlockIdFactory) {
    fun createBlock(type: BlockType): Block {
        val guid = blockIdFactory.guid
        // Types other than the four mapped here become Unsupported, keeping the type's raw value.
        return when (type) {
            BlockType.HTML -> Block.Text(guid)
            BlockType.IMAGE -> Block.Image(guid)
            BlockType.VIDEO -> Block.Video(guid)
            BlockType.HORIZONTAL_RULE -> Block.Line(guid)
            else -> Block.Unsupported(guid, type.value)
        }
    }
}
