package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.lorroza.android.commerce.databinding.ItemOrderHistoryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderHistoryRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class OrderHistoryAdapter : ListItemRenderableAsyncListAdapter() {

  init {
    // Only ListItemOrderHistoryRenderable items match this delegate. Each renderable binds its own
    // row, so changes to a row's look belong in its bind rather than here.
    delegatesManager.addDelegate(
      DslViewBindingListAdapterDelegate(
        { layoutInflater, root ->
          ItemOrderHistoryBinding.inflate(layoutInflater, root, false)
        },
        { item, _, _ ->
          item is ListItemOrderHistoryRenderable
        },
        fun AdapterDelegateViewBindingViewHolder<ListItemOrderHistoryRenderable, ItemOrderHistoryBinding>.() {
          bind {
            item.bind(binding)
          }
        },
        { parent ->
          LayoutInflater.from(parent.context)
        }
      )
    )
  }
}
