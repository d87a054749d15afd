/*
 * Shows blog post blocks as list rows, with one row layout for each block kind: text, image,
 * video, line and unsupported. Each kind has its own delegate, and the delegates manager picks the
 * delegate whose item type matches the row's item. The delegate's bind step hands the inflated
 * binding to the item's own bind method. It passes along only the callbacks that kind of block
 * uses, so the row's wiring stays with the renderable rather than the adapter. Every kind receives
 * onBlockSelected.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.net.Uri
import android.webkit.WebView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockImageBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockLineBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockTextBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockUnsupportedBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlogPostBlockVideoBinding

/**
 * The constructor callbacks are stored once and shared by every row, so all rows of a kind report
 * to the same handlers. Only the text callbacks receive a BlockId. The upload retry callbacks
 * receive the upload's Uri instead.
 */
class BlogPostBlockAdapter(
    private val onTextBlockWebViewInflated: (WebView, BlockId) -> Unit,
    private val onTextBlockCreateEditor: (BlockId) -> Unit,
    private val onTextBlockSetHtml: (html: String, blockId: BlockId) -> Unit,
    private val onAddImageRequested: () -> Unit,
    private val onAddVideoRequested: () -> Unit,
    private val onRetryImageUploadRequested: (uploadId: Uri) -> Unit,
    private val onRetryVideoUploadRequested: (uploadId: Uri) -> Unit,
    private val onReplaceVideoUploadRequest: () -> Unit,
    private val onTextBlockFocusLost: () -> Unit,
    private val onBlockSelected: (blockId: BlockId) -> Unit,
) : ListItemRenderableAsyncListAdapter() {
    /**
     * The delegates are built and registered here, when the adapter is created, so they are in
     * place before any list is submitted.
     */
    init {
        // The rows are inflated with attachToParent false because the list attaches each row
        // itself. Bind runs every time a row is bound, including when a recycled view is reused,
        // so item.bind must fully reset the view.
        val textDelegate = adapterDelegateViewBinding<BlockRenderable.Text, ListItemRenderable, ItemBlogPostBlockTextBinding>(
            { layoutInflater, root -> ItemBlogPostBlockTextBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                item.bind(
                    binding = binding,
                    onTextBlockWebViewInflated = onTextBlockWebViewInflated,
                    onTextBlockCreateEditor = onTextBlockCreateEditor,
                    onTextBlockSetHtml = onTextBlockSetHtml,
                    onTextBlockFocusLost = onTextBlockFocusLost,
                    onBlockSelected = onBlockSelected
                )
            }
        }

        // Image rows get the add and retry callbacks, and the retry callback is keyed by the
        // upload Uri.
        val imageBlockDelegate = adapterDelegateViewBinding<BlockRenderable.Image, ListItemRenderable, ItemBlogPostBlockImageBinding>(
            { layoutInflater, root -> ItemBlogPostBlockImageBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                item.bind(
                    binding = binding,
                    onAddImageRequested = onAddImageRequested,
                    onRetryImageUploadRequested = onRetryImageUploadRequested,
                    onBlockSelected = onBlockSelected,
                )
            }
        }

        // The adapter's onReplaceVideoUploadRequest is passed under the item's parameter name
        // onReplaceVideoUploadRequested.
        val videoBlockDelegate = adapterDelegateViewBinding<BlockRenderable.Video, ListItemRenderable, ItemBlogPostBlockVideoBinding>(
            { layoutInflater, root -> ItemBlogPostBlockVideoBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                item.bind(
                    binding = binding,
                    onAddVideoRequested = onAddVideoRequested,
                    onRetryVideoUploadRequested = onRetryVideoUploadRequested,
                    onReplaceVideoUploadRequested = onReplaceVideoUploadRequest,
                    onBlockSelected = onBlockSelected,
                )
            }
        }

        // Line rows take only the selection callback.
        val lineBlockDelegate = adapterDelegateViewBinding<BlockRenderable.Line, ListItemRenderable, ItemBlogPostBlockLineBinding>(
            { layoutInflater, root -> ItemBlogPostBlockLineBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                item.bind(
                    binding = binding,
                    onBlockSelected = onBlockSelected,
                )
            }
        }

        // Unsupported rows still report selection, so these blocks can be selected.
        val unsupportedBlockDelegate = adapterDelegateViewBinding<BlockRenderable.Unsupported, ListItemRenderable, ItemBlogPostBlockUnsupportedBinding>(
            { layoutInflater, root -> ItemBlogPostBlockUnsupportedBinding.inflate(layoutInflater, root, false) }
        ) {
            bind {
                item.bind(
                    binding = binding,
                    onBlockSelected = onBlockSelected,
                )
            }
        }

        // Each addDelegate call gives its delegate the next view type number, in the order the
        // delegates are added. Items that match none of these five delegates have no view type
        // here.
        delegatesManager
            .addDelegate(textDelegate)
            .addDelegate(imageBlockDelegate)
            .addDelegate(videoBlockDelegate)
            .addDelegate(lineBlockDelegate)
            .addDelegate(unsupportedBlockDelegate)
    }
}
