/*
 * Builds the starting model for a new blog post and maps a post model into the flat block list the
 * editor renders. Image and video blocks take their load status from a MediaStateDataMap. When
 * that status has no URI, they fall back to the URL stored on the block. Video blocks render as
 * unsupported unless a feature flag, read once at construction, is on.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.net.Uri
import com.lorroza.android.features.FeatureClient
import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType
import com.lorroza.android.squarespaceapp.internal.features.Features
import javax.inject.Inject

class BlogPostUiFactory @Inject constructor(
    private val blockFactory: BlogPostBlockFactory,
    private val mediaStateDataMap: MediaStateDataMap,
    featureClient: FeatureClient,
) {
    /**
     * Read once when the factory is created and defaults to false, so a flag change only affects
     * factories built afterwards.
     */
    private val videoBlocksEnabled =
        featureClient.valueForFeature(Features.FOCUSED_BLOG_EDITOR_VIDEO_BLOCKS_ENABLED, false)

    /**
     * A new post has no id, an empty title and DRAFT state. Its layout holds one row with one
     * column of span 12, matching the layout's 12, so the column fills the row and holds a single
     * HTML block.
     */
    fun createNewBlogPost(blogId: String): BlogEditorPost {
        return BlogEditorPost(
            collectionId = blogId,
            id = null,
            title = "",
            body = BlogPostBody(
                layout = BlogPostLayout(
                    12,
                    listOf(
                        BlogPostRow(
                            listOf(
                                BlogPostColumn(
                                    blocks = listOf(
                                        blockFactory.createBlock(
                                            type = BlockType.HTML,
                                        ),
                                    ),
                                    span = 12,
                                ),
                            ),
                        ),
                    ),
                ),
            ),
            workflowState = WorkflowState.DRAFT,
        )
    }

    /**
     * Blocks keep the order getAllBlocks returns. With a null selectedBlockId no block is
     * selected; otherwise only the block whose id equals it is.
     */
    fun mapToUi(blogPost: BlogEditorPost, selectedBlockId: BlockId? = null): BlogPostUi {
        return with(blogPost) {
            BlogPostUi(
                blogId = collectionId,
                postId = id,
                title = title,
                blocks = blogPost.getAllBlocks().map { block ->
                    val isSelected = selectedBlockId?.let { block.id == it } ?: false
                    when (block) {
                        is Block.Text -> {
                            block.toRenderable(isSelected)
                        }
                        is Block.Image -> {
                            block.toRenderable(isSelected)
                        }
                        is Block.Video -> {
                            block.toRenderable(
                                isSelected = isSelected,
                                videoBlocksEnabled = videoBlocksEnabled
                            )
                        }
                        is Block.Line -> {
                            block.toRenderable(isSelected)
                        }
                        is Block.Unsupported -> {
                            block.toRenderable(isSelected)
                        }
                    }
                },
                workflowState = workflowState,
            )
        }
    }

    private fun Block.Text.toRenderable(isSelected: Boolean = false): BlockRenderable =
        BlockRenderable.Text(
            blockId = id,
            selected = isSelected,
            html = value.html,
        )

    private fun Block.Image.toRenderable(isSelected: Boolean = false): BlockRenderable {
        // A block with no entry in the map is treated as NotSet.
        val imageUiState = mediaStateDataMap[this.id] ?: MediaStatus.NotSet

        return BlockRenderable.Image(
            blockId = id,
            selected = isSelected,
            imageId = value.imageId,
            status = if (imageUiState.uri == null && !value.imageUrl.isNullOrBlank()) {
                MediaStatus.Media(uri = Uri.parse(value.imageUrl))
            } else {
                imageUiState
            },
        )
    }

    private fun Block.Video.toRenderable(
        isSelected: Boolean = false,
        videoBlocksEnabled: Boolean
    ): BlockRenderable {
        val videoUiState = mediaStateDataMap[this.id] ?: MediaStatus.NotSet

        // With the flag off, a video block is shown as Unsupported but keeps its id and selection,
        // so it can still be selected like any other block.
        return if (videoBlocksEnabled) {
            BlockRenderable.Video(
                blockId = id,
                selected = isSelected,
                videoId = value.nativeVideo,
                status = if (videoUiState.uri == null && !value.thumbnailUrl.isNullOrBlank()) {
                    MediaStatus.Media(uri = Uri.parse(value.thumbnailUrl))
                } else {
                    videoUiState
                },
            )
        } else {
            BlockRenderable.Unsupported(
                blockId = id,
                selected = isSelected,
                type = BlockType.fromValue(type)
            )
        }
    }

    private fun Block.Line.toRenderable(isSelected: Boolean = false): BlockRenderable =
        BlockRenderable.Line(
            blockId = id,
            selected = isSelected,
        )

    private fun Block.Unsupported.toRenderable(isSelected: Boolean = false): BlockRenderable =
        BlockRenderable.Unsupported(
            blockId = id,
            selected = isSelected,
            type = BlockType.fromValue(type)
        )
}
