/*
 * Draws one order activity entry per row by inflating the activity layout and copying the entry's
 * description and info into two text views. OrderActivityAdapter registers it as its only
 * delegate.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderActivityViewModel

class OrderActivityAdapterDelegate : AdapterDelegate<List<OrderActivityViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_activity, parent, false)
        return Holder(view)
    }

    override fun isForViewType(items: List<OrderActivityViewModel>, position: Int): Boolean {
        // Claims every position without checking the item. This works because it is the only
        // delegate in OrderActivityAdapter's manager.
        return true
    }

    override fun onBindViewHolder(items: List<OrderActivityViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // No cast is needed, because every entry in the list is already an OrderActivityViewModel.
        val model = items[position]
        holder.itemView.findViewById<TextView>(R.id.activityDescription).text = model.description
        holder.itemView.findViewById<TextView>(R.id.activityInfo).text = model.info
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
