package com.lorroza.android.squarespaceapp.ui.adapters

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter
import com.lorroza.android.squarespaceapp.databinding.ItemCompoundListAddOptionBinding
import com.lorroza.android.squarespaceapp.ui.renderables.CompoundListItemRenderable

/**
 * Adapter to display renderable items in a list for the Get Started Sheet. Each item follows
 * renderable pattern
 */
class GetStartedSheetListAdapter : ListItemRenderableAsyncListAdapter() {

  /**
   * Both item types inflate the same layout. The delegate is picked by renderable class, so a new
   * renderable subtype needs its own delegate here or no delegate will match it.
   */
  init {

    // set delegates for single line compound list items to adapter
    delegatesManager.addDelegate(
        adapterDelegateViewBinding<CompoundListItemRenderable.SingleLine, _, ItemCompoundListAddOptionBinding>(
            { layoutInflater, root -> ItemCompoundListAddOptionBinding.inflate(layoutInflater, root, false) }) {

          // Each renderable binds itself, so this adapter holds no view logic of its own.
          bind { item.bind(binding) }
        })

        // set delegates for multi line compound list items to adapter
        .addDelegate(
            adapterDelegateViewBinding<CompoundListItemRenderable.MultiLine, _, ItemCompoundListAddOptionBinding>(
                { layoutInflater, root -> ItemCompoundListAddOptionBinding.inflate(layoutInflater, root, false) }) {

              bind { item.bind(binding) }
            }
        )
  }
}
