/*
 * Registers one view-binding delegate so the async list adapter inflates ItemPosPermissionBinding
 * rows for PermissionListItemRenderable items and passes each row's binding to that item's own
 * bind method.
 */
package com.lorroza.android.commerce.pos.onboarding.permissions

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.databinding.ItemPosPermissionBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class PermissionListAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<PermissionListItemRenderable, ListItemRenderable, ItemPosPermissionBinding>(
                { layoutInflater, root -> ItemPosPermissionBinding.inflate(layoutInflater, root, false) }
            ) {
                bind {
                    // Label, visibility and click wiring all live in the item, so the adapter
                    // keeps no per-row state.
                    item.bind(binding)
                }
            }
        )
    }
}
