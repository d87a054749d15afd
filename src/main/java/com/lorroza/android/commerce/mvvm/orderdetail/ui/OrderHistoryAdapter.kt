/*
 * Shows order history rows in a list. In its init block it registers one delegate with the
 * inherited delegate manager. That delegate handles items that are ListItemOrderHistoryRenderable
 * and inflates an ItemOrderHistoryBinding for each view holder. Filling the row is left to the
 * renderable itself.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.lorroza.android.commerce.databinding.ItemOrderHistoryBinding
import com.lorroza.android.commerce.mvvm.orderdetail.renderable.ListItemOrderHistoryRenderable
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.renderables.adapter.ListItemRenderableAsyncListAdapter

class OrderHistoryAdapter : ListItemRenderableAsyncListAdapter() {

  init {
    // The delegate is registered during construction, so it is in place before any list reaches
    // the adapter.
    delegatesManager.addDelegate(
      adapterDelegateViewBinding<ListItemOrderHistoryRenderable, ListItemRenderable, ItemOrderHistoryBinding>(
        viewBinding = { layoutInflater, root ->
          ItemOrderHistoryBinding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ ->
          item is ListItemOrderHistoryRenderable
        },
        block = fun AdapterDelegateViewBindingViewHolder<ListItemOrderHistoryRenderable, ItemOrderHistoryBinding>.() {
          bind {
            // This runs on every bind, so a recycled holder gets the current item's data written
            // into its existing binding.
            item.bind(binding)
          }
        },
        layoutInflater = { parent ->
          LayoutInflater.from(parent.context)
        }
      )
    )
  }
}
