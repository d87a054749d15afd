/*
 * Renders a blog editor's block toolbar as a list with three item kinds: rich-text buttons,
 * non-rich-text buttons and a spacer. The initializer builds one view-binding delegate per kind,
 * and each delegate passes its inflated binding and click callbacks to the item's own bind method.
 * All three delegates join the inherited delegates manager, which chooses the delegate for each
 * item by the item's type.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter
import com.lorroza.android.squarespaceapp.databinding.ItemBlockToolbarNonRteButtonBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlockToolbarRteButtonBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlockToolbarSpacerBinding

/**
 * Each callback is passed to items at bind time, so every rebind hands the item the same
 * callbacks.
 */
class BlogPostBlockToolbarAdapter(
    private val onRteButtonClick: (BlockToolbarButton) -> Unit,
    private val onNonRteButtonClick: (BlockToolbarButton) -> Unit,
    private val onDisabledAiWriterClick: () -> Unit,
) : ListItemRenderableAsyncListAdapter() {

    init {
        val rteButtonDelegate =
            adapterDelegateViewBinding<BlockToolbarButton.Rte, ListItemRenderable, ItemBlockToolbarRteButtonBinding>(
                viewBinding = { layoutInflater, root ->
                    ItemBlockToolbarRteButtonBinding.inflate(layoutInflater, root, false)
                },
            ) {
                bind {
                    item.bind(binding, onRteButtonClick)
                }
            }

        val nonRteButtonDelegate =
            adapterDelegateViewBinding<BlockToolbarButton.NonRte, ListItemRenderable, ItemBlockToolbarNonRteButtonBinding>(
                viewBinding = { layoutInflater, root ->
                    ItemBlockToolbarNonRteButtonBinding.inflate(layoutInflater, root, false)
                },
            ) {
                bind {
                    // Only this delegate passes the disabled-AI-writer callback, so only
                    // non-rich-text buttons receive it.
                    item.bind(binding, onNonRteButtonClick, onDisabledAiWriterClick)
                }
            }

        val spacerDelegate =
            adapterDelegateViewBinding<BlockToolbarSpacer, ListItemRenderable, ItemBlockToolbarSpacerBinding>(
                viewBinding = { layoutInflater, root ->
                    ItemBlockToolbarSpacerBinding.inflate(layoutInflater, root, false)
                },
            ) {
                bind {
                    // The spacer is sized from the adapter's total item count.
                    item.bind(binding, itemCount)
                }
            }

        // The delegates are registered in init, so all three exist before the adapter binds any
        // item.
        delegatesManager
            .addDelegate(rteButtonDelegate)
            .addDelegate(nonRteButtonDelegate)
            .addDelegate(spacerDelegate)
    }
}
