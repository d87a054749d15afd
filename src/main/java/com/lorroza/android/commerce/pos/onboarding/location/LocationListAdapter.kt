/*
 * Registers one view-binding delegate so the async list adapter can show
 * SquareLocationListItemRenderable rows, inflating the location item layout unattached to its
 * parent.
 */
package com.lorroza.android.commerce.pos.onboarding.location

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.databinding.ItemSquareLocationBinding
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

/**
 * Adapter for the list of Square locations.
 */
class LocationListAdapter :
    ListItemRenderableAsyncListAdapter() {

    init {
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<SquareLocationListItemRenderable, ListItemRenderable, ItemSquareLocationBinding>(
                { layoutInflater: LayoutInflater, root: ViewGroup ->
                    ItemSquareLocationBinding.inflate(layoutInflater, root, false)
                }
            ) {
                // Each item binds itself, and its click listener reads onClick when tapped, so
                // onClick must be set first.
                bind { item.bind(binding) }
            }
        )
    }
}
