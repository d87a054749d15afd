/*
 * Turns each block of a blog-post editor into a list item: text, image, video, line and
 * unsupported blocks. Every subclass leaves the generic bind(holder) empty and offers a bind
 * overload that takes its own generated view binding plus callbacks, so the adapter has to call
 * that typed overload. The diff hooks first match items by blockId, then compare selection and
 * media status. Where getChangePayload is overridden, it returns true to mark a partial update or
 * null otherwise. Text blocks load a local editor page into a WebView and push HTML only after
 * that page finishes loading.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.lorroza.android.asset.model.FailureReason
import com.lorroza.android.asset.model.JobStatus
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockImageBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockLineBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockTextBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockUnsupportedBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockVideoBinding
import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType

/**
 * Provides the data, layout, and view binding across the various types of blocks.
 */
sealed class BlockRenderable: ListItemRenderable {

    /**
     * Identity of the block across list updates; every subclass's areItemsTheSame compares only
     * this value.
     */
    abstract val blockId: BlockId
    /**
     * Drives the selected look, either through configure on the block view or through isSelected
     * on the text block view.
     */
    abstract val selected: Boolean

    data class Text(
        override val blockId: BlockId,
        override val selected: Boolean = false,
        val html: String?
    ): BlockRenderable() {

        /**
         * True only for non-null html that differs from the placeholder paragraph. For example,
         * html = null or html = EMPTY_HTML gives false, so no HTML is pushed into the editor after
         * the page loads.
         */
        val hasData: Boolean
            get() = html != null && html != EMPTY_HTML

        companion object {
            // Represents a text block without data.
            private const val EMPTY_HTML = "<p class=\"\" data-rte-preserve-empty=\"true\" style=\"white-space:pre-wrap;\"></p>"
            /**
             * Local asset page loaded into each text block's WebView; the editor callbacks fire
             * only after this page finishes loading.
             */
            private const val RTE_URL = "file:///android_asset/rte/index.html"
        }

        override fun bind(holder: RecyclerView.ViewHolder) {
            // no-op: this class requires the binder class, ItemBlogPostBlockTextBinding,
            // for its binding logic.
        }

        /**
         * Hands the WebView to the caller first, so the caller holds it before the page finishes
         * and before the editor is created. Then it installs the client, enables JavaScript, loads
         * the page and wires focus.
         */
        fun bind(
            binding: ItemBlogPostBlockTextBinding,
            onTextBlockWebViewInflated: (WebView, BlockId) -> Unit,
            onTextBlockCreateEditor: (BlockId) -> Unit,
            onTextBlockSetHtml: (String, BlockId) -> Unit,
            onTextBlockFocusLost: () -> Unit,
            onBlockSelected: (BlockId) -> Unit
        ) {
            with(binding) {
                onTextBlockWebViewInflated(webView, blockId)

                // Set before loadUrl so this load's onPageFinished reaches the client. In that
                // callback the editor is created before any HTML is set, so setHtml always targets
                // an existing editor.
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        onTextBlockCreateEditor(blockId)
                        // html cannot be null here because hasData has already checked it.
                        if (hasData) {
                            onTextBlockSetHtml(html!!, blockId)
                        }
                        webView.isVerticalScrollBarEnabled = false
                    }
                }
                // Enabled before loadUrl so the page loads with scripts on.
                webView.settings.javaScriptEnabled = true
                webView.loadUrl(RTE_URL)

                // Mirrors WebView focus into the block's selected look. Gaining focus reports the
                // block as selected and losing it reports focus lost, so the two callbacks
                // alternate with focus.
                webView.onFocusChanged = { hasFocus ->
                    textBlockView.isSelected = hasFocus
                    if (hasFocus) {
                        onBlockSelected(blockId)
                    } else {
                        onTextBlockFocusLost()
                    }
                }

                // The tag holds the raw id value rather than the BlockId wrapper.
                textBlockView.tag = blockId.value
                // Initial look comes from the model; later focus changes overwrite it through the
                // listener above.
                textBlockView.isSelected = selected
            }
        }

        override fun areItemsTheSame(other: ListItemRenderable): Boolean {
            // The cast throws if other is not a BlockRenderable. Blocks of different subclasses
            // with the same id count as the same item.
            return blockId == (other as BlockRenderable).blockId
        }

        /**
         * A different subclass gives false, so a type change rebinds. Two Text items that already
         * match by id always return true, so changes to html or selected never rebind the WebView.
         */
        override fun areContentsTheSame(other: ListItemRenderable): Boolean {
            // Check if the object implements the same type
            val otherRenderable = other as? Text ?: return false

            // For text blocks, we do not allow the RecyclerView to reload the view as it
            // is a WebView. Only update the blocks when changing view types.
            return (blockId == otherRenderable.blockId)
        }

    }

    data class Image(
        override val blockId: BlockId,
        override val selected: Boolean = false,
        val imageId: ImageId?,
        val status: MediaStatus
    ): BlockRenderable() {

        companion object {
            /**
             * Alpha 1 is full opacity for set or empty media; 0.3 dims the picture while uploading
             * or after a failed upload.
             */
            private const val UNSELECTED_MEDIA_ALPHA = 1f
            private const val SELECTED_MEDIA_ALPHA = 0.3f
        }

        override fun bind(holder: RecyclerView.ViewHolder) {
            // no-op: this class requires the binder class, ItemBlogPostBlockImageBinding,
            // for its binding logic.
        }

        fun bind(
            binding: ItemBlogPostBlockImageBinding,
            onAddImageRequested: () -> Unit,
            onRetryImageUploadRequested: (Uri) -> Unit,
            onBlockSelected: (BlockId) -> Unit
        ) {
            with(binding) {
                // The picture stays visible for any status with a uri, including Uploading and
                // UploadFailed, where the alpha above dims it.
                image.visibility = if (status.uri != null) View.VISIBLE else View.GONE
                image.alpha = when(status) {
                    is MediaStatus.Uploading -> SELECTED_MEDIA_ALPHA
                    is MediaStatus.UploadFailed -> SELECTED_MEDIA_ALPHA
                    else -> UNSELECTED_MEDIA_ALPHA
                }
                // At most one overlay shows: the add prompt for NotSet, the retry prompt for
                // UploadFailed and the spinner for Uploading. Any other status shows none of them.
                addImageContainer.visibility =
                    if (status is MediaStatus.NotSet) View.VISIBLE else View.GONE
                retryImageUploadContainer.visibility =
                    if (status is MediaStatus.UploadFailed) View.VISIBLE else View.GONE
                progressIndicator.visibility =
                    if (status is MediaStatus.Uploading) View.VISIBLE else View.GONE

                // Loads only when a uri exists, caching on disk and cross-fading in, with an error
                // drawable if loading fails.
                status.uri?.let {
                    Glide.with(binding.image.context)
                        .load(status.uri)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.image_load_error)
                        .into(image)
                }

                // Selects the block before asking for an image, so the selection is reported
                // first.
                addImageContainer.setOnClickListener {
                    onBlockSelected(blockId)
                    onAddImageRequested()
                }

                retryImageUploadContainer.setOnClickListener {
                    onBlockSelected(blockId)
                    // The cast relies on the retry container being visible only for UploadFailed;
                    // the failed status's uri is passed straight to the retry callback.
                    val failedStatus = (status as MediaStatus.UploadFailed)
                    onRetryImageUploadRequested(failedStatus.uri)
                }

                // Passes the selection state and id to the block view, with a click action that
                // reports this block as selected.
                imageBlockView.configure(selected, blockId) { onBlockSelected(blockId) }
            }
        }

        override fun areItemsTheSame(other: ListItemRenderable): Boolean =
            (blockId == (other as BlockRenderable).blockId)

        /**
         * Contents match only when id, selection and status are all equal; imageId is not
         * compared.
         */
        override fun areContentsTheSame(other: ListItemRenderable): Boolean {
            val otherRenderable = other as Image
            return (blockId == otherRenderable.blockId
                    && selected == otherRenderable.selected
                    && status == otherRenderable.status)
        }

        override fun getChangePayload(other: ListItemRenderable): Any? {
            // Don't change payload unless the selection state of the previous and new are different.
            // Do change payload if we're previously in a uploading state and now not
            // Do change payload if we're previously in a not-uploading state and now entering uploading
            val otherRenderable = other as Image
            // Returns true when selection flips or when the status enters or leaves Uploading or
            // UploadFailed. Example: Uploading→Media gives true != false, so the result is true.
            // Media(uri a)→Media(uri b) with the same selection gives null, even though
            // areContentsTheSame is false.
            return if ((selected != otherRenderable.selected)
                    || (status is MediaStatus.Uploading) != (otherRenderable.status is MediaStatus.Uploading)
                    || (status is MediaStatus.UploadFailed) != (otherRenderable.status is MediaStatus.UploadFailed)
            ) true else null
        }
    }

    data class Video(
        override val blockId: BlockId,
        override val selected: Boolean = false,
        val videoId: String?,
        val status: MediaStatus
    ): BlockRenderable() {

        companion object {
            /**
             * Same dimming rule as image blocks: 0.3 while uploading or failed, 1 otherwise.
             */
            private const val UNSELECTED_MEDIA_ALPHA = 1f
            private const val SELECTED_MEDIA_ALPHA = 0.3f
        }

        override fun bind(holder: RecyclerView.ViewHolder) {
            // no-op: this class requires the binder class, ItemBlogPostBlockVideoBinding,
            // for its binding logic.
        }

        fun bind(
            binding: ItemBlogPostBlockVideoBinding,
            onAddVideoRequested: () -> Unit,
            onRetryVideoUploadRequested: (Uri) -> Unit,
            onReplaceVideoUploadRequested: () -> Unit,
            onBlockSelected: (BlockId) -> Unit
        ) {
            with(binding) {
                image.visibility = if (status.uri != null) View.VISIBLE else View.GONE
                image.alpha = when(status) {
                    is MediaStatus.Uploading -> SELECTED_MEDIA_ALPHA
                    is MediaStatus.UploadFailed -> SELECTED_MEDIA_ALPHA
                    else -> UNSELECTED_MEDIA_ALPHA
                }
                addVideoContainer.visibility =
                    if (status is MediaStatus.NotSet) View.VISIBLE else View.GONE
                progressIndicator.visibility =
                    if (status is MediaStatus.Uploading) View.VISIBLE else View.GONE
                // The play icon shows only for a finished Media status.
                videoIcon.visibility = if (status is MediaStatus.Media) View.VISIBLE else View.GONE

                with(uploadErrorContainer) {
                    if (status is MediaStatus.UploadFailed) {
                        visibility = View.VISIBLE
                        // The message comes from getErrorMessage, based on the job's failure code.
                        uploadErrorText.setText(getErrorMessage(status.jobStatus))
                        // A missing jobStatus defaults to retrying. When shouldRetry is false, the
                        // retry icon hides and a click asks to replace the video instead of
                        // retrying.
                        val shouldRetry = status.jobStatus?.shouldRetry ?: true
                        uploadErrorRetryIcon.visibility = if (shouldRetry) View.VISIBLE else View.GONE

                        // The listener is set only for UploadFailed, so status is always UploadFailed
                        // in it. For other statuses the container is GONE.
                        setOnClickListener {
                            onBlockSelected(blockId)
                            if (shouldRetry) {
                                onRetryVideoUploadRequested(status.uri)
                            } else {
                                onReplaceVideoUploadRequested()
                            }
                        }
                    } else {
                        visibility = View.GONE
                    }
                }

                // The thumbnail loads only for Media or Uploading. Unlike image blocks, an
                // UploadFailed status starts no load here.
                if (status is MediaStatus.Media || status is MediaStatus.Uploading) {
                    Glide.with(binding.image.context)
                        .load(status.uri)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.image_load_error)
                        .into(image)
                }

                // Selection is reported before the add request, in the same order as image blocks.
                addVideoContainer.setOnClickListener {
                    onBlockSelected(blockId)
                    onAddVideoRequested()
                }

                // Passes the selection state and id to the block view, with a click action that
                // reports this block as selected.
                videoBlockView.configure(selected, blockId) { onBlockSelected(blockId) }
            }
        }

        /**
         * Picks the storage-limit message only when the failure code equals
         * LIBRARY_LIMIT_EXCEEDED's value. A null status or any other code gives the generic retry
         * message.
         */
        @StringRes
        private fun getErrorMessage(status: JobStatus.Failed?) =
            if (status?.failureReasonCode == FailureReason.LIBRARY_LIMIT_EXCEEDED.value) {
                R.string.video_upload_failed_storage_limit_message
            } else {
                R.string.video_upload_failed_retry_message
            }

        override fun areItemsTheSame(other: ListItemRenderable): Boolean =
            (blockId == (other as BlockRenderable).blockId)

        /**
         * Contents match only when id, selection and status are equal; videoId is not compared.
         */
        override fun areContentsTheSame(other: ListItemRenderable): Boolean {
            val otherRenderable = other as Video
            return (blockId == otherRenderable.blockId
                    && selected == otherRenderable.selected
                    && status == otherRenderable.status)
        }

        override fun getChangePayload(other: ListItemRenderable): Any? {
            // Don't change payload unless the selection state of the previous and new are different.
            // Do change payload if we're previously in a uploading state and now not
            // Do change payload if we're previously in a not-uploading state and now entering uploading
            val otherRenderable = other as Video
            // Same rule as image blocks: true on a change of selection, Uploading or UploadFailed,
            // and null for any other change.
            return if ((selected != otherRenderable.selected)
                    || (status is MediaStatus.Uploading) != (otherRenderable.status is MediaStatus.Uploading)
                    || (status is MediaStatus.UploadFailed) != (otherRenderable.status is MediaStatus.UploadFailed)
            ) true else null
        }
    }

    data class Line(
        override val blockId: BlockId,
        override val selected: Boolean = false
    ): BlockRenderable() {

        override fun bind(holder: RecyclerView.ViewHolder) {
            // no-op: this class requires the binder class, ItemBlogPostBlockLineBinding,
            // for its binding logic.
        }

        /**
         * Line blocks carry no content, so binding only passes selection and the click action to
         * the view.
         */
        fun bind(
            binding: ItemBlogPostBlockLineBinding,
            onBlockSelected: (BlockId) -> Unit
        ) {
            with(binding) {
                lineBlockView.configure(selected, blockId) { onBlockSelected(blockId) }
            }
        }

        override fun areItemsTheSame(other: ListItemRenderable): Boolean {
            return (blockId == (other as BlockRenderable).blockId)
        }

        /**
         * Compares against any BlockRenderable rather than only Line, so a block of another
         * subclass with the same id and selection counts as equal contents.
         */
        override fun areContentsTheSame(other: ListItemRenderable): Boolean {
            return (blockId == (other as BlockRenderable).blockId
                    && selected == other.selected)
        }

        /**
         * True only when selection flips; with no other fields, that is the only change a Line can
         * show.
         */
        override fun getChangePayload(other: ListItemRenderable): Any? {
            // Don't change payload unless the selection state of the previous and new are different.
            val otherRenderable = other as BlockRenderable
            return if (selected != otherRenderable.selected) true else null
        }
    }

    data class Unsupported(
        override val blockId: BlockId,
        override val selected: Boolean = false,
        val type: BlockType
    ): BlockRenderable() {
        /**
         * Unsupported blocks render a titled placeholder and a selectable frame, with no content
         * editing.
         */
        override fun bind(holder: RecyclerView.ViewHolder) {
            // no-op: this class requires the binder class, ItemBlogPostBlockUnsupportedBinding,
            // for its binding logic.
        }

        fun bind(
            binding: ItemBlogPostBlockUnsupportedBinding,
            onBlockSelected: (BlockId) -> Unit
        ) {
            with(binding) {
                unsupportedBlockView.configure(selected, blockId) { onBlockSelected(blockId) }
                // Joins the block type's name string and a suffix string with one space. For
                // example, a type name "Gallery" and a suffix "block" would give "Gallery block".
                title.text = String.format(
                    "%s %s",
                    binding.root.resources.getString(type.resId),
                    binding.root.resources.getString(R.string.unsupported_block_title_suffix))
            }
        }

        override fun areItemsTheSame(other: ListItemRenderable): Boolean {
            return (blockId == (other as BlockRenderable).blockId)
        }

        /**
         * Compares against any BlockRenderable rather than only Unsupported, and type is not
         * compared.
         */
        override fun areContentsTheSame(other: ListItemRenderable): Boolean {
            return (blockId == (other as BlockRenderable).blockId
                    && selected == other.selected)
        }

        /**
         * True only when selection flips; a change in type alone gives null.
         */
        override fun getChangePayload(other: ListItemRenderable): Any? {
            // Don't change payload unless the selection state of the previous and new are different.
            val otherRenderable = other as BlockRenderable
            return if (selected != otherRenderable.selected) true else null
        }
    }
}
