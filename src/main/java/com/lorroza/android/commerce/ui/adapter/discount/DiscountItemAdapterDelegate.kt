/*
 * Binds the DiscountViewModel rows in a mixed list of ListItemViewModel entries. It fills the
 * title, the two subtitles and the caption, sends taps to the listener that DiscountListAdapter
 * passes in, and marks invalid discounts. The delegate keeps that one listener and reuses it for
 * every row it binds.
 */
package com.lorroza.android.commerce.ui.adapter.discount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.adapters.supplementary.ListItemViewModel
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountViewModel

class DiscountItemAdapterDelegate(private val discountClickListener: DiscountListAdapter.DiscountClickListener) :
        AdapterDelegate<List<ListItemViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_discount_legacy, parent, false)
        return Holder(view)
    }

    override fun isForViewType(items: List<ListItemViewModel>, position: Int): Boolean {
        return items[position] is DiscountViewModel
    }

    override fun onBindViewHolder(items: List<ListItemViewModel>, position: Int, holder: RecyclerView.ViewHolder,
            payloads: List<Any>) {
        val model = items[position] as DiscountViewModel
        holder.itemView.findViewById<TextView>(R.id.title).text = model.name
        holder.itemView.findViewById<TextView>(R.id.subtitleOne).text = model.description
        holder.itemView.findViewById<TextView>(R.id.subtitleTwo).text = model.trigger
        holder.itemView.findViewById<TextView>(R.id.caption).text = model.numberOfUses

        // A new listener is set on each bind, so a recycled row reports the discount it shows now,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener {
            discountClickListener.onDiscountClicked(model)
        }

        // An invalid discount shows the invalid label in place of the caption. When isValid is
        // false the label is VISIBLE and the caption GONE, and when it is true the reverse
        // applies.
        holder.itemView.findViewById<TextView>(R.id.invalidLabel).visibility = if (!model.isValid) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.caption).visibility = if (!model.isValid) View.GONE else View.VISIBLE
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
