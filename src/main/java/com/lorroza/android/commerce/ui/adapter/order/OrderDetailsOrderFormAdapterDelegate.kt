/*
 * Shows an OrderInfoForm item as an optional heading above a block of form data. isForViewType
 * claims positions holding that type and onCreateViewHolder inflates the form layout.
 * onBindViewHolder fills both TextViews and hides the heading when it has no visible text.
 */
package com.lorroza.android.commerce.ui.adapter.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.viewmodel.order.OrderItemDetailsViewModel

/**
 * This list item shows the form's title and all the form data fields.
 * The formTitle TextView will set its visibility to GONE if it is blank.
 */
class OrderDetailsOrderFormAdapterDelegate : AdapterDelegate<List<OrderItemDetailsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_order_details_order_info_form, parent, false)

        return Holder(view)
    }

    override fun isForViewType(items: List<OrderItemDetailsViewModel>, position: Int): Boolean {
        return items[position] is OrderItemDetailsViewModel.OrderInfoForm
    }

    override fun onBindViewHolder(
        items: List<OrderItemDetailsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The unchecked cast relies on isForViewType having matched an OrderInfoForm at this
        // position.
        val item = items[position] as OrderItemDetailsViewModel.OrderInfoForm

        with (holder.itemView) {
            // isNullOrBlank hides the heading for null, "" and whitespace-only titles such as "
            // ". The VISIBLE branch is needed on each bind so that a recycled, hidden heading
            // reappears for a titled form.
            findViewById<TextView>(R.id.orderInfoFormTitle).visibility = if (!item.formTitle.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            findViewById<TextView>(R.id.orderInfoFormTitle).text = item.formTitle
            // The data TextView is never hidden; an empty value leaves it shown with no text.
            findViewById<TextView>(R.id.orderInfoFormData).text = item.formDataFields
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
