/*
 * Defines the editor's post model and extension functions that read and rebuild its layout tree of
 * rows, columns and blocks. Every edit returns a copied post with a new layout instead of changing
 * the old one. getAllBlocks sets the block order depth-first: each column gives its own blocks, or
 * its nested rows when it has no blocks. Moving, neighbour lookup and the can-move checks all rely
 * on that order. Insert, delete and update reach top-level columns and the columns of their direct
 * nested rows, while sanitized fixes zero spans at every nesting depth.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlogEditorPostAdapter

/**
 * Gson reads and writes this class through BlogEditorPostAdapter instead of reflection.
 */
@JsonAdapter(BlogEditorPostAdapter::class)
data class BlogEditorPost(
    val collectionId: String,
    val id: String? = null,
    val title: String,
    val body: BlogPostBody,
    val workflowState: WorkflowState,
    val publishOn: Long? = null,
    @Expose(serialize = false) val rawJson: JsonObject = JsonObject()
)

fun BlogPostLayout.getAllBlocks(): List<Block> =
    rows.getAllBlocks(mutableListOf())

fun BlogEditorPost.sanitized(): BlogEditorPost {
    /**
     * An empty layout gets one default row, so edits such as addFirstBlock have a row to fill.
     */
    val updatedRows = if (body.layout.rows.isEmpty()) {
        listOf(BlogPostRow())
    } else {
        body.layout.rows.map { row ->
            row.copy(
                columns = row.columns.map { column ->
                    val columnCopy = if (column.span == 0 && row.columns.size == 1) {
                        /**
                         * in this case we have a column with a span of zero
                         * in a row of one columns, so that's a no-no
                         * we should consider the row to span all columns
                         * so add it now
                         **/
                        column.copy(span = body.layout.columnCount)
                    } else {
                        // Zero-span columns that share a row with others are left unchanged.
                        column
                    }

                    // Columns without nested rows are returned as they are.
                    val rows = columnCopy.rows ?: return@map columnCopy
                    if (rows.isEmpty()) return@map columnCopy

                    val updateInnerRows = rows.withAdjustedInnerColumnSpans(
                        outerColumnSpan = columnCopy.span
                    )

                    columnCopy.copy(rows = updateInnerRows)
                }
            )
        }
    }

    return copy(
        body = body.copy(
            layout = body.layout.copy(rows = updatedRows)
        )
    )
}

/**
 * Walks nested rows recursively; a sole column with span 0 takes its parent column's span.
 * Example: with columnCount 12, a top-level sole column becomes 12, and a sole inner column below
 * it also becomes 12; under a parent with span 6 it would become 6.
 */
private fun List<BlogPostRow>.withAdjustedInnerColumnSpans(outerColumnSpan: Int): List<BlogPostRow> {
    return map { row ->
        row.copy(
            columns = row.columns.map { column ->
                val columnCopy = if (column.span == 0 && row.columns.size == 1) {
                    column.copy(span = outerColumnSpan)
                } else {
                    column
                }

                val rows = columnCopy.rows ?: return@map columnCopy
                if (rows.isEmpty()) return@map columnCopy

                columnCopy.copy(
                    rows = rows.withAdjustedInnerColumnSpans(
                        outerColumnSpan = columnCopy.span
                    )
                )
            }
        )
    }
}

/**
 * A column with blocks adds them and its nested rows are skipped; nested rows are read only when
 * blocks are null or empty. All calls add to the same shared list.
 */
private fun List<BlogPostRow>.getAllBlocks(result: MutableList<Block>): List<Block> {
    this.forEach { row ->
        row.columns.forEach { c ->
            val blocks = c.blocks
            if (!blocks.isNullOrEmpty()) {
                blocks.forEach(result::add)
            } else {
                val nested = c.rows
                if (!nested.isNullOrEmpty()) {
                    nested.getAllBlocks(result)
                }
            }
        }
    }
    return result
}

fun BlogEditorPost.getAllBlocks(): List<Block> {
    return body.layout.getAllBlocks()
}

/**
 * Find the neighbor block before or after [blockId] in the ordered list of all
 * blocks in the [BlogPostLayout]. Returns null when already first/last or when
 * [blockId] is not found.
 */
private fun BlogPostLayout.neighborOf(blockId: BlockId, direction: Direction): Block? {
    // Each getAllBlocks call rebuilds the full ordered list; an unknown id gives -1, so the result
    // is null.
    val index = getAllBlocks().indexOfFirst { it.id == blockId }
    if (index == -1) return null

    val neighborIndex = when (direction) {
        Direction.BEFORE -> index - 1
        Direction.AFTER -> index + 1
    }

    // getOrNull returns null for index -1 or one past the end, so the first block has no BEFORE
    // neighbour and the last has no AFTER neighbour.
    return getAllBlocks().getOrNull(neighborIndex)
}

private fun BlogPostLayout.moveBlock(blockId: BlockId, direction: Direction): BlogPostLayout {
    val block = findBlock(blockId) ?: return this
    val neighbor = neighborOf(blockId, direction) ?: return this
    // A move deletes the block and inserts it next to its neighbour. Example: moving C up in A, B,
    // C gives A, C, B.
    val moved = delete(blockId).insert(block, neighbor.id, direction)
    // If the insert could not find the neighbour, the block would be lost, so a changed block
    // count keeps the original layout.
    return if (moved.getAllBlocks().size == getAllBlocks().size) moved else this
}

/**
 * Move [blockId] up by one position in the ordered list of all blocks by placing it
 * before its predecessor. The layout stays unchanged when already first or when not found.
 */
fun BlogEditorPost.moveBlockUp(blockId: BlockId): BlogEditorPost {
    return copy(
        body = body.copy(
            layout = body.layout.moveBlock(blockId, Direction.BEFORE)
        )
    )
}

/**
 * Move [blockId] down by one position in the ordered list of all blocks by placing it
 * after its successor. The layout stays unchanged when already last or when not found.
 */
fun BlogEditorPost.moveBlockDown(blockId: BlockId): BlogEditorPost {
    return copy(
        body = body.copy(
            layout = body.layout.moveBlock(blockId, Direction.AFTER)
        )
    )
}

/**
 * Returns true when a block follows [blockId] in the ordered list across
 * all nesting levels.
 */
private fun BlogPostLayout.canMoveDown(blockId: BlockId): Boolean =
    neighborOf(blockId, Direction.AFTER) != null

fun BlogEditorPost.canMoveDown(blockId: BlockId): Boolean =
    body.layout.canMoveDown(blockId)

/**
 * Returns true when a block precedes [blockId] in the ordered list across
 * all nesting levels.
 */
private fun BlogPostLayout.canMoveUp(blockId: BlockId): Boolean =
    neighborOf(blockId, Direction.BEFORE) != null

fun BlogEditorPost.canMoveUp(blockId: BlockId): Boolean =
    body.layout.canMoveUp(blockId)

private fun BlogPostLayout.findBlock(blockId: BlockId): Block? =
    getAllBlocks().firstOrNull { it.id == blockId }

fun BlogEditorPost.block(blockId: BlockId): Block? {
    return body.layout.findBlock(blockId)
}

// Generalized helper to add a new block relative to a given neighbor either before or after
private fun BlogPostLayout.insert(
    newBlock: Block,
    neighborId: BlockId,
    direction: Direction
): BlogPostLayout {
    // A column's own blocks take precedence, so its nested rows are not searched; when the
    // neighbour is not found the list is left unchanged. Every top-level column that holds the
    // neighbour id gets the new block.
    val updatedRows = rows.map { row ->
        row.copy(
            columns = row.columns.map { column ->

                val hasBlocks = !column.blocks.isNullOrEmpty()
                val hasRows = !column.rows.isNullOrEmpty()

                // Add the new block if its neighbor is in this column, otherwise return all blocks
                val updatedBlocks = when {
                    hasBlocks -> {
                        column.blocksWithBlockAdded(newBlock, neighborId, direction)
                            ?: column.blocks
                    }
                    hasRows -> {
                        column.rowsWithBlockAdded(newBlock, neighborId, direction)
                    }
                    else -> {
                        column.blocks
                    }
                }

                when {
                    // The casts are unchecked and match the branch that produced updatedBlocks.
                    hasBlocks -> column.copy(blocks = updatedBlocks as List<Block>)
                    hasRows -> column.copy(rows = updatedBlocks as List<BlogPostRow>)
                    else -> column.copy(blocks = column.blocks)
                }
            }
        )
    }

    return copy(rows = updatedRows)
}

fun BlogEditorPost.insertAfter(block: Block, neighborId: BlockId): BlogEditorPost =
    copy(
        body = body.copy(
            layout = body.layout.insert(block, neighborId, Direction.AFTER)
        )
    )

fun BlogEditorPost.insertBefore(block: Block, neighborId: BlockId): BlogEditorPost =
    copy(
        body = body.copy(
            layout = body.layout.insert(block, neighborId, Direction.BEFORE)
        )
    )

private fun BlogPostLayout.delete(blockId: BlockId): BlogPostLayout {
    // Mirrors insert: own blocks are searched first, then nested rows, and a missing id leaves the
    // column unchanged.
    val updatedRows = rows.map { row ->
        row.copy(
            columns = row.columns.map { column ->

                val hasBlocks = !column.blocks.isNullOrEmpty()
                val hasRows = !column.rows.isNullOrEmpty()

                // Find the deleted block if it's in this column, otherwise return all blocks
                val updatedBlocks = when {
                    hasBlocks -> {
                        column.blocksWithoutDeletedBlock(blockId)
                            ?: column.blocks
                    }
                    hasRows -> {
                        column.rowsWithoutDeletedBlock(blockId)
                    }
                    else -> {
                        column.blocks
                    }
                }

                when {
                    hasBlocks -> column.copy(blocks = updatedBlocks as List<Block>)
                    hasRows -> column.copy(rows = updatedBlocks as List<BlogPostRow>)
                    else -> column.copy(blocks = column.blocks)
                }
            }
        )
    }

    return copy(rows = updatedRows)
}

fun BlogEditorPost.delete(blockId: BlockId): BlogEditorPost {
    return copy(
        body = body.copy(
            layout = body.layout.delete(blockId)
        )
    )
}

private fun BlogPostLayout.update(block: Block): BlogPostLayout {
    // The block with the same id is replaced in place; columns without it are copied unchanged.
    val updatedRows = rows.map { row ->
        row.copy(
            columns = row.columns.map { column ->
                val hasBlocks = !column.blocks.isNullOrEmpty()
                val hasRows = !column.rows.isNullOrEmpty()

                // Find the updated block if it's in this column, otherwise return all blocks
                val updatedBlocks = when {
                    hasBlocks -> {
                        column.blocksWithUpdatedBlock(block)
                            ?: column.blocks
                    }
                    hasRows -> {
                        column.rowsWithBlockUpdated(block)
                    }
                    else -> {
                        column.blocks
                    }
                }

                when {
                    hasBlocks -> column.copy(blocks = updatedBlocks as List<Block>)
                    hasRows -> column.copy(rows = updatedBlocks as List<BlogPostRow>)
                    else -> column.copy(blocks = column.blocks)
                }
            }
        )
    }

    return copy(rows = updatedRows)
}

fun BlogEditorPost.update(block: Block): BlogEditorPost {
    return copy(
        body = body.copy(
            layout = body.layout.update(block)
        )
    )
}

fun BlogEditorPost.updateImage(
    block: Block,
    imageId: ImageId,
    imageUrl: String
): BlogEditorPost {
    // This throws IllegalStateException when the block is not an image. The whole value is
    // replaced, so fields other than imageId and imageUrl are not carried over.
    check(block is Block.Image)

    return update(
        block.copy(
            value = Block.Image.Value(
                imageId = imageId,
                imageUrl = imageUrl
            )
        )
    )
}

fun BlogEditorPost.updateVideo(
    block: Block,
    video: String,
    videoAssetId: String,
    thumbnailUrl: String
): BlogEditorPost {
    // Throws IllegalStateException if the block is not a video; the whole value is replaced with a
    // natively resolved video value.
    check(block is Block.Video)

    return update(
        block.copy(
            value = Block.Video.Value(
                nativeVideo = video,
                nativeVideoAssetId = videoAssetId,
                resolvedBy = Block.VideoResolver.NATIVE.value,
                thumbnailUrl = thumbnailUrl
            )
        )
    )
}

/**
 * Every column in every row gets a single-item list holding the block, so any blocks already there
 * are replaced.
 */
private fun BlogPostLayout.addFirstBlock(block: Block): BlogPostLayout {
    val updatedRows = rows.map { row ->
        row.copy(
            columns = row.columns.map { column ->
                column.copy(blocks = listOf(block))
            }
        )
    }

    return copy(rows = updatedRows)
}

fun BlogEditorPost.addFirstBlock(block: Block): BlogEditorPost {
    return copy(
        body = body.copy(
            layout = body.layout.addFirstBlock(block)
        )
    )
}

private fun BlogPostColumn.blocksWithoutDeletedBlock(
    blockId: BlockId
): List<Block>? {
    // Null means no list or no match, which lets callers fall back to the original blocks.
    val blocks = blocks ?: return null

    val blockIndex = blocks.indexOfFirst { it.id == blockId }
    if (blockIndex == -1) return null

    return blocks.toMutableList().apply {
        removeAt(blockIndex)
    }
}

private fun BlogPostColumn.blocksWithUpdatedBlock(
    updatedBlock: Block
): List<Block>? {
    val blocks = blocks ?: return null

    val blockIndex = blocks.indexOfFirst { it.id == updatedBlock.id }

    if (blockIndex == -1) return null

    // Removing and adding at the same index keeps the block's position.
    return blocks.toMutableList().apply {
        removeAt(blockIndex)
        add(blockIndex, updatedBlock)
    }
}

private fun BlogPostColumn.blocksWithBlockAdded(
    newBlock: Block,
    neighborId: BlockId,
    direction: Direction
): List<Block>? {
    val blocks = blocks ?: return null

    val neighborIndex = blocks.indexOfFirst {
        it.id == neighborId
    }
    if (neighborIndex == -1) return null

    // BEFORE inserts at the neighbour's index and any other direction inserts right after it.
    // Example: in [A, B] with neighbour B, BEFORE gives [A, N, B] and AFTER gives [A, B, N].
    val index = when (direction) {
        Direction.BEFORE -> neighborIndex
        else -> neighborIndex + 1
    }

    return blocks.toMutableList().apply {
        add(index, newBlock)
    }
}

private fun BlogPostColumn.rowsWithoutDeletedBlock(
    blockId: BlockId
): List<BlogPostRow>? {
    val rows = rows ?: return null
    // The flag stops changes after the first column that shrank, so the block is removed at most
    // once across the nested rows.
    var hasDeletedBlock = false

    return rows.map { row ->
        row.copy(
            columns = row.columns.map { column ->
                val updatedRows = if (hasDeletedBlock) {
                    column.copy(blocks = column.blocks)
                } else {
                    // Find the deleted block if it's in this column, otherwise return all blocks
                    val updatedBlocks = column.blocksWithoutDeletedBlock(blockId)
                    if (updatedBlocks == null || column.blocks == null) {
                        column.copy(blocks = column.blocks)
                    } else if (updatedBlocks.size == column.blocks.size) {
                        column.copy(blocks = column.blocks)
                    } else {
                        hasDeletedBlock = true
                        column.copy(blocks = updatedBlocks)
                    }
                }
                updatedRows
            }
        )
    }
}

private fun BlogPostColumn.rowsWithBlockAdded(
    newBlock: Block,
    neighborId: BlockId,
    direction: Direction
): List<BlogPostRow>? {
    val rows = rows ?: return null
    // The flag makes the new block go in at most once, beside the first nested match.
    var hasAddedBlock = false

    return rows.map { row ->
        row.copy(
            columns = row.columns.map { column ->
                val updatedRows = if (hasAddedBlock) {
                    column.copy(blocks = column.blocks)
                } else {
                    // Add the new block if its neighbor is in this column, otherwise return all blocks
                    val updatedBlocks = column.blocksWithBlockAdded(newBlock, neighborId, direction)
                    if (updatedBlocks == null || column.blocks == null) {
                        column.copy(blocks = column.blocks)
                    } else if (updatedBlocks.size == column.blocks.size) {
                        column.copy(blocks = column.blocks)
                    } else {
                        hasAddedBlock = true
                        column.copy(blocks = updatedBlocks)
                    }
                }
                updatedRows
            }
        )
    }
}

private fun BlogPostColumn.rowsWithBlockUpdated(
    updatedBlock: Block
): List<BlogPostRow>? {
    val rows = rows ?: return null
    // Only the first nested column holding the id is updated.
    var hasUpdatedBlock = false

    return rows.map { row ->
        row.copy(
            columns = row.columns.map { column ->
                val updatedColumn = if (hasUpdatedBlock) {
                    column.copy(blocks = column.blocks)
                } else {
                    // Find the updated block if it's in this column, otherwise return all blocks
                    val updatedBlocks = column.blocksWithUpdatedBlock(updatedBlock)

                    // A successful replacement never gives an empty list, so null or empty means
                    // the block was not found in this column.
                    if (updatedBlocks.isNullOrEmpty()) {
                        column.copy(blocks = column.blocks)
                    } else {
                        hasUpdatedBlock = true
                        column.copy(blocks = updatedBlocks)
                    }
                }

                updatedColumn
            }
        )
    }
}
