/*
 * Renders a mixed list of asset records and a progress footer. It registers one AdapterDelegates
 * view-binding delegate per renderable type on the inherited delegatesManager. For each item, the
 * manager picks the delegate whose on predicate accepts it. That delegate inflates its binding for
 * a new holder, and its bind block lets the renderable fill the views itself through
 * item.bind(binding).
 */
package com.lorroza.android.asset.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.asset.databinding.ItemProgressFooterBinding
import com.lorroza.android.asset.databinding.ItemSqspLibraryAssetBinding
import com.lorroza.android.asset.ui.renderable.AssetRecordRenderable
import com.lorroza.android.asset.ui.renderable.StaggeredLayoutProgressFooter
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

internal class AssetRecordsAdapter : ListItemRenderableAsyncListAdapter() {

    init {
        // Each addDelegate call gets its own view type. An item that neither predicate accepts has
        // no delegate to render it, so a new renderable type needs its own delegate here.
        delegatesManager
            .addDelegate(
                adapterDelegateViewBinding<AssetRecordRenderable, ListItemRenderable, ItemSqspLibraryAssetBinding>(
                    viewBinding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup ->
                        ItemSqspLibraryAssetBinding.inflate(layoutInflater, viewGroup, false)
                    },
                    on = { any, _, _ -> any is AssetRecordRenderable },
                    block = fun AdapterDelegateViewBindingViewHolder<AssetRecordRenderable, ItemSqspLibraryAssetBinding>.() {
                        // bind runs on every bind of a possibly recycled holder, so item.bind must
                        // set every view it uses. The binding is inflated with attachToParent
                        // false because RecyclerView attaches holder views itself.
                        bind {
                            item.bind(binding)
                        }
                    },
                    layoutInflater = { viewGroup: ViewGroup ->
                        LayoutInflater.from(viewGroup.context)
                    },
                ),
            )
            .addDelegate(
                adapterDelegateViewBinding<StaggeredLayoutProgressFooter, ListItemRenderable, ItemProgressFooterBinding>(
                    viewBinding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup ->
                        ItemProgressFooterBinding.inflate(layoutInflater, viewGroup, false)
                    },
                    on = { any, _, _ -> any is StaggeredLayoutProgressFooter },
                    block = fun AdapterDelegateViewBindingViewHolder<StaggeredLayoutProgressFooter, ItemProgressFooterBinding>.() {
                        // The footer binds the same way. Both delegates take their LayoutInflater
                        // from the parent's context, so item views inflate with the RecyclerView's
                        // theme.
                        bind {
                            item.bind(binding)
                        }
                    },
                    layoutInflater = { viewGroup: ViewGroup ->
                        LayoutInflater.from(viewGroup.context)
                    },
                ),
            )
    }
}
