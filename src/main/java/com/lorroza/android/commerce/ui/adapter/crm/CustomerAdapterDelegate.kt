/*
 * Renders CustomerViewModel entries of a mixed ListItemViewModel list as customer rows. An
 * AdapterDelegatesManager first asks isForViewType whether an entry belongs here, then calls
 * onCreateViewHolder to inflate the row binding and onBindViewHolder to fill it. The nested Holder
 * just carries that binding.
 */
package com.lorroza.android.commerce.ui.adapter.crm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel
import com.lorroza.android.commerce.databinding.ItemCustomerBinding
import com.lorroza.android.commerce.ui.viewmodel.crm.CustomerViewModel

class CustomerAdapterDelegate : AdapterDelegate<List<ListItemViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup)
        = Holder(ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * True only for CustomerViewModel entries, which is why the cast in onBindViewHolder holds for
     * every position routed here.
     */
    override fun isForViewType(items: List<ListItemViewModel>, position: Int)
        = items[position] is CustomerViewModel

    override fun onBindViewHolder(items: List<ListItemViewModel>, position: Int,
                                  holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as Holder).let {
            val item = items[position] as CustomerViewModel

            it.binding.customerName.text = item.customerFullName
            it.binding.lastOrderDate.text = item.customerLastOrder

            // Sets the view both ways on each bind, so a recycled row never keeps the previous
            // customer's visibility.
            it.binding.accountHolder.isGone = !item.customerHasAccount

            // Replaced on every bind, so a recycled row invokes the current item's onClick.
            it.binding.root.setOnClickListener { item.onClick() }
        }
    }

    class Holder(val binding: ItemCustomerBinding) : RecyclerView.ViewHolder(binding.root)

}
